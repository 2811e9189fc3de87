package app.access.permission.handler.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.access.permission.handler.DefaultPermissionStrategy;

/**
 * Background location: a runtime permission from Q on, held with location before that.
 */
public final class NotificationDisplayHandler extends DefaultPermissionStrategy {
    @Override
    public boolean verify(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean checkPermission(Activity activity) {
        return false;
    }
}
