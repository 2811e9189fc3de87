/*
 * Lazily opens a private SharedPreferences file named by the second app tag, with one writer and
 * two counter readers over it. Each method calls init first, so the first successful call creates
 * the shared instance. A failure is swallowed, and the next call tries again.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import app.power.PowerMonitor;

public final class Prefs {

    public static SharedPreferences instance;
    public static final Factory factory = new Factory();

    public static final class Factory {
        public final void init() {
            if (instance == null) {
                // An exception leaves instance null, so the next call retries.
                try {
                    instance = PowerMonitor.Companion.context()
                        .getSharedPreferences(AppComponents.appInfo.getSecondTag(), Context.MODE_PRIVATE);
                } catch (Exception ignored) { }
            }
        }
        public final void addEvent(int state) {
            init();
            SharedPreferences prefs = instance;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    // Overwrites one key with "<millis>_<state>"; for example, state 3 at 1234 ms
                    // gives "1234_3", so only the latest event is kept.
                    SharedPreferences.Editor updated = editor.putString("k_l_i", System.currentTimeMillis() + "_" + state);
                    if (updated != null) {
                        // apply queues the write asynchronously instead of blocking the caller.
                        updated.apply();
                    }
                }
            }
        }
        public final int getPowerCount() {
            init();
            SharedPreferences prefs = instance;
            // Returns 0 both when the preferences could not be opened and when the key was never
            // written.
            return prefs != null ? prefs.getInt("k_p_c_c", 0) : 0;
        }
        /**
         * Same fallback as getPowerCount, reading k_p_d_c instead.
         */
        public final int getDischargeCount() {
            init();
            SharedPreferences prefs = instance;
            return prefs != null ? prefs.getInt("k_p_d_c", 0) : 0;
        }
    }
}
