package app.access.permission.handler.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.access.permission.handler.DefaultPermissionStrategy;

/**
 * A special permission granted on a settings page: opening the page is the request.
 */
public abstract class SettingsPageRule extends DefaultPermissionStrategy {
    public abstract Intent pageIntent(Activity activity);

    @Override
    public boolean checkPermission(Activity activity) {
        try {
            activity.startActivity(pageIntent(activity));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Intent withPackage(String action, Activity activity) {
        return new Intent(action, Uri.parse("package:" + activity.getPackageName()));
    }
}
