/*
 * Static helpers that read and write int, long and boolean preferences through RemotePrefs, either
 * in a file the caller names or in defaultFile. The short overloads pass defaultFile to the
 * matching *InFile method, and only those methods hold try/catch blocks. Argument order differs
 * between layers: these helpers take key before file, while the RemotePrefs calls take file before
 * key. Writes drop any Exception, and reads return the caller's default on failure.
 */
package app.prefs3;

import android.content.Context;

import app.prefs2.RemotePrefs;

import app.crash.util.StringDecoder;

public class PrefsStore {
    static {
        // Decoded value is not kept
        StringDecoder.decode("");
    }

    /**
     * Computed once when the class loads; every overload without a file argument uses it.
     */
    public static final String defaultFile = StringDecoder.decode("");

    public static void putInt(Context context, String key, int value) {
        putIntInFile(context, key, defaultFile, value);
    }

    public static void putLong(Context context, String key, long value) {
        putLongInFile(context, key, defaultFile, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getLongForKey(context, key, defaultFile, defaultValue);
    }

    /**
     * Any Exception from RemotePrefs is dropped, so the call returns normally whether or not the
     * value was stored.
     */
    public static void putIntInFile(Context context, String key, String file, int value) {
        try {
            RemotePrefs.putInt(context, file, key, value);
        } catch (Exception e) {
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBooleanInFile(context, key, defaultFile, value);
    }

    public static void putLongInFile(Context context, String key, String file, long value) {
        try {
            RemotePrefs.putLong(context, file, key, value);
        } catch (Exception e) {
        }
    }

    /**
     * Reads through RemotePrefs.getLong2; on an Exception defaultValue comes back, so getLong(ctx,
     * k, 7) returning 7 does not show whether 7 was stored or the read failed.
     */
    public static long getLongForKey(Context context, String key, String file, long defaultValue) {
        try {
            return RemotePrefs.getLong2(context, file, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBooleanInFile(Context context, String key, String file, boolean defaultValue) {
        try {
            return RemotePrefs.getBoolean(context, file, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBooleanInFile(context, key, defaultFile, defaultValue);
    }

    public static void putBooleanInFile(Context context, String key, String file, boolean value) {
        try {
            RemotePrefs.putBoolean(context, file, key, value);
        } catch (Exception e) {
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getIntInFile(context, key, defaultFile, defaultValue);
    }

    /**
     * Unlike the long and boolean reads, this goes through RemotePrefs.getIntChecked; the catch
     * still maps any Exception to defaultValue.
     */
    public static int getIntInFile(Context context, String key, String file, int defaultValue) {
        try {
            return RemotePrefs.getIntChecked(context, file, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
