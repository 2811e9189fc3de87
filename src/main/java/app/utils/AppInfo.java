/*
 * Looks up an installed package's icon and label through PackageManager, returning a fallback
 * value instead of throwing when the lookup fails.
 */
package app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.plugin.info.PluginInfo;

public class AppInfo {

    public static Drawable getIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns plugin.minVersion when it is non-empty; otherwise returns the app label, or the
     * package name itself if the lookup throws.
     */
    public static CharSequence getLabel(Context context, String packageName, PluginInfo plugin) {
        if(!TextUtils.isEmpty(plugin.minVersion)) {
            return plugin.minVersion;
        }
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (Exception ignored) {
        }
        return packageName;
    }
}
