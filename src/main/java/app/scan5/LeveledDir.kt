/*
 * Runs one combined junk scan by sending a scan type to several scanners and routing their
 * progress and results through a single sink to the caller. validate calls onStart on each scanner
 * and marks the object as cleaning. start clears that flag, decides whether cached results are
 * still fresh enough to skip the starter scan, and launches the listeners and the full scanner.
 * The FULL_SCAN result is held until seven seconds have passed or a media, log or duplicate result
 * releases a latch; then each cached result is merged with its ScanCache queue, reported, and the
 * queues are cleared. startTime, latch and cleaning live on the singleton, so a second start
 * overwrites values that a pending run still reads.
 */
package app.scan5

import android.os.Bundle
import android.os.SystemClock
import app.cleaner.scan.AppRegistry
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.clean.ScanController
import app.clean.junk.ScanBundles
import app.clean.scan.ScanType
import app.clean.util.dedupe
import app.duplicate.DuplicateScanner
import app.scan.core.ScanCache
import app.scan.core.ScanResultCache.INSTANCE as ScanResultCache
import app.scan.core.TypedScanResult
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object LeveledDir : ScanListener {
    /**
     * Set by start just before any scanner launches, and read by the FULL_SCAN branch to size its
     * wait.
     */
    private var startTime = 0L
    /**
     * In validate each entry gets onStart, and in start each gets execScan, in this list order,
     * all with the same readyListener. The scan starter, config registry and full scanner are
     * called separately because their calls are conditional or chained.
     */
    val listeners = arrayListOf(
        AppRegistry.getAudioScanner(),
        AppRegistry.getDeepScanner(),
        AppRegistry.getRouteTable(),
        AppRegistry.getDuplicateScanner(),
        AppRegistry.getDefaultScanner()
    )

    /**
     * Only calls onStart and launches nothing. The cleaning flag set here stays true until the
     * next start resets it.
     */
    override fun validate(scanType: ScanType) {
        cleaning = true
        for (v in listeners) {
            v.onStart(scanType)
        }
        AppRegistry.getScanStarter().onStart(scanType)
        AppRegistry.getConfigRegistry().onStart(scanType)
        AppRegistry.getFullScanner().onStart(scanType)
    }

    /**
     * Read only in the full scanner's onScanFinished inside start, so its value at that moment
     * picks the path. A validate call after start but before that finish switches to reporting
     * cached result 123.
     */
    private var cleaning = false

    /**
     * Resets per-run state, checks cache freshness, builds readyListener and records startTime. It
     * then launches either the cached FULL_SCAN or the scan starter, then every listener, then the
     * full scanner, whose finish chains the config registry. Every result reaches callback through
     * readyListener.
     */
    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        cleaning = false
        // A new latch is made for each run, because the previous one may already be at zero and
        // would let FULL_SCAN skip its wait.
        latch = CountDownLatch(1)
        var loaded = true

        // Only these eight ids decide reuse. The FULL_SCAN merge below also reads 124, 111, 112,
        // 113, 115, 118 and 122, and whether those exist has no effect here.
        val c103 = ScanResultCache.get(103)
        val c125 = ScanResultCache.get(125)
        val c126 = ScanResultCache.get(126)
        val c101 = ScanResultCache.get(101)
        val c110 = ScanResultCache.get(110)
        val c119 = ScanResultCache.get(119)
        val c127 = ScanResultCache.get(127)
        val c105 = ScanResultCache.get(105)

        // all cached results are present
        val cached = c103 != null && c125 != null && c126 != null && c101 != null && c110 != null && c119 != null && c127 != null && c105 != null
        // Each entry's limit is compared with scanCount. Example: scanCount 5 with every limit 8
        // except c110 at 4 gives 5 > 4, so loaded becomes false and the starter scans fresh. A
        // limit equal to scanCount still counts as fresh.
        val scanElapsed = ScanController.scanCount

        // The !! only runs once cached is true, since && short-circuits and cached has already
        // null-checked all eight.
        if (cached && (scanElapsed > c103!!.limit
            || scanElapsed > c125!!.limit
            || scanElapsed > c126!!.limit
            || scanElapsed > c101!!.limit
            ||  scanElapsed > c110!!.limit
            || scanElapsed > c119!!.limit
            ||  scanElapsed > c127!!.limit
            ||  scanElapsed > c105!!.limit)
        ) {
            loaded = false
        }

        // Single sink for every scanner in this run. It passes progress through, counts down the
        // latch on MEDIA, LOG or DUPLICATE, and for FULL_SCAN waits, then rebuilds and reports the
        // merged cached results. MEDIA, LOG, DUPLICATE and any type not named in the second when
        // never reach callback.onResult.
        val readyListener = object : ScanCallbacks() {

            /**
             @param scanType 扫描类型
             @param internalScanType 扫描内部类型
             @param errCode 函数调用结果
             @param scanPath 扫描路径
             @param totalFile 扫描文件总数
             */
            override fun onScanning(
                scanType: ScanType,
                internalScanType: CacheType,
                errCode: Int,
                scanPath: String,
                totalFile: Long,
                bundle: Bundle?
            ) {
                callback.onProgress(scanType, internalScanType, errCode, scanPath, totalFile, bundle)
            }
            /**
             接收扫描结果
             @param scanType 扫描类型
             @param internalScanType 扫描内部类型
             @param results 扫描结果
             */
            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                results: TypedScanResult?,
                bundle: Bundle?
            ) {
                // This when only handles timing and the next one does the reporting. So a
                // FULL_SCAN result is still reported when the wait ends by timeout.
                when(internalScanType){
                    CacheType.MEDIA, CacheType.LOG, CacheType.DUPLICATE -> latch.countDown()
                    CacheType.FULL_SCAN -> {
                        // Example: FULL_SCAN finishes 2500 ms after startTime, so it waits at most
                        // 4500 ms and returns sooner if the latch reaches zero. At 7200 ms it goes
                        // straight on. The wait blocks whichever thread delivered this callback.
                        val elapsed = SystemClock.elapsedRealtime() - startTime
                        if (elapsed < 7000) {
                            val remain = 7000 - elapsed
                            try {
                                // A false return on timeout is ignored, and an interrupt also ends
                                // the wait. Either way the merge below proceeds.
                                latch.await(remain, TimeUnit.MILLISECONDS)
                            } catch (_: InterruptedException) {
                            }
                        }
                    }
                    else -> {}
                }

                // The listed types are forwarded with their results untouched. FULL_SCAN does not
                // read its results argument and instead emits one merged result per cached id.
                when (internalScanType) {
                    CacheType.SYSTEM_GARBAGE,  // 系统垃圾
                    CacheType.SYSTEM_CACHE,  // 系统缓存
                    CacheType.ADV,  //广告扫描
                    CacheType.RESIDUAL,   // 卸载残留
                    CacheType.SDCARD_CACHE,
                    CacheType.MEMORY,  // 内存加速
                    CacheType.MORE

                        -> callback.onResult(scanType, internalScanType, results, bundle)

                    CacheType.FULL_SCAN -> {
                        run {
                            // The same steps repeat for each id below, each with its own ScanCache
                            // queue: take the cached result or an empty one, append queued items
                            // whose path is not already present, recompute uniqueItems, and
                            // report. Example: cached paths [a, b] and queue [b, c, c]; b is
                            // skipped, but c is added twice because the check uses the snapshot.
                            // items becomes [a, b, c, c], and uniqueItems comes from dedupe over
                            // all four.
                            val result = ScanResultCache.get(103) ?: TypedScanResult(103)
                            // The check runs against the items present before merging. Because
                            // this is a copy, adding to result.items does not disturb the list
                            // being iterated.
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue1) {
                                var items = false
                                // This inner result shadows the outer one: it is one snapshot
                                // item, while the outer TypedScanResult receives the add. The loop
                                // does not stop at the first match, so the cost is queue size
                                // times snapshot size.
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                // The item is added to the object that get returned or to the new
                                // empty one, not to the snapshot.
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            // Every merged result is reported with internalScanType FULL_SCAN. The
                            // id each was built from is the only thing that tells the calls apart.
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(125) ?: TypedScanResult(125)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue2) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(126) ?: TypedScanResult(126)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue3) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(101) ?: TypedScanResult(101)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue8) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            // Id 124 is not one of the eight reuse checks. When it is absent from
                            // the cache, the empty TypedScanResult(124) is filled only from
                            // queue4.
                            val result = ScanResultCache.get(124) ?: TypedScanResult(124)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue4) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(110) ?: TypedScanResult(110)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue10) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(105) ?: TypedScanResult(105)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue6) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(111) ?: TypedScanResult(111)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue7) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(112) ?: TypedScanResult(112)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue9) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(113) ?: TypedScanResult(113)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue11) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(115) ?: TypedScanResult(115)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue12) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(118) ?: TypedScanResult(118)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue13) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(119) ?: TypedScanResult(119)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue14) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }
                        run {
                            val result = ScanResultCache.get(122) ?: TypedScanResult(122)
                            val list = ArrayList(result.items)
                            for (v in ScanCache.queue5) {
                                var items = false
                                for (result in list) {
                                    if (v.path == result.path) items = true
                                }
                                if (!items) result.items.add(v)
                            }
                            result.uniqueItems = dedupe(result.items)
                            callback.onResult(scanType, internalScanType, result, bundle)
                        }


                        // This result is merged through its map. putAll lets entries from map1
                        // replace existing values under the same key.
                        val result = ScanResultCache.get(127) ?: TypedScanResult(127)
                        // map1 is merged into groupedItems, but uniqueItems is rebuilt from items,
                        // which this block leaves unchanged.
                        val items = result.groupedItems
                        items.putAll(ScanCache.map1)
                        result.uniqueItems = dedupe(result.items)
                        callback.onResult(scanType, internalScanType, result, bundle)

                        // Must come after every queue and map1 has been read above; resetting
                        // earlier would lose the queued items.
                        ScanCache.instance.clearAll()
                        // The result passed on is the 127 one from just above, because the per-id
                        // results went out of scope with their run blocks. context!! throws if
                        // ScanController.context is null.
                        if(scanType != ScanType.DUPLICATE_FILE){
                            DuplicateScanner.INSTANCE.scan(ScanController.context!! , result)
                        }
                    }
                    else ->{}


                }
            }
        }

        // The FULL_SCAN wait window is measured from here, before the starter or the cached
        // FULL_SCAN and the listeners start.
        startTime = SystemClock.elapsedRealtime()
        // Reuse happens only when all eight entries exist and none is past its limit. The call
        // passes null results, which the FULL_SCAN branch does not read, and runs on
        // Dispatchers.IO so the wait of up to seven seconds does not hold the calling thread.
        if(cached && loaded){
            AppScope.scope().launch(Dispatchers.IO) {
                readyListener.onResult(scanType, CacheType.FULL_SCAN, null, ScanBundles.create(true))
            }
        } else {
            // Otherwise the starter scans and reports through the same readyListener as the
            // listeners.
            AppRegistry.getScanStarter().execScan(scanType, readyListener)
        }

        // Listeners run whether or not the cached path was taken.
        for (v in listeners) {
            v.execScan(scanType, readyListener)
        }
        // The full scanner gets a wrapper rather than readyListener directly, so its finish can
        // chain a follow-up step. Its progress still goes to the same sink.
        AppRegistry.getFullScanner().execScan(scanType, object : ScanCallbacks() {


            /**
             @param scanType 扫描类型
             @param internalScanType 扫描内部类型
             @param errCode 函数调用结果
             @param scanPath 扫描路径
             @param totalFile 扫描文件总数
             */
            override fun onScanning(
                scanType: ScanType,
                internalScanType: CacheType,
                errCode: Int,
                scanPath: String,
                totalFile: Long,
                bundle: Bundle?
            ) {
                readyListener.onProgress(scanType, internalScanType, errCode, scanPath, totalFile, bundle)
            }
            /**
             接收扫描结果
             @param scanType 扫描类型
             @param internalScanType 扫描内部类型
             @param results 扫描结果
             */
            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                results: TypedScanResult?,
                bundle: Bundle?
            ) {
                // Forwarded first, so the caller sees the full scanner's result before the config
                // registry starts or the 123 result is sent.
                readyListener.onResult(scanType, internalScanType, results, bundle)

                // After a plain start, cleaning is false and the config registry scans with
                // readyListener as its sink.
                if (!cleaning) {
                    AppRegistry.getConfigRegistry().execScan(scanType, readyListener)
                } else {
                    // Cached 123 is reported as SYSTEM_GARBAGE only when it has items. If it is
                    // missing or empty, an empty TypedScanResult(123) with a null bundle goes out
                    // instead, so this path always sends exactly one SYSTEM_GARBAGE report.
                    val cache123 = ScanResultCache.get(123)
                    cache123?.let {
                        if (it.items.isNotEmpty()) {
                            readyListener.onResult(scanType, CacheType.SYSTEM_GARBAGE, it, ScanBundles.create(true))
                            return@onScanFinished
                        }
                    }
                    readyListener.onResult(scanType, CacheType.SYSTEM_GARBAGE, TypedScanResult(123), null)
                }
            }
        })


    }

    /**
     * Count is 1, so the first MEDIA, LOG or DUPLICATE result releases any FULL_SCAN wait. It is
     * made anew by start, so each run waits.
     */
    private var latch = CountDownLatch(1)

}
