package app.access.permission.handler.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Showing notifications: the app's notification settings page.
 */
public final class VivoNotificationHandler extends SettingsPageRule {
    @Override
    public boolean verify(Context context, String permission) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public Intent pageIntent(Activity activity) {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
    }
}
