/*
 * Typed getters and setters over SharedStore for a few persisted values: a time offset, a count,
 * last and start times, and a flag that can only be set. Each accessor names its key through
 * StringDecoder.decode and forwards to the matching SharedStore call.
 */
package app.sign;

import app.crash.util.StringDecoder;

public final class CacheFacade {
    public static final CacheFacade INSTANCE = new CacheFacade();

    public final void setTimeOffset(long offset) {
        SharedStore.INSTANCE.putLong(StringDecoder.decode(""), offset);
    }

    public final int getCount() {
        // No default is passed here; SharedStore.getInt returns -1 for an absent key, so callers
        // can tell a count that was never stored from a stored zero.
        return SharedStore.INSTANCE.getInt(StringDecoder.decode(""));
    }

    public final void setCount(int count) {
        SharedStore.INSTANCE.putInt(StringDecoder.decode(""), count);
    }

    public final void setLastTime(long lastTime) {
        SharedStore.INSTANCE.putLong(StringDecoder.decode(""), lastTime);
    }

    public final void setStartTime(long startTime) {
        SharedStore.INSTANCE.putLong(StringDecoder.decode(""), startTime);
    }

    public final long getTimeOffset() {
        return SharedStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
    }

    public final boolean getFlag() {
        return SharedStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Only ever writes true, and nothing in this class resets it, so getFlag keeps returning true
     * once this has run.
     */
    public final void setFlag() {
        SharedStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
    }

    public final long getLastTime() {
        return SharedStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
    }

    public final long getStartTime() {
        return SharedStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
    }
}
