/*
 * Keeps one boolean in a shared-preferences file, reading false when the key is absent. Each of
 * the three operations holds the static ReentrantLock for its whole read or write. Each reaches
 * the file through getPrefs, which opens it once and caches it in a static field.
 */
package app.flag;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import app.crash.util.StringDecoder;

public final class FlagStoreImpl implements FlagStore {

    public static final FlagStoreImpl INSTANCE = new FlagStoreImpl();

    public static final ReentrantLock LOCK = new ReentrantLock();
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_SHOWN  = StringDecoder.decode("");

    /**
     * Volatile so that the unsynchronized first null check in getPrefs sees a fully published
     * instance.
     */
    public static volatile SharedPreferences prefs;

    @Override
    public boolean isEnabled(Context context) {
        LOCK.lock();
        try {
            return INSTANCE.getPrefs(context).getBoolean(KEY_SHOWN, false);
        } finally {
            LOCK.unlock();
        }
    }

    @Override
    public void enable(Context context) {
        LOCK.lock();
        try {
            SharedPreferences.Editor edit = INSTANCE.getPrefs(context).edit();
            edit.putBoolean(KEY_SHOWN, true);
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // following isEnabled already reads true.
            edit.apply();
        } finally {
            LOCK.unlock();
        }
    }

    @Override
    public void disable(Context context) {
        LOCK.lock();
        try {
            SharedPreferences.Editor edit = INSTANCE.getPrefs(context).edit();
            edit.putBoolean(KEY_SHOWN, false);
            edit.apply();
        } finally {
            LOCK.unlock();
        }
    }

    public final SharedPreferences getPrefs(Context context) {
        // Double-checked: only the first caller's context opens the file, and contexts passed
        // later are ignored once the field is set.
        if (FlagStoreImpl.prefs == null) {
            synchronized (this) {
                if (FlagStoreImpl.prefs == null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    FlagStoreImpl.prefs = context.getSharedPreferences(PREFS_NAME, 0);
                }
            }
        }

        SharedPreferences sharedPreferences = FlagStoreImpl.prefs;
        Objects.requireNonNull(sharedPreferences);

        return sharedPreferences;
    }
}
