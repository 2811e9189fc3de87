/*
 * Overlay-permission rule that chooses its settings page by API level and, below API 23, by a UI
 * version number read from a system property. getMiuiVersion supplies that number to
 * jumpToPermissionPage. On API 23 and above the version is never read, and the standard overlay
 * settings action is used instead. Any failed start is logged and passed to startIntentOrFallback.
 */
package app.access.permission.handler.settings.rule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.access.permission.handler.AppSettingsRule;
import app.access.permission.handler.BaseTaskChecker;
import app.access.permission.handler.DebugLog;
import app.access.permission.handler.JumpTarget;
import app.access.permission.handler.PropertyUtils;

/**
 * 小米
 */
public final class MiuiOverlayRule extends BaseTaskChecker {

    @Override
    public final boolean jumpToPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());
        jumpTarget = JumpTarget.TO_PERMISSION_INFO;
        if (Build.VERSION.SDK_INT >= 23) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package: URI makes the overlay settings screen open for this app directly.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            final int version = getMiuiVersion();
            // Version 5 opens the general app settings and sets jumpTarget to TO_SETTING,
            // returning before any start attempt on the intent.
            if (version == 5) {
                jumpTarget = JumpTarget.TO_SETTING;
                AppSettingsRule.openAppSettings(activity);
                return true;
            } else {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", activity.getPackageName());
                // Version 8 uses a different editor activity. Every other value, including -1 from
                // a failed read, uses AppPermissionsEditorActivity.
                if (version == 8) {
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                } else {
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                }
            }
        }
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            DebugLog.logEvent("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            startIntentOrFallback(activity, intent);
        }
        return true;
    }

    /**
     * @return MIUI 版本号，读取失败返回 -1
     */
    public static int getMiuiVersion() {
        String propName = "ro.miui.ui.version.name";
        String line = PropertyUtils.getSystemProperty(propName);
        if (line != null) {
            try {
                // Drops the first character and parses the rest, so "V12" gives 12. A value such
                // as "V12.5" fails to parse, and an empty value makes substring throw; both cases
                // return -1.
                String num = line.substring(1);
                return Integer.parseInt(num);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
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
