/*
 * A base for watchers that wait for a condition (isEnabled) and listen to a named
 * SharedPreferences file until the condition holds. When the condition is unmet, start() runs
 * runInBackground on a background-priority thread. Afterwards the watcher unregisters if the
 * condition now holds and registers as a listener if it does not, so a later preference change can
 * restart it. The running flag drops start calls while a run is in progress. The registered flag,
 * guarded by the object's lock, makes register and unregister safe to call more than once.
 */
package app.auth.cache;

import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;

import app.core.AppEnv;

public abstract class BaseWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * volatile so that later start calls see the background thread setting this back to false.
     */
    public volatile boolean running = false;
    public boolean registered = false;

    public final void start() {
        if (running) {
            return;
        }
        running = true;
        if (!isEnabled()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    BaseWatcher.this.runInBackground();
                    if (isEnabled()) {
                        unregister();
                    } else {
                        register();
                    }
                    running = false;
                }
            }).start();
        } else {
            onStarted();
            unregister();
            running = false;
        }
    }

    public void onStarted() {
    }

    public final void unregister() {
        synchronized (this) {
            if (!registered) {
                return;
            }
            registered = false;
        }
        String str = getPrefsName();
        if (!TextUtils.isEmpty(str)) {
            // Mode 0 is Context.MODE_PRIVATE. With an empty name the listener is left untouched,
            // but registered still changes.
            SharedPreferences envSp = AppEnv.getContext2().getSharedPreferences(str, 0);
            envSp.unregisterOnSharedPreferenceChangeListener(BaseWatcher.this);
        }
    }

    public final void register() {
        synchronized (this) {
            if (registered) {
                return;
            }
            registered = true;
        }
        String str = getPrefsName();
        if (!TextUtils.isEmpty(str)) {
            SharedPreferences envSp = AppEnv.getContext2().getSharedPreferences(str, 0);
            envSp.registerOnSharedPreferenceChangeListener(BaseWatcher.this);
        }
    }

    public final void reset() {
        unregister();
    }

    public abstract String getPrefsName();

    public abstract void runInBackground();

    public abstract boolean isEnabled();
}
