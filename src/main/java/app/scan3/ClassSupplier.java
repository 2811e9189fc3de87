/*
 * Supplies a Class object of any type through a single getter.
 */
package app.scan3;

public interface ClassSupplier {
    Class<?> getClazz();
}
