/*
 * Runs a cache scan for a set of package names on a background coroutine and reports one
 * TypedScanResult to ScanCallbacks. Every public scan entry point ends in scanInternal, and the
 * Context-based one first decides whether a scan is needed and creates the CacheScanEngine query
 * kept in engine. scanInternal launches one IO job: in slow mode it primes the shared
 * CacheScanEngine and starts a CacheScanThread, then it walks the storage volumes with the
 * LeveledDir walker, merges the per-volume groups and picks one group by rId. cancel raises the
 * stop flags on all three holders, and the private extensions at the end give the walker and
 * result fields the names used here.
 */
package app.cache6

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.cache.category.CacheScanEngine
import app.cache.category.CacheScanThread
import app.clean.ScanController
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.result.ScanResult as ScanResultGroups
import app.cache6.CacheScanEngine as LeveledDir
import app.scan.core.ExternalStorageItem
import app.scan.core.FileEntry
import app.scan.core.StorageVolumes
import app.scan.core.TypedScanResult
import app.util2.AppInfoUtils
import app.util2.AppScope
import app.util2.FileSystemUtils
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * slowMode is read through clean, which decides whether scanInternal also starts the rule query
 * thread and which mode the walker is built with.
 */
class RuleScanner(val slowMode: Boolean) {
    val clean get() = slowMode
    /**
     * Cleared at the start of each scanInternal call and set again by cancel.
     */
    val cancelled = AtomicBoolean(false)
    /**
     * Only one scan runs per scanner; while this job is active, further scan requests return at
     * once and get no callback.
     */
    var job: Job? = null
    var engine: CacheScanEngine? = null
    /**
     * Built once per scanner and reused for every scan, so its stop flag outlives a single run and
     * has to be reset before walking.
     */
    val leveled = LeveledDir(clean)

    /**
     * Only raises flags and does not cancel job; the running job sees leveled.cancelled between
     * volumes and stops walking, but still delivers a result for what it gathered.
     */
    fun cancel() {
        cancelled.set(true)
        engine?.cancelled = true
        leveled.cancel()
    }

    fun stop() = cancel()

    fun scanPackage(context: Context, packageName: String, scanType: ScanType, callbacks: ScanCallbacks, rId: Int) =
        scan(context, packageName, scanType, callbacks, rId)

    fun scanPackages(context: Context, packageNames: Array<String?>, scanType: ScanType, callbacks: ScanCallbacks, rId: Int) =
        scan(context, packageNames, scanType, callbacks, rId)

    fun scan(packages: List<String?>, query: CacheScanEngine, scanType: ScanType, callbacks: ScanCallbacks, rId: Int) =
        scanInternal(packages, query, scanType, callbacks, rId)

    fun scan(context: Context, packageName: String, scanType: ScanType, callbacks: ScanCallbacks, rId: Int) {
        scan(context, arrayOf(packageName), scanType, callbacks, rId)
    }

    fun scan(
        context: Context,
        packageNames: Array<String?>,
        scanType: ScanType,
        callbacks: ScanCallbacks,
        rId: Int
    ) {
        // Null names stay in the list and are passed on as they are.
        val packages = packageNames.toList()
        // Every package is checked, even after a match has been found
        var shouldScan = false
        for (pkg in packageNames) {
            if (AppInfoUtils.isExcluded(pkg) || AppInfoUtils.isUsed(context, pkg)) {
                shouldScan = true
            }
        }
        // No package is excluded or in use, so a zero-size result is reported right away and no
        // CacheScanEngine is created.
        if (!shouldScan) {
            val result = TypedScanResult(rId).apply {
                size = 0L
            }
            callbacks.onResult(scanType, CacheType.SDCARD_CACHE, result, null)
        } else {
            val query = CacheScanEngine(context)
            // Stored so that cancel can reach the query created for this scan.
            engine = query
            scanInternal(packages, query, scanType, callbacks, rId)
        }
    }

    fun scanInternal(packages: List<String?>, query: CacheScanEngine, scanType: ScanType, callbacks: ScanCallbacks, rId: Int) {
        if (job?.isActive == true) {
            return
        }
        cancelled.set(false)
        // An empty list gets an immediate zero-size result instead of a background job.
        if (packages.isEmpty()) {
            val result = TypedScanResult(rId).apply {
                size = 0L
            }
            callbacks.onResult(scanType, CacheType.SDCARD_CACHE, result, null)
            return
        }
        job = AppScope.scope.launch(Dispatchers.IO) {
            // Without a controller context the job ends here and callbacks.onResult is never
            // called.
            val context = ScanController.context ?: return@launch
            val volumes = StorageVolumes.getVolumes(context)
            if (clean) {
                // The shared engine from get is flagged as scanning, updating and not ready before
                // the thread starts, so anything waiting on it sees a query in progress from the
                // start.
                val cas = CacheScanEngine.get(context)
                cas.queryStartTime = SystemClock.elapsedRealtime()
                cas.waiter.active = true
                // The walker (waitForDataReady) waits for this query.
                cas.needWait = true
                cas.dataReady = false
                cas.scanning = true
                cas.updating = true
                cas.cancelled = false
                if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "startQuery:pkgs:" + packages.size)
                val cache = CacheScanThread(cas, "query-rule", packages)
                cache.start()
            }
            // delay(0L) lets the coroutine yield to other work on the dispatcher between stages.
            delay(0L)
            var groups: ScanResultGroups ? = null
            if (volumes != null) {
                // Reset because an earlier cancel may have left the shared walker stopped.
                leveled.cancelled = false
                val allGroups = ScanResultGroups().also { groups = it }
                val allDataFiles = ArrayList<FileEntry>()
                allGroups.dataFiles = allDataFiles
                for (root in volumes) {
                    if (leveled.cancelled) break
                    // With volumes of types 1 and 2, only the type-1 root is walked; a lone volume
                    // is walked whatever its type.
                    if (root.type != 1 && volumes.size != 1) continue
                    val result = leveled .scanDir(root, context, query, packages, callbacks, scanType)
                    if (result != null) {
                        // Data files add up across volumes (3 from one root plus 2 from another
                        // gives 5), while each other group is replaced by the last volume's list.
                        allDataFiles.addAll(result.dataFiles)
                        allGroups.obbDirs = result.obbDirs
                        allGroups.cacheDirs = result.cacheDirs
                        allGroups.emptyDirs = result.emptyDirs
                        allGroups.logFiles = result.logFiles
                        allGroups.cleanAdv = result.cleanAdv
                        allGroups.residuals = result.residuals
                        allGroups.apks = result.apks
                        allGroups.repkgs = result.repkgs
                        allGroups.tempFiles = result.tempFiles
                        allGroups.pathRecords = result.pathRecords
                        allGroups.thumbnails = result.thumbnails
                    }
                }
            }
            delay(0L)
            val result = TypedScanResult(rId)
            // rId chooses which merged group is reported; for example 116 copies the cacheDirs
            // list, and an unknown id leaves items empty.
            val items = when (rId) {
                102 -> groups!!.dataFiles
                116 -> groups!!.cacheDirs
                117 -> groups!!.obbDirs
                120 -> groups!!.emptyDirs
                121 -> groups!!.logFiles
                123 -> groups!!.cleanAdv
                128 -> groups!!.residuals
                129 -> groups!!.apks
                130 -> groups!!.repkgs
                131 -> groups!!.tempFiles
                132 -> groups!!.pathRecords
                136 -> groups!!.thumbnails
                else -> null
            }
            if (items != null) {
                result.items.addAll(items)
            }
            SystemClock.elapsedRealtime()
            // The size is the total of the chosen entries, added onto the result's starting size.
            result.size += FileSystemUtils.totalSize(result.items)
            delay(0L)
            // The result is always reported as CacheType.SDCARD_CACHE, whatever group rId
            // selected.
            callbacks.onResult(scanType, CacheType.SDCARD_CACHE, result, null)
        }
    }

}

// The walker (cache6.CacheScanEngine) and its per-volume result (app.result.ScanResult) under the
// names this scanner uses; result fields by id: 102 all packages, 116 WhatsApp, 117 Facebook,
// 120 WeChat, 121 QQ, 123 system garbage, 128 LINE, 129 KakaoTalk, 130 Telegram, 131 Viber,
// 132 TikTok, 136 YouTube.
private var LeveledDir.cancelled: Boolean get() = isStopped; set(v) { isStopped = v }
/**
 * Walks one storage root by forwarding to queryApp with the same query, packages and callbacks.
 */
private fun LeveledDir.scanDir(root: ExternalStorageItem, context: Context, query: CacheScanEngine, packages: List<String?>,
                               callbacks: ScanCallbacks, scanType: ScanType) = queryApp(root, context, query, packages, callbacks, scanType)
private val ExternalStorageItem.type get() = storageType
private var TypedScanResult.size: Long get() = totalSize; set(v) { totalSize = v }
/**
 * Unlike the other groups this list is non-null, so data files from each volume can always be
 * appended to it.
 */
private var ScanResultGroups.dataFiles: ArrayList<FileEntry> get() = items; set(v) { items = v }
private var ScanResultGroups.cacheDirs: ArrayList<FileEntry>? get() = pages; set(v) { pages = v }
private var ScanResultGroups.obbDirs: ArrayList<FileEntry>? get() = prefetcher; set(v) { prefetcher = v }
private var ScanResultGroups.emptyDirs: ArrayList<FileEntry>? get() = lock; set(v) { lock = v }
private var ScanResultGroups.logFiles: ArrayList<FileEntry>? get() = memoryMode; set(v) { memoryMode = v }
private var ScanResultGroups.cleanAdv: ArrayList<FileEntry>? get() = garbage; set(v) { garbage = v }
private var ScanResultGroups.residuals: ArrayList<FileEntry>? get() = line; set(v) { line = v }
private var ScanResultGroups.apks: ArrayList<FileEntry>? get() = kakao; set(v) { kakao = v }
private var ScanResultGroups.repkgs: ArrayList<FileEntry>? get() = telegram; set(v) { telegram = v }
private var ScanResultGroups.tempFiles: ArrayList<FileEntry>? get() = viber; set(v) { viber = v }
private var ScanResultGroups.pathRecords: ArrayList<FileEntry>? get() = tiktok; set(v) { tiktok = v }
private var ScanResultGroups.thumbnails: ArrayList<FileEntry>? get() = youtube; set(v) { youtube = v }
