package app.device.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;

import app.util2.HexUtils;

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

    /** The app's own version code (0 when it can't be read). */
    public static int getVersionCode(Context context) {
        PackageInfo info = info(context.getPackageName());
        return info != null ? info.versionCode : 0;
    }

    /** Hex SHA-1 of the package's first signing certificate; null when it is not installed. */
    public static String getSignatureHashForPackage(Context context, String packageName) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** MD5 (hex) of the signatures' bytes, in order; null when there are none. */
    public static String hashSignatures(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            for (Signature signature : signatures) {
                md5.update(signature.toByteArray());
            }
            return HexUtils.toHex(md5.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String getArchiveSignature(Context context, String path) {
        PackageInfo info = context.getPackageManager()
                .getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        return info != null ? hashSignatures(info.signatures) : null;
    }

    /** Opens the system installer on the APK (shared through the app's file provider). */
    public static void install(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".plugins", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
