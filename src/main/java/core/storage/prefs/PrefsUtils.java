package core.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in named preference files. The int state pair takes (key, file), the long pair
 * (file, key), as their callers pass them.
 */
public final class PrefsUtils {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Stores the state under key in file. */
    public static void requestPermissions(Context context, String key, String file, int state) {
        prefs(context, file).edit().putInt(key, state).apply();
    }

    public static int getStoredState(Context context, String key, String file, int defaultValue) {
        return prefs(context, file).getInt(key, defaultValue);
    }

    public static long getLong2(Context context, String file, String key, long defaultValue) {
        return prefs(context, file).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        prefs(context, file).edit().putLong(key, value).apply();
    }
}
