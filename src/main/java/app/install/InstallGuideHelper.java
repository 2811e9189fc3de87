package app.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.plugin.info.PluginInfo;

/**
 * Before a plugin APK is installed: from Android 8 the app needs the user's leave to install
 * apps, and the guide opens the settings page where it is given.
 */
public final class InstallGuideHelper {
    public static boolean shouldShowGuide(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls();
    }

    public static void showGuide(Context context, PluginInfo pluginInfo) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
