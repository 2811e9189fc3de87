/*
 * Answers package questions through the PackageManager: whether a package is installed, what its
 * display label is, and whether a name is in the internal.weak.app. pseudo-namespace. The static
 * wrappers and the INSTANCE and appInfo fields all delegate to one shared AppInfo object. Labels,
 * once looked up, are kept in the process-wide labelCache map.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppInfoUtils {
    public static final AppInfo appInfo = new AppInfo();
    public static final AppInfo INSTANCE = appInfo;
    /**
     * Created by getAppLabel on first use. Maps a package name to its loaded label, or to an empty
     * string when no label could be loaded.
     */
    public static ConcurrentHashMap<String, CharSequence> labelCache;

    /** Rule pseudo-packages (internal.weak.app.*): scanned though never installed. */
    public static boolean isExcluded(String packageName) { return appInfo.isInternalWeakApp(packageName); }

    /**
     * True only when the PackageManager can find the package; isInstalled covers the null and
     * empty cases.
     */
    public static boolean isUsed(Context context, String packageName) { return appInfo.isInstalled(context, packageName); }


    public static final class AppInfo {
        public final String getAppLabel(Context context, String packageName) {
            CharSequence label = null;
            if (packageName == null || packageName.length() == 0) {
                return null;
            }
            if (AppInfoUtils.labelCache == null) {
                AppInfoUtils.labelCache = new ConcurrentHashMap<>();
            }
            ConcurrentHashMap<String, CharSequence> cache = AppInfoUtils.labelCache;
            Intrinsics.checkNotNull(cache);
            // Only a non-empty cached label counts as a hit, so a package cached below with an
            // empty label is looked up again on every call.
            label = cache.get(packageName);
            if (!(label == null || label.length() == 0)) {
                return label.toString();
            }
            if (context != null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    // getPackageInfo throws for a package that is not installed; the empty catch
                    // leaves label null in that case.
                    PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
                    if ((pi == null ? null : pi.applicationInfo) != null) {
                        label = pi.applicationInfo.loadLabel(pm);
                    }
                } catch (Exception e) {
                }
            }
            // Failures and a null context end here as an empty string, which is both cached and
            // returned; callers get null only for a null or empty package name.
            if (label == null) {
                label = "";
            }
            Map<String, CharSequence> cache2 = AppInfoUtils.labelCache;
            Intrinsics.checkNotNull(cache2);
            cache2.put(packageName, label);
            return label.toString();
        }

        public final boolean isInternalWeakApp(String packageName) {
            boolean z = false;
            if (packageName != null) {
                // The prefix match is case-sensitive, so "Internal.Weak.App.x" gives false, and so
                // does null.
                z = StringsKt.startsWith(packageName, "internal.weak.app.", false);
            }
            return z;
        }

        /** Whether the package is installed; APK loaders store it as the entry's installed flag. */
        public final boolean resolve(Context context, String packageName) {
            return isInstalled(context, packageName);
        }

        public final boolean isInstalled(Context context, String packageName) {
            boolean z = false;
            if (!(context == null || TextUtils.isEmpty(packageName))) {
                PackageManager manager = context.getPackageManager();
                if (manager != null) {
                    PackageInfo pInfo = null;
                    try {
                        // A missing package makes getPackageInfo throw, and the catch turns that
                        // into false.
                        pInfo = manager.getPackageInfo(packageName, 0);
                    } catch (Exception e) {
                    }
                    if (pInfo != null) {
                        z = true;
                    }
                }
            }
            return z;
        }
    }
}
