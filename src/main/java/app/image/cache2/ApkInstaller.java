/*
 * Installs a plugin's cached APK, or routes the user through an install guide first when
 * InstallGuideHelper asks for one.
 */
package app.image.cache2;

import android.content.Context;

import java.io.File;

import app.device.util.PackageInfoCache;
import app.install.InstallGuideHelper;
import app.plugin.info.PluginInfo;
import app.toast.ToastHelper;

public class ApkInstaller {

    public static boolean install(Context context, PluginInfo pluginInfo) {
        return install(context, pluginInfo, true);
    }

    /**
     * Returns true only when the APK was handed to PackageInfoCache.install. It returns false when
     * no cached file exists or when the guide was shown instead.
     */
    public static boolean install(Context context, PluginInfo pluginInfo, boolean showGuide) {
        File apkFile = ApkFileUtils.cachedApk(context, pluginInfo);
        if (apkFile != null && apkFile.exists()) {
            if (showGuide && InstallGuideHelper.shouldShowGuide(context)) {
                InstallGuideHelper.showGuide(context, pluginInfo);
                return false;
            } else {
                PackageInfoCache.install(context, apkFile);
                ToastHelper.notifyInstalled(context.getApplicationContext(), pluginInfo);
                return true;
            }
        }
        return false;
    }
}
