/*
 * Reacts to battery and power broadcasts. Battery-changed intents are handed to ReportDataKt. Low
 * and okay intents set or clear the shared BatteryState.batteryLow flag. Connect and disconnect
 * intents each add one to their own counter in shared preferences. After any of these five actions
 * the injected Action is dispatched, while a null intent, a null action or any other action
 * returns early without dispatching.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class BatteryStateReceiver extends BroadcastReceiver {
    public final Action hasher;

    public BatteryStateReceiver(Action packageHasher) {
        this.hasher = packageHasher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action stays null for a null intent, which sends control to the early return below.
        String str = null;
        if (intent != null) {
            str = intent.getAction();
        }
        if (str != null) {
            switch (str) {
                case Intent.ACTION_BATTERY_CHANGED:
                    ReportDataKt.parseBatteryState(intent, context);
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    BatteryState.batteryLow = true;
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    BatteryState.batteryLow = false;
                    break;
                case Intent.ACTION_POWER_CONNECTED: {
                    // Counts how often a charger was connected.
                    Prefs.Factory accessor = Prefs.factory;
                    // init runs before the count is read and before Prefs.instance is checked.
                    accessor.init();
                    int count = accessor.getPowerCount();
                    SharedPreferences preferences = Prefs.instance;
                    // A missing preferences object or editor only skips the write. The break still
                    // falls through to the dispatch at the end.
                    if (preferences == null) {
                        break;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor == null) {
                        break;
                    }
                    // The stored count plus one is written, so 4 becomes 5, and apply saves it
                    // asynchronously.
                    editor = editor.putInt("k_p_c_c", count + 1);
                    if (editor == null) {
                        break;
                    }
                    editor.apply();
                    break;
                }
                case Intent.ACTION_POWER_DISCONNECTED: {
                    // Counts how often a charger was disconnected.
                    Prefs.Factory accessor = Prefs.factory;
                    accessor.init();
                    int count = accessor.getDischargeCount();
                    SharedPreferences preferences = Prefs.instance;
                    if (preferences == null) {
                        break;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor == null) {
                        break;
                    }
                    // Disconnects use a separate key, so the connect and disconnect counters never
                    // affect each other.
                    editor = editor.putInt("k_p_d_c", count + 1);
                    if (editor == null) {
                        break;
                    }
                    editor.apply();
                    break;
                }
                // Unlisted actions leave without dispatching the Action.
                default:
                    return;
            }
        } else {
            return;
        }
        // Runs for every handled action, including when a counter write was skipped.
        this.hasher.dispatch();
    }
}
