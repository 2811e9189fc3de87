package app.cache3;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The crash recovery's own settings: the count of crashes in a row and the flag kept while the
 * user's "clean and restart" runs.
 */
public final class Prefs {
    public static final String NAME = "crash_recovery";
    public static final String KEY_COUNTER = "crash_count";
    public static final String KEY_FLAG = "cleaning";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void clearCounter(Context context) {
        prefs(context).edit().remove(KEY_COUNTER).apply();
    }

    public static void saveFlag(Context context, boolean flag) {
        prefs(context).edit().putBoolean(KEY_FLAG, flag).apply();
    }

    public static void clearFlags(Context context) {
        prefs(context).edit().remove(KEY_FLAG).apply();
    }
}
