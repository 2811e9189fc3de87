package app.cleaner.core.ui.util;

import android.content.Context;

import app.crash.util.StringDecoder;

/**
 * Ints of the memory-clean screen kept in the app's preferences.
 */
public final class AppConfig {

    public static int get(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(StringDecoder.decode(""), 0).getInt(key, defaultValue);
    }

    public static void put(Context context, String key, int value) {
        context.getSharedPreferences(StringDecoder.decode(""), 0).edit().putInt(key, value).apply();
    }
}
