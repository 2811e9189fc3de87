/*
 * Implements FlagSet by comparing, for each of size, bytes, count, age and ttl, the current value
 * from AccountRepository.get() against the matching LeveledDir limit. Both values are read on
 * every call, so the object keeps no state of its own. isEnabled reports false whatever the limits
 * say.
 */
package app.cache.store.strategy;

import app.sdk.base.cache.AccountRepository;
import app.sdk.base.cache.storage.LeveledDir;

import app.crash.util.StringDecoder;

// A negative limit means no limit is set.
public class ThresholdFlags implements FlagSet {

    static {
        StringDecoder.text("");
    }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isSizeExceeded() {
        int current = AccountRepository.get().maxSize();
        int limit = LeveledDir.sizeLimit();
        // True when the limit is unset or the current value is strictly below it: current 5 with
        // limit 10 gives true, current 10 with limit 10 gives false, and any current with limit -1
        // gives true.
        return limit < 0 || current < limit;
    }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isBytesExceeded() {
        int current = AccountRepository.get().maxBytes();
        int limit = LeveledDir.bytesLimit();
        return limit < 0 || current < limit;
    }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isCountExceeded() {
        int current = AccountRepository.get().maxCount();
        int limit = LeveledDir.countLimit();
        return limit < 0 || current < limit;
    }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isAgeExceeded() {
        int current = AccountRepository.get().maxAge();
        int limit = LeveledDir.ageLimit();
        // Same rule as the size check; equal values count as not below the limit.
        return limit < 0 || current < limit;
    }

    @Override // app.cache.store.strategy.FlagSet
    public boolean isTtlExceeded() {
        int current = AccountRepository.get().maxTtl();
        int limit = LeveledDir.ttlLimit();
        return limit < 0 || current < limit;
    }


    @Override
    public boolean isEnabled() {
        // Fixed at false, so it does not depend on any of the five checks above.
        return false;
    }
}
