package app.device.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.AppEnv;

/**
 * Install and update times of an installed package (0 when it is not installed).
 */
public final class PackageInfoCache {
    private static PackageInfo info(String packageName) {
        try {
            return AppEnv.getContext2().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long getInstallTime(String packageName) {
        PackageInfo info = info(packageName);
        return info != null ? info.firstInstallTime : 0L;
    }

    public static long getUpdateTime(String packageName) {
        PackageInfo info = info(packageName);
        return info != null ? info.lastUpdateTime : 0L;
    }
}
