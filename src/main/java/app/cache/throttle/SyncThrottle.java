package app.cache.throttle;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache9.CacheEntry;

/**
 * The config sync's throttled task: it runs at most once per interval (the time of the last
 * successful fetch is kept under the task's tag) and never while a run is loading.
 */
public abstract class SyncThrottle {
    private final Context context;
    public volatile boolean loading;

    public SyncThrottle(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public abstract boolean shouldSync();

    public abstract String getName();

    public abstract long getInterval();

    public abstract String getTag();

    public abstract void onTask(TaskEvent event);

    private SharedPreferences prefs() {
        return context.getSharedPreferences("sync_throttle", Context.MODE_PRIVATE);
    }

    /** Runs the task when it is due and not already loading. */
    public void start() {
        synchronized (this) {
            long last = prefs().getLong(getTag(), 0L);
            if (loading || !shouldSync() || (last != 0L && System.currentTimeMillis() - last < getInterval())) {
                return;
            }
            loading = true;
        }
        onTask(new TaskEvent(new CacheEntry(getName(), false)));
    }

    /** Keeps the time of a successful fetch, so the next run waits for the interval. */
    public void fetch() {
        prefs().edit().putLong(getTag(), System.currentTimeMillis()).apply();
    }

    /** One run of the task, for the config file it works on. */
    public static final class TaskEvent {
        public final CacheEntry entry;
        /** What started the run (UpdateTrigger); 0 for the sync's own schedule. */
        public int mode;

        public TaskEvent(CacheEntry entry) {
            this.entry = entry;
        }
    }
}
