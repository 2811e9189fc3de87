package app.cleaner.core.ui.util;

import android.content.Context;

/**
 * Ints of the memory-clean screen kept in a preferences file of its own.
 */
public final class AppConfig {
    public static final String PREFS_NAME = "memory_clean";


    public static int get(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(key, defaultValue);
    }

    public static void put(Context context, String key, int value) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putInt(key, value).apply();
    }
}
