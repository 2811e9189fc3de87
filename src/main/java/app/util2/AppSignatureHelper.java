/*
 * Caches the app's version code and, in the background, MD5 hex digests of its signing
 * certificates and of its APK file. fetchVersionCode is the only entry point. It resolves the
 * package info and stores versionCode synchronously. When either hash is still missing, it starts
 * a low-priority thread that fills the volatile hash fields. lastComputed throttles these threads
 * so repeated calls do not each spawn one.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Process;

import java.io.File;
import java.security.MessageDigest;

public class AppSignatureHelper {
    public static volatile String apkHash;
    public static long lastComputed;
    public static volatile String signatureHash;
    public static int cachedVersionCode;

    public static synchronized void fetchVersionCode(final Context context, final PackageInfo pkgInfo) {
        PackageInfo resolvedInfo;
        try {
            // Flags 0 request no signature data, so on this path info.signatures is typically null
            // and only the APK hash gets computed.
            if (pkgInfo == null) {
                resolvedInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } else {
                resolvedInfo = pkgInfo;
            }

            cachedVersionCode = resolvedInfo.versionCode;

            if (apkHash == null || signatureHash == null) {
                long currentTimeMillis = System.currentTimeMillis();
                // A negative elapsedTime means the clock was set backwards; it is accepted so
                // recomputation is not blocked until the clock catches up.
                long elapsedTime = currentTimeMillis - lastComputed;
                // Hashes are computed in the background at most once every 20 minutes
                if (elapsedTime >= 1200000 || elapsedTime < 0) {
                    // Stamped before the thread starts, so a failed hash attempt still waits out
                    // the full interval before the next try.
                    lastComputed = System.currentTimeMillis();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                            PackageInfo info = resolvedInfo;
                            if (info != null) {
                                if (signatureHash == null && info.signatures != null) {
                                    String signatureDigest = null;
                                    try {
                                        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                                        // All certificates feed one digest, so the result is a
                                        // single hash over their bytes taken in array order.
                                        for (Signature signature : info.signatures) {
                                            messageDigest.update(signature.toByteArray());
                                        }
                                        signatureDigest = HexUtils.toHex(messageDigest.digest());
                                    } catch (Exception ignored) {
                                    }
                                    // Stays null if hashing throws, which lets a later call retry
                                    // after the interval.
                                    signatureHash = signatureDigest;
                                }
                                if (apkHash == null && info.applicationInfo != null) {
                                    apkHash = HexUtils.toHex(Md5Utils.digestFile("MD5", new File(info.applicationInfo.publicSourceDir)));
                                }
                            }
                        }
                    }).start();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
