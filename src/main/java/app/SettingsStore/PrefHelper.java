/*
 * Keeps one app-wide SharedPreferences file, default_shared_prefs, opened in private mode, behind
 * static getters and setters for strings, booleans and longs. The file is opened lazily through
 * ScanController's context and cached in a static field. Every read and write holds the PrefHelper
 * class lock, and any Throwable is swallowed: setters then store nothing and getters return the
 * caller's default.
 */
package app.SettingsStore;

import android.content.Context;
import android.content.SharedPreferences;

import app.clean.ScanController;

public class PrefHelper
{
    /**
     * Cached handle that stays null until getPrefs first runs; being public, other code can read
     * or replace it directly.
     */
    public static SharedPreferences mPrefs;

    /**
     * Not wrapped in a try, so a failure while opening the file, such as a null context, reaches
     * direct callers; the typed accessors below catch it instead.
     */
    public static SharedPreferences getPrefs() {
        synchronized (PrefHelper.class) {
            synchronized (PrefHelper.class) {
                if (mPrefs == null) {
                    mPrefs = ScanController.getContext().getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE);
                }
                return mPrefs;
            }
        }
    }

    public static void putString(String key, String val)
    {
        try
        {
            synchronized (PrefHelper.class)
            {
                SharedPreferences.Editor edit = getPrefs().edit();
                edit.putString(key, val);
                // commit writes synchronously and returns whether it succeeded; that result is
                // ignored here.
                edit.commit();
            }
        }
        catch(Throwable e) {}
    }
    public static String getString(String key, String defaultVal)
    {
        try
        {
            synchronized (PrefHelper.class)
            {
                return getPrefs().getString(key, defaultVal);
            }
        }
        catch(Throwable e) {
            return defaultVal;
        }
    }

    public static void putBoolean(String key, boolean val)
    {
        try
        {
            synchronized (PrefHelper.class)
            {
                SharedPreferences.Editor edit = getPrefs().edit();
                edit.putBoolean(key, val);
                edit.commit();
            }
        }
        catch(Throwable e) {}
    }
    public static boolean getBoolean(String key, boolean defaultVal)
    {
        try
        {
            synchronized (PrefHelper.class)
            {
                return getPrefs().getBoolean(key, defaultVal);
            }
        }
        catch(Throwable e) {
            return defaultVal;
        }
    }

    /**
     * A null val fails when unboxed for putLong; the exception is caught and nothing is stored.
     */
    public static void putLong(String key, Long val)
    {
        try
        {
            synchronized (PrefHelper.class)
            {
                SharedPreferences.Editor edit = getPrefs().edit();
                edit.putLong(key, val);
                edit.commit();
            }
        }
        catch(Throwable e) {}
    }
    public static Long getLong(String key, long defaultVal)
    {
        try
        {
            synchronized (PrefHelper.class)
            {
                return getPrefs().getLong(key, defaultVal);
            }
        }
        catch(Throwable e) {
            return defaultVal;
        }
    }


}
