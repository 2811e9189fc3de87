/*
 * Overlay-permission rule with no dedicated page. jumpToPermissionPage goes straight to
 * BaseTaskChecker.startIntentOrFallback, and hasPermission checks the permission by API level.
 */
package app.access.permission.handler.settings.rule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.access.permission.handler.BaseTaskChecker;
import app.access.permission.handler.JumpTarget;

/**
 * 没有专用授权页，直接走兜底跳转
 */
public final class FallbackOverlayRule extends BaseTaskChecker {

    @Override
    public final boolean jumpToPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());
        jumpTarget = JumpTarget.TO_PERMISSION_INFO;
        // The intent carries only the package extra, with no action or component, so
        // startIntentOrFallback decides where it leads. The method still reports true.
        startIntentOrFallback(activity, intent);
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
