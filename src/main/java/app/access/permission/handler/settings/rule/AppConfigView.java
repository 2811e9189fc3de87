/*
 * Overlay-permission rule that reads the permission state from two content providers. It uses the
 * platform overlay checks only when neither provider gives a usable mode. jumpToPermissionPage
 * tries three permission-manager activities with one reused intent, then calls
 * startIntentOrFallback. queryMode is the shared reader: it returns the mode column for this
 * package, or -1 on any failure.
 */
package app.access.permission.handler.settings.rule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.access.permission.handler.BaseTaskChecker;
import app.access.permission.handler.DebugLog;
import app.access.permission.handler.JumpTarget;

/**
 * vivo
 */
public final class AppConfigView extends BaseTaskChecker {
    @Override
    public final boolean jumpToPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());
        jumpTarget = JumpTarget.TO_PERMISSION_INFO;
        // Both an explicit class and a custom action are set, so the start resolves to the named
        // component.
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        intent.setAction("secure.intent.action.softPermissionDetail");
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
            // The tabId extra stays on the intent for the third attempt as well, because the same
            // Intent object is reused.
            intent.putExtra("tabId", "1");
            try {
                activity.startActivity(intent);
            } catch (Exception e2) {
                intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.FloatWindowManagerActivity");
                try {
                    activity.startActivity(intent);
                } catch (Exception e3) {
                    DebugLog.logEvent("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    startIntentOrFallback(activity, intent);
                }
            }
        }
        return true;
    }

    @Override
    public final boolean hasPermission(Context context) {
        // A non-negative mode means the provider answered. Mode 0 counts as allowed and any other
        // value as denied, so mode 1 returns false without consulting the second provider.
        int mode = queryMode(context, "content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        if (mode >= 0) {
            return mode == 0;
        }

        mode = queryMode(context, "content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        if (mode >= 0) {
            return mode == 0;
        }

        // Execution reaches this line only when both providers returned -1. That is logged before
        // the API-level checks run.
        DebugLog.logEvent("vivo_window_check_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);

        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 21) {
            return BaseTaskChecker.isAppOpsAllowed(context);
        }
        return true;
    }

    /**
     * @return 查询到的悬浮窗模式，失败返回 -1
     */
    public static int queryMode(Context context, String targetUri) {
        Cursor cursor;
        try {
            // Rows are filtered by a pkgname equal to this app's package. A null cursor or any
            // query exception returns -1.
            cursor = context.getContentResolver().query(Uri.parse(targetUri), null, "pkgname = ?", new String[]{context.getPackageName()}, null);
            if (cursor == null) {
                return -1;
            }
        } catch (Exception ignore) {
            return -1;
        }
        if (cursor.moveToFirst()) {
            String name = "currentmode";
            // The first provider uses a different column name, so the name to read is chosen by
            // comparing the URI.
            if ("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp".equals(targetUri)) {
                //iQOO
                name = "currentlmode";
            }
            int mode = 0;
            try {
                // If the column is missing, getColumnIndex gives -1, and any exception from
                // reading it turns the mode into -1.
                mode = cursor.getInt(cursor.getColumnIndex(name));
            } catch (Exception e) {
                mode = -1;
            }
            cursor.close();
            return mode;
        }
        // An empty result, meaning no row for this package, also returns -1, so hasPermission
        // moves on to the next source.
        cursor.close();
        return -1;
    }

}
