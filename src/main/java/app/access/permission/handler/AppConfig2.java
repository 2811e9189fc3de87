/*
 * Opens the overlay-permission screen and reports overlay permission for the Meizu branch that
 * AppSettingsRule selects. On API 23 and up the intent uses the standard manage-overlay settings
 * action; below that it uses a vendor action string. If the launch fails, it logs an event and
 * passes the intent to startIntentOrFallback, which may set jumpTarget to TO_SETTING.
 */
package app.access.permission.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.access.permission.handler.JumpTarget;

/**
 * 魅族设备的悬浮窗权限处理
 */
public final class AppConfig2 extends BaseTaskChecker {
    @Override
    public final boolean jumpToPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        // This is set before the launch so that a fallback inside startIntentOrFallback can
        // overwrite it with TO_SETTING.
        jumpTarget = JumpTarget.TO_PERMISSION_INFO;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            DebugLog.logEvent("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            startIntentOrFallback(activity, intent);
        }
        // Returns true whether or not a launch succeeded; callers read getJumpTarget to learn the
        // outcome.
        return true;
    }

    @Override
    public final boolean hasPermission(Context context) {
        // On API 21 and up, including 23 and up, the AppOps reflection decides the result. Below
        // 21 the permission is reported as granted without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return BaseTaskChecker.isAppOpsAllowed(context);
        } else {
            return true;
        }
    }
}
