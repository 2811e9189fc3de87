/*
 * Thin wrappers over the private preferences file "pers", used to keep permission-flow flags and
 * numbers. Writes use apply, so later reads in the same process see them before they reach disk.
 * Per-permission flags sit under prefixed keys: has_apply_ marks a permission as applied for, and
 * act_task_ holds a boolean per key.
 */
package app.access.permission.handler;

import android.content.Context;

public class SharedPrefsHelper {
    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("pers", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("pers", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setApplied(Context context, String key) {
        putBoolean(context, "has_apply_" + key, true);
    }

    /**
     * Tells a stored false apart from a key never written, which isActTask cannot do because both
     * read as false.
     */
    public static boolean hasActTask(Context context, String key) {
        return containsKey(context, "act_task_" + key);
    }

    public static boolean isActTask(Context context, String key) {
        return getBoolean(context, "act_task_" + key, false);
    }

    public static void setActTask(Context context, String key, boolean value) {
        putBoolean(context, "act_task_" + key, value);
    }

    /**
     * False until setApplied has run for the same key.
     */
    public static boolean isApplied(Context context, String key) {
        return getBoolean(context, "has_apply_" + key, false);
    }


    public static void putInt2(Context context, String key, int value) {
        context.getSharedPreferences("pers", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }


    public static int getInt(Context context, String key, int value) {
        return context.getSharedPreferences("pers", Context.MODE_PRIVATE).getInt(key, value);
    }

    /**
     * Takes the raw key with no prefix added, unlike the flag helpers above.
     */
    public static boolean containsKey(Context context, String key) {
        return context.getSharedPreferences("pers", Context.MODE_PRIVATE).contains(key);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences("pers", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getLong3(Context context, String key, long value) {
        return context.getSharedPreferences("pers", Context.MODE_PRIVATE).getLong(key, value);
    }
}
