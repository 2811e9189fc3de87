/*
 * Overlay-permission rule that opens a security-center floating-window list. It tries two activity
 * paths in turn and then the shared fallback, and checks the permission with the platform overlay
 * APIs. Both methods override BaseTaskChecker, and jumpTarget is set before any start attempt.
 */
package app.access.permission.handler.settings.rule;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.access.permission.handler.BaseTaskChecker;
import app.access.permission.handler.DebugLog;
import app.access.permission.handler.JumpTarget;

/**
 * ColorOS
 */
public final class AppConfig extends BaseTaskChecker {

    @Override
    public final boolean jumpToPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());
        jumpTarget = JumpTarget.TO_PERMISSION_INFO;
        intent.setAction(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"));
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            // The retry changes only the activity path of the component. If this start also
            // throws, the failure is logged with brand, model and release before
            // startIntentOrFallback runs.
            intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
            try {
                activity.startActivity(intent);
            } catch (Exception e2) {
                DebugLog.logEvent("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                startIntentOrFallback(activity, intent);
            }
        }
        // Returns true even when both explicit starts failed, because the fallback has already
        // been attempted.
        return true;
    }

    @Override
    public final boolean hasPermission(Context context) {
        // API 23 and above uses Settings.canDrawOverlays, API 21 and 22 ask isAppOpsAllowed, and
        // older releases are assumed granted.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 21) {
            return BaseTaskChecker.isAppOpsAllowed(context);
        }
        return true;
    }


}
