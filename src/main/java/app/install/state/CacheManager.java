package app.install.state;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.store2.CacheManager.AppInfo;
import app.core.AppEnv;

/**
 * The install-state store: install and update facts, flags and ids kept in the app's private
 * preferences ("install_state").
 */
public final class CacheManager {
    /** The app runs as first installed: it has not been updated since. */
    public static boolean isFirstRun() {
        AppInfo info = app.cache.store2.CacheManager.getFallbackCallback();
        return info.getFirstInstallTime() == info.getLastUpdateTime();
    }

    private static SharedPreferences prefs() {
        return AppEnv.getContext2().getSharedPreferences("install_state", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        try {
            return prefs().getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /** A stored number, read as the long it is kept as. */
    public static long getInt(String key, long defValue) {
        return getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        try {
            return prefs().getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static boolean hasKey(String key) {
        return contains(key);
    }

    /** The user-tag status the store holds (1 or 0 once settled), -1 when it holds none. */
    public static int getStatusCode() {
        return (int) getLong("status_code", -1L);
    }

    /** Marks the state as changed since the last report (set when the app was updated). */
    public static void setDirty(boolean dirty) {
        prefs().edit().putBoolean("dirty", dirty).apply();
    }

    public static List<String> loadIdList() {
        return new ArrayList<>(prefs().getStringSet("ids", new HashSet<String>()));
    }

    public static void saveList(List<String> ids) {
        prefs().edit().putStringSet("ids", new HashSet<>(ids)).apply();
    }

    public static void addEntry(String value) {
        add("entries", value);
    }

    public static void addSession(String value) {
        add("sessions", value);
    }

    public static void addRecord(String value) {
        add("records", value);
    }

    public static void addValue(String value) {
        add("values", value);
    }

    private static void add(String key, String value) {
        Set<String> values = new HashSet<>(prefs().getStringSet(key, new HashSet<String>()));
        values.add(value);
        prefs().edit().putStringSet(key, values).apply();
    }

    public static void setDeviceId(String id) {
        putString("device_id", id);
    }

    public static void setToken(String token) {
        putString("token", token);
    }

    /** A process's name with the start and end of its stored range. */
    public static void setRange(String name, long start, long end) {
        prefs().edit().putString("range_name", name).putLong("range_start", start)
                .putLong("range_end", end).apply();
    }

    /** Writes what was stored to disk now. */
    public static void commit() {
        prefs().edit().commit();
    }
}
