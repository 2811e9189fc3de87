package app.access.permission.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

public class AppSettingsRule {
    public static void openAppSettings(Context context) {
        openAppSettings(context, context.getPackageName());
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + packageName));
        // Starting an activity from a non-Activity context needs a new task; an Activity launches
        // into its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
        }
        catch (Exception e) {
            try {
                // Retry with the package as an encoded scheme-specific part if the parsed
                // "package:" URI was rejected.
                intent.setData(Uri.fromParts("package", packageName, null));
                context.startActivity(intent);
            }
            catch (Exception ex) {
                // Both attempts failed; the error is only logged with brand, model and release.
                DebugLog.logEvent("jump_setting_open_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
        }
    }

    public static boolean canJumpToSettings(Activity activity, String pkgName) {
        if (activity == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }

        boolean canRequest = ActivityCompat.shouldShowRequestPermissionRationale(activity, pkgName);
        boolean canShow = ! SharedPrefsHelper.hasRequested(activity, pkgName);
        // True if a rationale can be shown or the permission was never requested.
        return canShow || canRequest;
    }
}
