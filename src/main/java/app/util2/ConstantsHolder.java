/*
 * Exposes one shared instance of an empty nested class.
 */
package app.util2;

public final class ConstantsHolder {
    public static final Placeholder INSTANCE = new Placeholder();

    public static final class Placeholder {
    }
}
