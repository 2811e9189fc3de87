package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * APK文件信息获取工具
 */
public class ApkInfoUtil {

    /**
     * 解析 apk 文件，获得相关信息返回 PackageInfo
     */
    /** The installed package's info, or null when the name is empty or not installed (AppSelectAdapter's row icon). */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo parse(PackageManager packageManager, String apkPath) {
        try {
            if (TextUtils.isEmpty(apkPath)) {
                return null;
            }

            try {
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(apkPath, 0);
                return packageArchiveInfo;
            } catch (Exception e) {
                return null;
            }
        } catch (Throwable e) {
            // 任何异常都视为解析失败
        }

        return null;
    }
}
