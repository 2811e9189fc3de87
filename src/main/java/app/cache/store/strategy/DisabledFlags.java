/*
 * Provides a FlagSet whose six methods all return false, the reverse of AppConfig2, so a caller
 * holding it sees every check unmet and the set disabled.
 */
package app.cache.store.strategy;

import app.crash.util.StringDecoder;

public class DisabledFlags implements FlagSet {

    static {
        StringDecoder.text("");
    }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isSizeExceeded() { return false; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isBytesExceeded() { return false; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isCountExceeded() { return false; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isAgeExceeded() { return false; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isTtlExceeded() { return false; }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isEnabled() {
        // False like ThresholdFlags, but unlike it the five checks above never consult current
        // values or limits.
        return false;
    }

}
