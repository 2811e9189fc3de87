package app.shared.core.settings;

import android.content.Context;

import app.core.AppEnv;
import app.prefs2.LocalPrefs;

/**
 * Whether the battery saving done last is still in effect: true within the cool-down after the
 * time stamp stored under its key.
 */
public final class AppUtils {
    public static final Companion Companion = new Companion();
    public static final String PREF_FILE = "battery_saving";
    public static final String KEY_LAST_SAVED = "last_saved_time";
    public static final long COOL_DOWN = 30 * 60 * 1000L;

    public final boolean isAvailable() {
        Context context = AppEnv.getContext2();
        long lastSaved = LocalPrefs.getLong(context, PREF_FILE, KEY_LAST_SAVED, 0L);
        long elapsed = System.currentTimeMillis() - lastSaved;
        return lastSaved > 0 && elapsed >= 0 && elapsed < COOL_DOWN;
    }

    public static final class Companion {
        public static final AppUtils instance = new AppUtils();

        public final AppUtils getInstance() {
            return instance;
        }
    }
}
