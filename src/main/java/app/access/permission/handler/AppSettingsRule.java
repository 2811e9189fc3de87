/*
 * Chooses one vendor BaseTaskChecker when it is constructed, then forwards overlay-permission
 * jumps and checks to it. It also offers static helpers for the app-details settings page. The
 * constructor tests the vendor predicates in a fixed order and the first match wins;
 * FallbackOverlayRule covers every other device. checkPermission launches the checker's page and
 * then copies the checker's jumpTarget, so the field reflects the most recent jump.
 */
package app.access.permission.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import app.access.permission.handler.DefaultPermissionStrategy;
import app.access.permission.handler.JumpTarget;
import app.access.permission.handler.settings.rule.AppConfig;
import app.access.permission.handler.settings.rule.AppConfigView;
import app.access.permission.handler.settings.rule.FallbackOverlayRule;
import app.access.permission.handler.settings.rule.MiuiOverlayRule;
import app.access.permission.handler.settings.rule.Strings2;

/**
 * 悬浮窗的设备规则
 */
public final class AppSettingsRule extends DefaultPermissionStrategy {
    /**
     * Stays TO_ERROR until checkPermission runs, and after that holds the value copied from the
     * checker.
     */
    public JumpTarget jumpTarget = JumpTarget.TO_ERROR;
    public final BaseTaskChecker checker;

    /**
     * The order matters: a device that satisfies more than one predicate gets the checker of the
     * earliest match.
     */
    public AppSettingsRule() {
        if (app.access.permission.handler.AppConfigView.isHuawei()) {
            checker = new HuaweiOverlayRule();
        } else if (app.access.permission.handler.AppConfigView.isVendorB()) {
            checker = new AppConfigView();
        } else if (app.access.permission.handler.AppConfigView.isVendorC()) {
            checker = new AppConfig();
        } else if (app.access.permission.handler.AppConfigView.isVendorD()) {
            checker = new MiuiOverlayRule();
        } else if (app.access.permission.handler.AppConfigView.isMeizu()) {
            checker = new AppConfig2();
        } else if (app.access.permission.handler.AppConfigView.isVendorF()) {
            checker = new Strings2();
        } else {
            checker = new FallbackOverlayRule();
        }
    }

    @Override
    public final boolean checkPermission(Activity activity) {
        checker.jumpToPermissionPage(activity);
        jumpTarget = checker.getJumpTarget();
        // Always returns true; only jumpTarget shows whether the vendor page, the fallback or the
        // settings page was reached.
        return true;
    }

    @Override
    public final boolean verify(Context context, String permission) {
        // The permission argument is ignored; the result comes only from the vendor checker's
        // overlay test.
        return checker.hasPermission(context);
    }

    public static void openAppSettings(Context context) {
        openAppSettings(context, context.getPackageName());
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + packageName));
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; an Activity
        // keeps the settings screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
        }
        catch (Exception e) {
            // Retries with the Uri that fromParts builds from the package name. If this also
            // fails, the error is only logged and no screen opens.
            try {
                intent.setData(Uri.fromParts("package", packageName, null));
                context.startActivity(intent);
            }
            catch (Exception ex) {
                DebugLog.logEvent("jump_setting_open_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
        }
    }

    public static boolean canJumpToSettings(Activity activity, String pkgName) {
        if (activity == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }

        // pkgName is passed both as the permission string here and as the key for
        // SharedPrefsHelper.isApplied on the next line.
        boolean canRequest = ActivityCompat.shouldShowRequestPermissionRationale(activity, pkgName);
        boolean canShow = ! SharedPrefsHelper.isApplied(activity, pkgName);
        // Returns true when the rationale may be shown or when isApplied returns false for that
        // name. A null activity or an empty name returns false earlier.
        return canShow || canRequest;
    }
}
