/*
 * Builds AppInfo records for APK files on disk through the PackageManager and caches them in two
 * static maps, one keyed by path and one by package name. getAppInfo on the singleton delegates to
 * the static ArchiveLoader. ArchiveLoader.load first checks the path cache, then fetches the
 * Context from ScanController, parses the archive and fills both maps. The caches are static, so
 * every caller shares them for the life of the process.
 */
package app.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.clean.ScanController;

public final class AppInfoLoader {

  public static final ArchiveLoader loader = new ArchiveLoader();

  /** APK loaders reach the archive lookup through this. */
  public static final AppInfoLoader INSTANCE = new AppInfoLoader();

  public final AppInfo getAppInfo(String path) {
    return loader.load(path);
  }

  // Loaded infos keyed by archive path
  public static final ArrayMap<String, AppInfo> cacheByPath = new ArrayMap<>();

  // Loaded infos keyed by package name
  public static final ArrayMap<String, AppInfo> cacheByPackage = new ArrayMap<>();

  public static final class ArchiveLoader {

    public final AppInfo load(String path) {
      // A null or empty path returns null before any cache or PackageManager access.
      if (TextUtils.isEmpty(path)) {
        return null;
      }

      // A cache hit returns the same instance that was stored, so the archive is parsed only once
      // per path.
      if (cacheByPath.containsKey(path)) {
        final AppInfo appInfo = cacheByPath.get(path);
        if (appInfo != null) {
          return appInfo;
        }
      }

      final Context context = ScanController.getContext();
      final PackageManager pm = context == null ? null : context.getPackageManager();
      // Returns null without caching anything, so a later call retries once a Context is
      // available.
      if (pm == null) {
        return null;
      }

      // Flags 0 requests no extra data. A file that cannot be parsed gives null, and that result
      // is not cached either.
      PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);

      if (packageInfo == null) {
        return null;
      }

      final ApplicationInfo appInfo = packageInfo.applicationInfo;
      // Parsing an archive does not set its source directories. Pointing both at the file lets
      // loadLabel and loadIcon read the archive's own resources.
      if (appInfo != null) {
        appInfo.sourceDir = path;
        appInfo.publicSourceDir = path;
      }

      final String versionName = packageInfo.versionName;
      final int versionCode = packageInfo.versionCode;
      final String packageName = packageInfo.packageName;

      AppInfo androidAppInfo;
      if (appInfo == null) {
        // Without ApplicationInfo, the record gets an empty label and path, a null icon, -1 for
        // both SDK levels, and false for the system flag.
        androidAppInfo = new AppInfo(
          packageName,
          "",
          null,
          "",
          versionName,
          versionCode,
          -1,
          -1,
          false
        );
      } else {
        final String label = appInfo.loadLabel(pm).toString();
        final Drawable icon = appInfo.loadIcon(pm);
        final String sourceDir = appInfo.sourceDir;
        // ApplicationInfo.minSdkVersion exists only from API 24 (N); older devices get -1.
        final int minSdkVersion = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? appInfo.minSdkVersion : -1;
        final int targetSdkVersion = appInfo.targetSdkVersion;
        final boolean isSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

        androidAppInfo = new AppInfo(
          packageName,
          label,
          icon,
          sourceDir,
          versionName,
          versionCode,
          minSdkVersion,
          targetSdkVersion,
          isSystem
        );
      }

      // Both maps are updated together, keyed by the requested path and by the parsed package
      // name.
      cacheByPath.put(path, androidAppInfo);
      cacheByPackage.put(androidAppInfo.packageName, androidAppInfo);

      return androidAppInfo;
    }
  }
}
