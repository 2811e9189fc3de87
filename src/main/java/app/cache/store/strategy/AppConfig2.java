/*
 * Provides a FlagSet whose every method, isEnabled included, returns true without reading any
 * state or input, so a caller holding it sees every check met.
 */
package app.cache.store.strategy;

import app.crash.util.StringDecoder;

public class AppConfig2 implements FlagSet {

    static {
        StringDecoder.text("");
    }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isSizeExceeded() { return true; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isBytesExceeded() { return true; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isCountExceeded() { return true; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isAgeExceeded() { return true; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isTtlExceeded() { return true; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isEnabled() {
        // It is the only class here that reports enabled; ThresholdFlags and DisabledFlags both
        // return false.
        return true;
    }


}
