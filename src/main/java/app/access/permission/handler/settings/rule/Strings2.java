/*
 * Overlay-permission rule that opens the platform overlay settings, by action on API 23 and above
 * or by an explicit settings activity below that. If that start fails, it retries with a security
 * app's entry activity and then calls startIntentOrFallback. hasPermission uses the same API-level
 * overlay check as the other rules.
 */
package app.access.permission.handler.settings.rule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.access.permission.handler.BaseTaskChecker;
import app.access.permission.handler.DebugLog;
import app.access.permission.handler.JumpTarget;

/**
 * 360
 */
public final class Strings2 extends BaseTaskChecker {

    @Override
    public final boolean jumpToPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());
        jumpTarget = JumpTarget.TO_PERMISSION_INFO;
        if (Build.VERSION.SDK_INT >= 23) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            // Below API 23 no action is set, so the explicit settings class alone decides the
            // target.
            intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        }
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            // setClassName replaces only the component. On API 23 and above the overlay action and
            // package URI stay attached to the retried intent.
            intent.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
            try {
                activity.startActivity(intent);
            } catch (Exception e2) {
                // The event is logged with brand, model and release only after both explicit
                // starts have thrown.
                DebugLog.logEvent("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                startIntentOrFallback(activity, intent);
            }
        }
        return true;
    }

    @Override
    public final boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 21) {
            return BaseTaskChecker.isAppOpsAllowed(context);
        }
        return true;
    }


}
