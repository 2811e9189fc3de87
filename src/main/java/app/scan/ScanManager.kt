/*
 * Answers scan requests by replaying a cached system-cache result or by launching a background
 * scan. A stored result with a positive timestamp goes straight to the caller's onScanFinished.
 * Otherwise, given a ScanController context, start runs scanSystemCache on the IO dispatcher
 * through jobHolder, unless a job is still active.
 */
package app.scan

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.clean.junk.ScanBundles
import app.clean.ScanController
import app.clean.scan.ScanType
import app.job.LeveledDir
import app.job.scanSystemCache
import app.scan.core.ScanResultCache
import app.scan.core.TypedScanResult
import app.scan5.ScanListener
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ScanManager : ScanListener {

    /**
     * Shared by validate and start: validate sets its started flag, start resets the flag before
     * launching, and its job field tells start whether a scan is active.
     */
    @JvmField
    val jobHolder = LeveledDir()

    @JvmField
    var resultPending = false

    override fun validate(scanType: ScanType) {
        jobHolder.started.set(true)
    }

    override fun start(scanType: ScanType, callback: ScanCallbacks) {

        // Passes every callback through unchanged; only onScanFinished adds a step, clearing
        // resultPending before the caller sees the result.
        val wrapped = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: CacheType,
                percent: Int,
                scanPath: String,
                eta: Long,
                stats: Bundle?
            ) {
                callback.onScanning(scanType, internalScanType, percent, scanPath, eta, stats)
            }

            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                result: TypedScanResult?,
                stats: Bundle?
            ) {
                resultPending = false
                callback.onScanFinished(scanType, internalScanType, result, stats)
            }
        }

        val scanResult = ScanResultCache.instance.get(109)
        // An entry with timestamp 0 is ignored, so a fresh scan runs.
        val hasCache = scanResult != null && scanResult.timestamp > 0
        SystemClock.elapsedRealtime()

        // A cached system-cache result is delivered directly without starting a new scan
        if (hasCache) {
            callback.onScanFinished(scanType, CacheType.SYSTEM_CACHE, scanResult, ScanBundles.INSTANCE.dataFromCache(true))
            return
        }

        // Without a context, no scan starts and the caller gets no callback.
        val context: Context = ScanController.context ?: return

        // A null or finished job counts as not running. A second start during an active scan
        // launches nothing, and its callback is not handed to the running job.
        val isRunning = jobHolder.job?.isActive == true
        if (!isRunning) {
            jobHolder.started.set(false)
            jobHolder.job = AppScope.scope().launch(Dispatchers.IO) {
                scanSystemCache(context, jobHolder, wrapped, scanType)
            }
        }
    }

}
