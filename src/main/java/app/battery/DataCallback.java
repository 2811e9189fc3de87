/*
 * Declares an empty interface with no methods.
 */
package app.battery;

public interface DataCallback {}
