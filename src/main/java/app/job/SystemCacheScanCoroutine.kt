/*
 * Collects the cache size of each installed package into one scan result and reports progress and
 * completion through the optional callbacks. It first decides whether the usage-stats app op is
 * granted, then passes each package name to AppStorageHelper.getPackageSize along with two
 * listeners, one taking PackageStats and one taking StorageStats. Either listener adds a child
 * entry for any non-empty cache under a lock on the shared children list. The loop stops early
 * once leveledDir.started is set, and the result goes to onScanFinished either way.
 */
package app.job

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.SystemClock
import app.clean.ScanController
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.scan.core.FileEntry
import app.scan.core.StorageVolumes
import app.scan.core.TypedScanResult
import app.util2.AppStorageHelper
import app.util2.PackageStatsReader
import kotlinx.coroutines.delay

/**
 * SYSTEM_CACHE scanner — queries each installed package for its cache size through
 * AppStorageHelper, collecting results reported either as PackageStats or as StorageStats.
 */
suspend fun scanSystemCache(
    context: Context,
    leveledDir: LeveledDir,
    callbacks: ScanCallbacks?,
    scanType: ScanType
) {
    val pm: PackageManager = context.packageManager
    SystemClock.elapsedRealtime()
    // Below O this flag stays true without any check; from O on, it is set by the app-op lookup
    // below.
    var hasApiAccess = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        hasApiAccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0)
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // Access is granted only when the mode equals MODE_ALLOWED; any exception while
                // looking up the package or service yields false.
                appOps.checkOp("android:get_usage_stats", ai.uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) { false }
        } else false
    }
    val result = TypedScanResult(109)
    // Depth-3 root whose children list holds one entry per package with cache, and also serves as
    // the lock for both listeners.
    result.current = FileEntry().also { it.isDirectory = false; it.isLink = false; it.depth = 3; it.children = ArrayList() }
    SystemClock.elapsedRealtime()
    val installedPackages: List<String> = AppStorageHelper.listPackageNames(context)

    val pkgObserver = object : IPackageStatsObserver.Stub() {
        override fun onGetStatsCompleted(stats: PackageStats?, succeeded: Boolean) {
            val result2 = PackageStatsReader.read(stats)
            // A null read result skips both the entry and the progress report for that package.
            if (result2 != null) {
                // A zero cache is still reported to onScanning but adds no entry.
                if (result2.cacheSize > 0) {
                    val entry = FileEntry()
                    entry.isDirectory = false
                    entry.isLink = false
                    entry.rootPath = result2.packageName
                    entry.path = AppStorageHelper.cacheDirFor(StorageVolumes.finder.primaryStorage?.rootPath, result2.packageName)
                    entry.size = result2.cacheSize
                    entry.depth = 1
                    // The total and the list are updated under the same lock, so they agree if
                    // listeners run on different threads.
                    synchronized(result.current.children) { result.totalSize += result2.cacheSize; result.current.children.add(entry) }
                }
                callbacks?.onScanning(scanType, CacheType.SYSTEM_CACHE, 1, result2.packageName, result2.cacheSize, null)
            }
        }
    }

    val statsCallback = object : AppStorageHelper.StatsCallback {
        @TargetApi(26)
        override fun onStats(pkgName: String, storageStats: StorageStats) {
            val cacheBytes = storageStats?.cacheBytes ?: 0L
            if (cacheBytes > 0) {
                val entry = FileEntry()
                entry.isDirectory = false
                entry.isLink = false
                entry.rootPath = pkgName
                entry.path = AppStorageHelper.cacheDirFor(StorageVolumes.finder.primaryStorage?.rootPath, pkgName)
                entry.size = cacheBytes
                entry.depth = 1
                synchronized(result.current.children) { result.totalSize += cacheBytes; result.current.children.add(entry) }
            }
            callbacks?.onScanning(scanType, CacheType.SYSTEM_CACHE, 1, pkgName ?: "", cacheBytes, null)
        }
    }

    val interval = 0
    var count = 0
    for (pkgName in installedPackages) {
        // Checked before each package; once set, the remaining packages are skipped and the
        // partial result is still reported below.
        if (leveledDir.started.get()) break
        // Yield to other coroutines every 20 packages
        if (count % 20 == 0) delay(0)
        // The count increases after the yield check, so yields happen before packages 1, 21, 41
        // and so on.
        count++
        AppStorageHelper.getPackageSize(pm, pkgName, interval, context, pkgObserver, hasApiAccess, statsCallback)
    }

    callbacks?.onScanFinished(scanType, CacheType.SYSTEM_CACHE, result, null)
}
