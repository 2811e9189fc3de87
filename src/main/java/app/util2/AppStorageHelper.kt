/*
 * Gathers package facts: whether a package is a system app, the installed package names, their
 * labels and per-package storage size. listPackageNames loads the installed packages once into a
 * shared concurrent map. getLabel only resolves packages already in that map and memoizes
 * non-empty labels in a second map. On API 26 and later, size queries go through
 * StorageStatsManager and report through StatsCallback. Below that, a hidden PackageManager size
 * method is found by reflection once and invoked with an IPackageStatsObserver.
 */
package app.util2

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.text.TextUtils
import android.content.pm.IPackageStatsObserver
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object AppStorageHelper {
    /**
     * Receives the StorageStats from the API 26+ path of getPackageSize, together with the package
     * name that was queried.
     */
    interface StatsCallback {
        fun onStats(packageName: String, stats: StorageStats)
    }

    @JvmStatic
    fun isSystemPackage(cxt: Context, packageName: String?): Boolean {
        try {
            val pm = cxt.getPackageManager()
            val packageInfo = pm.getPackageInfo(packageName!!, 0) ?: return false
            return (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    || (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
        } catch (ignore: Exception) {
        }
        return false
    }

    @JvmStatic
    fun systemGarbagePackages(): List<String> {
        return listOf("internal.weak.app.system.garbage")
    }

    /** A package's cache folder under the storage root [root]. */
    @JvmStatic
    fun cacheDirFor(root: String?, pkg: String): String = java.io.File(root, "Android/data/$pkg/cache").path

    @JvmStatic
    fun listPackageNames(context: Context?): List<String> {
        val packageNames: MutableList<String> = ArrayList()
        if (context == null) {
            return emptyList()
        }
        // The snapshot is filled only while the map is empty, so packages installed later are not
        // picked up once it holds entries; a failed query leaves it empty and the next call tries
        // again.
        if (packageCache.isEmpty()) {
            packageCache.clear()
            try {
                val installed = context.packageManager.getInstalledPackages(0)
                for (pi in installed) packageCache[pi.packageName] = pi
            } catch (ignore: Exception) {
            }
        }
        try {
            // Names follow the map's iteration order, not the order in which getInstalledPackages
            // returned them.
            for (info in packageCache.values) packageNames.add(info.packageName)
            return packageNames
        } catch (e: Exception) {
            return emptyList<String>()
        }
    }

    fun getLabel(context: Context?, pkg: String?): String {
        if (context == null) {
            return ""
        }
        if (pkg == null) {
            return ""
        }
        // The pseudo package from systemGarbagePackages gets a fixed string key rather than a
        // label looked up from PackageManager.
        if (pkg == "internal.weak.app.system.garbage") return "str_res_alis_system_junk"
        val cachedLabel = labelCache[pkg]
        // Only non-empty labels are ever cached, so a package whose label loads as empty is looked
        // up again on every call.
        if (!TextUtils.isEmpty(cachedLabel)) {
            return cachedLabel!!
        }
        // Packages missing from the snapshot yield an empty label, so listPackageNames must have
        // filled packageCache before labels can be resolved.
        val pi = packageCache[pkg] ?: return ""
        try {
            val label = pi.applicationInfo!!.loadLabel(context.packageManager).toString()
            if (!TextUtils.isEmpty(label)) {
                labelCache[pkg] = label
            }
            return label
        } catch (ignore: Exception) {
        }
        return ""
    }

    /**
     * Returns true once a size request is delivered. On API 26+ the stats reach callback
     * synchronously. Below that, the hidden method was invoked and the results arrive later
     * through observer. pm and userHandle are used only on the older path; mContext, storageStats
     * and callback are used only on the newer one.
     */
    fun getPackageSize(
        pm: PackageManager?, pkgName: String?, userHandle: Int, mContext: Context,
        observer: IPackageStatsObserver?, storageStats: Boolean, callback: StatsCallback?,
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With storageStats false, the API 26+ path does nothing and reports false.
            if (!storageStats) return false
            val storageStatsManager =
                mContext.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            try {
                // Queries the default volume for the calling process's user, not for userHandle; a
                // missing package, an I/O failure or a denied permission is printed and ends in
                // false.
                val storageStats1 =
                    storageStatsManager.queryStatsForPackage(
                        StorageManager.UUID_DEFAULT, pkgName!!,
                        Process.myUserHandle()
                    )
                // Without a callback the queried stats are dropped and the method falls through to
                // false.
                if (null != callback) {
                    callback.onStats(pkgName, storageStats1)
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        } else {
            if (pm == null) {
                return false
            }
            // The lookup runs under the class lock and only once, because methodsResolved is set
            // even when nothing matched, so a failed search is not repeated.
            synchronized(AppStorageHelper::class.java) {
                if (!methodsResolved) {
                    try {
                        // getDeclaredMethods sees only the methods declared on pm's runtime class,
                        // not inherited ones.
                        val methods = pm.javaClass.getDeclaredMethods()
                        for (i in methods.indices) {
                            if ("getPackageSizeInfo" == methods[i].name) {
                                // The first getPackageSizeInfo with two or three parameters is
                                // kept and the loop stops there; overloads with any other
                                // parameter count are skipped.
                                if (methods[i].parameterTypes.size == 2) {
                                    sizeMethodTwoArg = methods[i]
                                    if (null == sizeMethodTwoArg) break
                                    sizeMethodTwoArg!!.setAccessible(true)
                                } else if (methods[i].parameterTypes.size == 3) {
                                    sizeMethodThreeArg = methods[i]
                                    if (null == sizeMethodThreeArg) break
                                    sizeMethodThreeArg!!.setAccessible(true)
                                } else continue
                                break
                            }
                        }
                        // getPackageSizeInfoAsUser is searched only when no getPackageSizeInfo
                        // overload matched.
                        if (sizeMethodTwoArg == null && sizeMethodThreeArg == null) {
                            for (i in methods.indices) {
                                if ("getPackageSizeInfoAsUser" == methods[i].name
                                ) {
                                    if (methods[i].parameterTypes.size == 2) {
                                        sizeMethodTwoArg = methods[i]
                                        if (null == sizeMethodTwoArg) break
                                        sizeMethodTwoArg!!.setAccessible(true)
                                        break
                                    } else if (methods[i].parameterTypes.size == 3) {
                                        sizeMethodThreeArg = methods[i]
                                        if (null == sizeMethodThreeArg) break
                                        sizeMethodThreeArg!!.setAccessible(true)
                                        break
                                    }
                                }
                            }
                        }
                    } catch (ignore: Exception) {
                    }
                    methodsResolved = true
                }
            }
            // The three-argument form is passed userHandle; an exception from it falls through to
            // the two-argument check below and then to false.
            if (sizeMethodThreeArg != null) {
                if (null == sizeMethodThreeArg) {
                    return true
                }
                try {
                    sizeMethodThreeArg!!.invoke(pm, pkgName, userHandle, observer)
                    return true
                } catch (ignore: Exception) {
                }
            }
            if (sizeMethodTwoArg != null) {
                if (null == sizeMethodTwoArg) {
                    return true
                }
                try {
                    // The two-argument form is called without a user handle; if the invocation
                    // throws, the method returns false.
                    sizeMethodTwoArg!!.invoke(pm, pkgName, observer)
                } catch (ignore: Exception) {
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Installed-package snapshot keyed by package name, shared by listPackageNames and getLabel.
     */
    private val packageCache: MutableMap<String, PackageInfo> = ConcurrentHashMap()
    /**
     * Non-empty labels keyed by package name, filled by getLabel.
     */
    private val labelCache: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * The reflected size methods and the flag guarding their one-time lookup are written inside
     * the class lock in getPackageSize.
     */
    private var sizeMethodThreeArg: Method? = null
    private var sizeMethodTwoArg: Method? = null
    private var methodsResolved = false
}
