/*
 * Declares five per-measure boolean checks plus an isEnabled switch that the flag classes
 * implement.
 */
package app.cache.store.strategy;

public interface FlagSet {

    boolean isSizeExceeded();
    boolean isBytesExceeded();
    boolean isCountExceeded();
    boolean isAgeExceeded();
    boolean isTtlExceeded();

    boolean isEnabled();

}
