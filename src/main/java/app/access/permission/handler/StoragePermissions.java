package app.access.permission.handler;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

/**
 * Rule of the external storage permissions: granted at runtime, or on R and later through all-files
 * access.
 */
public final class StoragePermissions extends DefaultPermissionStrategy {
    public static final StoragePermissions STORAGE = new StoragePermissions();

    @Override
    public boolean verify(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens no page: the permission is asked for at runtime.
     */
    @Override
    public boolean checkPermission(Activity activity) {
        return false;
    }

    /**
     * The page a request reached: none, as it opens none.
     */
    public JumpTarget getTarget() {
        return JumpTarget.TO_ERROR;
    }
}
