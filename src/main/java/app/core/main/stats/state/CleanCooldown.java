package app.core.main.stats.state;

import android.content.Context;

/**
 * Whether a deep clean ran a short while ago: the deep-clean list then shows nothing to clean
 * instead of scanning again. The time of the last clean is kept in preferences under KEY.
 */
public final class CleanCooldown {
    public static final CleanCooldown INSTANCE = new CleanCooldown();
    public static final String PREFS = "clean_cooldown";
    public static final String KEY = "last_deep_clean";
    public static final long INTERVAL_MS = 3 * 60 * 1000L;

    public final boolean isActive(Context context) {
        long last = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY, 0L);
        long since = System.currentTimeMillis() - last;
        return last > 0L && since >= 0L && since < INTERVAL_MS;
    }
}
