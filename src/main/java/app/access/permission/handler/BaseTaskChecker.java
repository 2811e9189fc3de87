/*
 * Base class for the vendor overlay checkers. Each subclass opens a permission page and reports
 * the permission, while this class holds the shared jumpTarget and two helpers. isAppOpsAllowed
 * queries AppOps through a reflected method and treats any failure as granted.
 * startIntentOrFallback points a failed intent at the standard overlay screen on API 23 and up; as
 * a last step it opens the app-details page and records TO_SETTING.
 */
package app.access.permission.handler;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.lang.reflect.Method;

import app.access.permission.handler.JumpTarget;

public abstract class BaseTaskChecker {
    /**
     * Written by subclasses and by startIntentOrFallback, and read through getJumpTarget.
     */
    public JumpTarget jumpTarget = JumpTarget.TO_ERROR;

    public abstract boolean jumpToPermissionPage(Activity activity);

    public abstract boolean hasPermission(Context context);

    // 通过反射查询 AppOps 中 op 24 的状态，查询失败时视为已授权
    public static boolean isAppOpsAllowed(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // The method name is Base64-decoded at run time and looked up with (int, int, String)
            // parameters. If the lookup fails, control reaches the catch block and the method
            // returns true.
            Method method = AppOpsManager.class.getDeclaredMethod(new String(Base64.decode("Y2hlY2tPcA==", 0)), Integer.TYPE, Integer.TYPE, String.class);
            Object result = method.invoke(appOps, 24, Binder.getCallingUid(), context.getPackageName());
            // Only MODE_ALLOWED counts as granted, so any other mode returned by the call gives
            // false.
            return (int) result == AppOpsManager.MODE_ALLOWED;   // 0
        } catch (Exception e) {
            DebugLog.logEvent("check_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            return true;
        }
    }

    public final JumpTarget getJumpTarget() {
        return jumpTarget;
    }

    // 跳转失败时退回到应用设置页面
    public final void startIntentOrFallback(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing the component is required because an explicit component left from a vendor
            // attempt would take precedence over the action. Below API 23 the intent is retried
            // unchanged.
            intent.setComponent(null);
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DebugLog.logEvent("jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            // The new target is recorded before the settings page opens, and it stays recorded
            // even if that launch also fails.
            jumpTarget = JumpTarget.TO_SETTING;
            app.access.permission.handler.AppSettingsRule.openAppSettings(context);
        }
    }
}
