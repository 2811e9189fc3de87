package app.cache.throttle;

import app.cache9.CacheEntry;

/**
 * The config sync's throttled task.
 */
public abstract class SyncThrottle {
    /** One run of the task, for the config file it works on. */
    public static final class TaskEvent {
        public final CacheEntry entry;

        public TaskEvent(CacheEntry entry) {
            this.entry = entry;
        }
    }
}
