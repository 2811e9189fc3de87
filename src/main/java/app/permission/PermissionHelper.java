/*
 * Checks one permission through AppOpsManager and starts two intents with startActivityForResult,
 * using request codes 11 and 12 so the caller's onActivityResult can tell the two launches apart.
 * INSTANCE holds no state.
 */
package app.permission;

import static app.crash.util.StringDecoder.decode;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public final boolean hasPermission(Context context) {
        checkNotNullParameter(context, decode(""));
        // Below API 23 no check is made, and the permission counts as granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Object systemService = context.getSystemService(decode(""));
        if (systemService != null) {
            // Only a result of 0 (AppOpsManager.MODE_ALLOWED) counts as granted; every other mode
            // returns false.
            return ((AppOpsManager) systemService).checkOpNoThrow(decode(""), Process.myUid(), context.getPackageName()) == 0;
        }
        // A missing system service throws here rather than returning false.
        throw new NullPointerException(decode(""));
    }

    public final void openPermissionSettings(Activity activity) {
        checkNotNullParameter(activity, decode(""));
        activity.startActivityForResult(new Intent(decode("")), 11);
    }

    public final void openPermissionSettingsSecondary(Activity activity) {
        checkNotNullParameter(activity, decode(""));
        activity.startActivityForResult(new Intent(decode("")), 12);
    }
}
