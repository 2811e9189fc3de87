/*
 * Marker for typed setting values. S names the wrapped type, and the interface itself declares no
 * methods.
 */
package app.cache4;

public interface Value<S> {
}
