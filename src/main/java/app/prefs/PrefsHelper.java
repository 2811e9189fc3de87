/*
 * Builds two preference file names from the current process name plus decoded suffixes, and opens
 * them through CachedPreferences with AppEnv.getContext2(). getPrefs and editPrefs use
 * prefsName(), while getKeys and editKeys use prefsKey(), so processes with different names open
 * different files. Each editor comes from a new edit() call, and the caller must apply or commit
 * it.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.core.AppEnv;
import app.prefs.cache.CachedPreferences;
import app.device.util.ProcessNameResolver;

import app.crash.util.StringDecoder;

public class PrefsHelper {

    public static SharedPreferences.Editor editPrefs() {
        return CachedPreferences.getPrefs(AppEnv.getContext2(), prefsName()).edit();
    }

    public static SharedPreferences getPrefs() {
        return CachedPreferences.getPrefs(AppEnv.getContext2(), prefsName());
    }

    public static String prefsKey() {
        // The name is rebuilt on every call rather than stored.
        return ProcessNameResolver.getProcessName()
                + StringDecoder.text("")
                + StringDecoder.text("");
    }

    public static String prefsName() {
        return ProcessNameResolver.getProcessName()
                + StringDecoder.text("")
                + StringDecoder.text("");
    }

    public static SharedPreferences.Editor editKeys() {
        return CachedPreferences.getPrefs(AppEnv.getContext2(), prefsKey()).edit();
    }

    public static SharedPreferences getKeys() {
        return CachedPreferences.getPrefs(AppEnv.getContext2(), prefsKey());
    }

}
