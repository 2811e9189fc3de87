/*
 * Static wrappers that read and write keys in a SharedPreferences file chosen by name, fetching
 * that file again through getPrefs on every call. Single-key writes go through apply, which
 * updates memory at once and writes the disk asynchronously; putAll and putBundle batch many keys
 * into one editor and commit synchronously on the calling thread. Readers other than getStringSet
 * return the supplied default when a key is absent.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LocalPrefs {
    public static void putString(Context context, String name, String key, String value) {
        // Only the single named key changes; apply returns before the disk write, so a process
        // killed right after may lose it.
        Editor edit = getPrefs(context, name).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static String getString2(Context context, String name, String key, String defValue) {
        return getPrefs(context, name).getString(key, defValue);
    }

    public static void putFloat(Context context, String name, String key, float value) {
        Editor edit = getPrefs(context, name).edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static float getFloat(Context context, String name, String key, float defValue) {
        return getPrefs(context, name).getFloat(key, defValue);
    }

    public static void putInt(Context context, String name, String key, int value) {
        Editor edit = getPrefs(context, name).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static int getInt2(Context context, String name, String key, int defValue) {
        return getPrefs(context, name).getInt(key, defValue);
    }

    public static void putLong(Context context, String name, String key, long value) {
        Editor edit = getPrefs(context, name).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static long getLong(Context context, String name, String key, long defValue) {
        return getPrefs(context, name).getLong(key, defValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        Editor edit = getPrefs(context, name).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return getPrefs(context, name).getBoolean(key, defValue);
    }

    public static void remove(Context context, String name, String key) {
        Editor edit = getPrefs(context, name).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Every key and value must be a String; any other type throws ClassCastException before
     * commit, so none of the batch is written.
     */
    public static void putAll(Context context, String name, Map values) {
        Editor edit = getPrefs(context, name).edit();
        Iterator iterator = values.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            edit.putString(key, (String) values.get(key));
        }
        // commit blocks until the write finishes, and its boolean result is dropped here.
        edit.commit();
    }

    public static void putStringSet(Context context, String name, String key, Set<String> values) {
        Editor edit = getPrefs(context, name).edit();
        edit.putStringSet(key, values);
        edit.apply();
    }

    public static Set<String> getStringSet(Context context, String name, String key) {
        // Returns null, not an empty set, when the key is absent.
        return getPrefs(context, name).getStringSet(key, null);
    }

    public static void clear(Context context, String name) {
        Editor editor = getPrefs(context, name).edit();
        // Removes every key in this one file; other names are untouched.
        editor.clear();
        editor.apply();
    }

    public static boolean contains(Context context, String name, String key) {
        return getPrefs(context, name).contains(key);
    }

    public static void putBundle(Context context, String name, Bundle b) {
        Editor editor = getPrefs(context, name).edit();
        Set<String> keyset = b.keySet();
        for (String key : keyset) {
            // Values of other types, such as doubles or arrays, are skipped silently; a Bundle
            // holding an int and a double stores only the int.
            Object obj = b.get(key);
            if (obj instanceof Integer) {
                editor.putInt(key, ((Integer) obj).intValue());
            } else if (obj instanceof String) {
                editor.putString(key, (String) obj);
            } else if (obj instanceof Long) {
                editor.putLong(key, ((Long) obj).longValue());
            } else if (obj instanceof Float) {
                editor.putFloat(key, ((Float) obj).floatValue());
            } else if (obj instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) obj).booleanValue());
            }
        }
        editor.commit();
    }

    public static Map<String, ?> getAll3(Context context, String name) {
        return getPrefs(context, name).getAll();
    }

    public static final SharedPreferences getPrefs(Context context, String name) {
        Context ctx = context.getApplicationContext();
        if (ctx == null) {
            ctx = context;
        }
        // Mode 0 is MODE_PRIVATE; the framework keeps one cached instance per file name, so
        // fetching it on every call does not reload the file.
        return ctx.getSharedPreferences(name, 0);
    }
}
