/*
 * Shows the battery notification when the registry hands it a context.
 */
package app.battery.notify;

import android.content.Context;

import app.bridge.services.ContextInitializer;

public final class StartupInitializer implements ContextInitializer {
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    @Override
    public void configure(Context context) {
        // A null context is ignored, so no notification is built.
        if (context != null) {
            new BatteryNotificationHelper(context).show();
        }
    }
}
