/*
 * Resolves signature hashes, version codes and cache locations for plugin APK archives, and
 * decides whether a cached plugin APK should be installed. Cache paths come from the PluginLoader
 * singleton, keyed by the plugin's package name. needsInstall combines a stored resource id, the
 * CacheStore held by AppRegistry and PluginLoader.shouldInstall.
 */
package app.image.cache2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import app.cache.download.CacheStore;
import app.cache.download.PluginLoader;
import app.cache.download.SettingsStore;
import app.device.util.PackageInfoCache;
import app.notify.image.AppRegistry;
import app.plugin.info.PluginInfo;
import app.prefs2.RemotePrefs;

public class ApkFileUtils {

    // --- Signature ---

    public static String getApkSignatureHash(Context context, String path) {
        PackageInfo info = null;
        // Any exception from parsing the archive is swallowed, so an unreadable or missing file
        // yields null instead of a throw.
        try {
            info = context.getPackageManager()
                    .getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            // ignore
        }
        if (info != null) {
            return PackageInfoCache.hashSignatures(info.signatures);
        }
        return null;
    }

    public static String getArchiveSignature(Context context, String path) {
        return PackageInfoCache.getArchiveSignature(context, path);
    }

    // --- Cache ---

    public static void deleteCachedApk(Context context, PluginInfo pluginInfo) {
        File file = cachedApk(context, pluginInfo);
        if (file != null) {
            file.delete();
        }
    }

    public static File cachedApk(Context context, PluginInfo pluginInfo) {
        // The package name is passed as cacheFile's md5 argument, so each package name maps to one
        // cached file.
        return cacheFile(context, pluginInfo.packageName);
    }

    public static File cacheFile(Context context, String md5) {
        PluginLoader pluginLoader = PluginLoader.getInstance(context);
        return pluginLoader.getFile(md5);
    }

    // --- Version ---

    public static int getArchiveVersionCode(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        // Returns -1 when the archive cannot be parsed.
        return info == null ? -1 : info.versionCode;
    }

    // --- Install gate ---

    public static boolean needsInstall(Context context, PluginInfo pluginInfo) {
        CacheStore store = AppRegistry.getInstance().getStore().get();
        if (store != null) {
            // A missing preference reads as -1, which skips the stale check below.
            long prevResourceId = RemotePrefs.getLong2(context,
                    SettingsStore.keyFor(pluginInfo.packageName), "id", -1L);
            // When the stored id is non-negative and the store reports that record stale, no
            // install is needed and the loader is never consulted.
            if (prevResourceId >= 0 && store.isStale(store.find(context, prevResourceId))) {
                return false;
            }
        }
        PluginLoader pluginLoader = PluginLoader.getInstance(context);
        File cachedApk = cachedApk(context, pluginInfo);
        return pluginLoader.shouldInstall(pluginInfo.packageName, cachedApk, false);
    }
}
