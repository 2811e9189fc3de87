/*
 * Reads and writes int and long values in one private preferences file named "nox_pref", which
 * prefs opens.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    /**
     * apply updates memory at once and writes to disk in the background, so a get that follows
     * sees the new value.
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences pref = prefs(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Returns i when the key is absent; a value stored under the key as another type makes getInt
     * throw ClassCastException.
     */
    public static int getInt(Context context, String key, int i) {
        SharedPreferences pref = prefs(context);
        return pref.getInt(key, i);
    }

    public static long getLong(Context context, String key, long i) {
        SharedPreferences pref = prefs(context);
        return pref.getLong(key, i);
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("nox_pref", Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences pref = prefs(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
