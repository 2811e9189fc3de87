/*
 * Helpers around the hot-patch runtime: they read the app's and an installed patch's version ids,
 * check a downloaded patch against its expected hash, read patch metadata, kill the current
 * process and list the device ABIs. Version strings pass through stripPrefix, which trims a fixed
 * ten-character prefix. Every context-based helper takes its context from AppEnv.getContext2.
 */
package app.lifecycle;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import app.core.AppEnv;
import app.core.IoUtils;
import common.startup.init.StartupInitializer;
import hotfix.sdk.core.runtime.patch.PatchDirectoryHelper;
import patch.loader.api.PatchManager;
import hotfix.sdk.core.runtime.process.ProcessHelper;

public class PatchUtils {
    /**
     * Null becomes an empty string. A string that starts with the decoded prefix and is longer
     * than 10 characters loses its first 10, so a 14-character match returns its last 4. Anything
     * else is returned unchanged.
     */
    public static String stripPrefix(String str) {
        if (str == null) {
            return "";
        }
        if (str.startsWith(StartupInitializer.StringDecoder.decode("")) && str.length() > 10) {
            return str.substring(10);
        }
        return str;
    }


    public static String getTinkerId() {
        return stripPrefix(ShareTinkerInternals.getManifestTinkerID(AppEnv.getContext2()));
    }

    public static boolean isMainProcess() {
        return ProcessHelper.isMainProcess(AppEnv.getContext2());
    }

    public static boolean isPatchFileValid(final File patchFile, PatchService.PatchInfoImpl patchInfo) {
        // Returns early on missing or disabled info, before touching the file.
        if (patchInfo == null || !patchInfo.enabled) {
            return false;
        }
        if (!SharePatchFileUtil.isLegalFile(patchFile)) {
            return false;
        }
        // Hashes the whole file and requires an exact, case-sensitive match with the recorded md5.
        String fileMd5 = IoUtils.hashFile(patchFile);
        if (!patchInfo.md5.equals(fileMd5)) {
            return false;
        }
        return true;
    }

    public static String getPatchVersion(ApplicationLike appLike) {
        // A missing patch id means no patch is installed, and an empty version is reported.
        String patchId = PatchDirectoryHelper.getPatchId(appLike);
        if (TextUtils.isEmpty(patchId)) {
            return "";
        }
        File patchDirectory = PatchDirectoryHelper.getPatchDirectory(appLike);
        // Builds the path patch directory, then version directory, then version file from the
        // patch id, and reads that file's metadata.
        File patchVersionDirectory = new File(patchDirectory, SharePatchFileUtil.getPatchVersionDirectory(patchId));
        File meta = new File(patchVersionDirectory, SharePatchFileUtil.getPatchVersionFile(patchId));
        String patchVersion = readPatchVersion(meta);
        return patchVersion;
    }

    public static Properties readPatchMeta(File packageFile) {
        Properties properties = ShareTinkerInternals.fastGetPatchPackageMeta(packageFile);
        return properties;
    }

    public static String readPatchVersion(File packageFile) {
        Properties properties = ShareTinkerInternals.fastGetPatchPackageMeta(packageFile);
        // Missing metadata gives an empty string; a missing key falls back to the empty default,
        // which stripPrefix returns unchanged.
        if (properties != null) {
            return stripPrefix(properties.getProperty(StartupInitializer.StringDecoder.decode(""), ""));
        }
        return "";
    }

    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void killProcessDelayed() {
        // A kill is scheduled only when the patch manager reports a pending patch; otherwise
        // nothing happens.
        boolean hasPendingPatch = PatchManager.getInstance(AppEnv.getContext2()).hasPendingPatch();
        if (hasPendingPatch) {
            // Kills the process after 30 seconds.
            new Thread() {
                @Override
                public final void run() {
                    SystemClock.sleep(30000L);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }.start();
        }
    }

    public static String[] getSupportedAbis() {
        // API 21 and later expose the full ABI list; older devices report just the primary and
        // secondary ABI as a two-element array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Build.SUPPORTED_ABIS;
        } else {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
    }
}
