package app.cleaner.core.ui.util;

import android.content.Context;

import app.core.AppEnv;
import app.crash.util.StringDecoder;

/**
 * Moves the memory-clean screen on to its next stage each time it hands over to the VIP plans.
 */
public final class AppSettingsLauncher {
    public static final AppSettingsLauncher launcher = new AppSettingsLauncher();

    public final void openSettings() {
        Context context = AppEnv.getContext2();
        String key = StringDecoder.decode("");
        AppConfig.put(context, key, AppConfig.get(context, key, 0) + 1);
    }
}
