package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppEnv;

// The shared settings file (PackageKeys.DEFAULT) of the app.
public final class AppPrefs {
    private static AppPrefs instance;

    private final SharedPreferences prefs;

    private AppPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs(AppEnv.getContext2().getSharedPreferences(PackageKeys.DEFAULT, Context.MODE_PRIVATE));
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
