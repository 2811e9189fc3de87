package app.access.permission.handler.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.access.permission.handler.DefaultPermissionStrategy;

/**
 * Rule shared by the runtime permissions: the grant state the system keeps; no settings page.
 */
public final class AlwaysGrantedHandler extends DefaultPermissionStrategy {
    public static final AlwaysGrantedHandler INSTANCE = new AlwaysGrantedHandler();

    @Override
    public boolean verify(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean checkPermission(Activity activity) {
        return false;
    }
}
