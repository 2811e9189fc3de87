/*
 * Opens the overlay-permission page and reports overlay permission for the Huawei branch that
 * AppSettingsRule selects. On API 23 and up the intent targets the standard manage-overlay screen;
 * below that, the EMUI version read from a system property chooses a system-manager activity. A
 * failed launch tries further components and then startIntentOrFallback. hasPermission uses
 * canDrawOverlays on API 23 and up and the AppOps reflection on API 21 and 22, and reports granted
 * below that.
 */
package app.access.permission.handler;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.access.permission.handler.JumpTarget;

/**
 * 华为设备的悬浮窗权限处理
 */
public final class HuaweiOverlayRule extends BaseTaskChecker {

    // 读取 EMUI 版本号，读取失败时按 4.0 处理
    public static double getEmuiVersion() {
        try {
            String emuiVersion = PropertyUtils.getSystemProperty("ro.build.version.emui");
            // Keeps the text after the first underscore, so "X_3.1" becomes "3.1" and parses to
            // 3.1. With no underscore, indexOf returns -1 and the whole string is parsed. An
            // exception from reading or parsing falls through to 4.0.
            String version = emuiVersion.substring(emuiVersion.indexOf("_") + 1);
            return Double.parseDouble(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4.0;
    }

    @Override
    public final boolean jumpToPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        jumpTarget = JumpTarget.TO_PERMISSION_INFO;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            // This is an exact double comparison. "3.1" and "3.10" both parse to 3.1 and choose
            // the add-view monitor, while "3.1.0" fails to parse and gives 4.0.
            if (getEmuiVersion() == 3.1) {
                intent.setComponent(new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
            } else {
                intent.setComponent(new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
            }
        }

        // 依次尝试华为权限管理页与系统设置页，都失败则走通用跳转
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                // Each retry reuses the same intent, so on API 23 and up the overlay action and
                // package data travel along with the explicit component.
                intent.setComponent(new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity"));
                activity.startActivity(intent);
            } catch (Exception e2) {
                intent.setComponent(new ComponentName(
                        "com.Android.settings",
                        "com.android.settings.permission.TabItem"));
                try {
                    activity.startActivity(intent);
                } catch (Exception e3) {
                    DebugLog.logEvent("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    // The intent now holds the settings component, which startIntentOrFallback
                    // clears on API 23 and up before it retries.
                    startIntentOrFallback(activity, intent);
                }
            }
        }
        // Always returns true; the result of the chain shows only in jumpTarget.
        return true;
    }

    @Override
    public final boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return BaseTaskChecker.isAppOpsAllowed(context);
        } else {
            //4.4 及以下 默认有权限
            return true;
        }
    }
}
