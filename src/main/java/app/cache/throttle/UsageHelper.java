package app.cache.throttle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.cache9.AppSettingsLauncher;
import app.cache9.AppState;
import app.codec.plugin.BaseSource;

/**
 * Process-wide usage state the sync throttle reads.
 */
public final class UsageHelper {
    /** The app's last foreground/background step, null until the first activity starts. */
    public static volatile AppState state;
    /** The source events are reported for; none until one is set. */
    public static volatile BaseSource source;
    /** How often each config key and each config file was read. */
    public static final Map<String, Integer> keyCounts = new ConcurrentHashMap<>();
    public static final Map<String, Integer> entryCounts = new ConcurrentHashMap<>();

    /** Usage is tracked once the app's foreground tracking has seen a step. */
    public static boolean isEnabled() {
        return state != null;
    }

    /** Whether the app has read the config file of that name. */
    public static boolean isTracked(String name) {
        return name != null && entryCounts.containsKey(name);
    }

    public static void onStateChanged(AppState newState) {
        state = newState;
    }

    public static BaseSource getSource() {
        return source;
    }

    public static int getIntConfig(String key, int defValue) {
        return AppSettingsLauncher.getInt(key, defValue);
    }

    public static void recordCounts(Map<String, Integer> counts) {
        add(keyCounts, counts);
    }

    public static void recordEntries(Map<String, Integer> counts) {
        add(entryCounts, counts);
    }

    private static void add(Map<String, Integer> into, Map<String, Integer> counts) {
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            into.merge(e.getKey(), e.getValue(), Integer::sum);
        }
    }
}
