package app.scan

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.clean.junk.ScanBundles
import app.clean.ScanController
import app.clean.scan.ScanType
import app.job.JobHolder
import app.job.SystemCacheScanCoroutine
import app.scan.core.ScanResultCache
import app.scan.core.TypedScanResult
import app.scan5.ScanListener
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ScanManager : ScanListener {

    @JvmField
    val jobHolder = JobHolder()

    @JvmField
    var resultPending = false

    override fun onScanStart(scanType: ScanType) {
        jobHolder.running.set(true)
    }

    override fun startScan(scanType: ScanType, callback: ScanCallbacks) {

        val wrapped = object : ScanCallbacks() {
            override fun onProgress(
                scanType: ScanType,
                internalScanType: CacheType,
                percent: Int,
                scanPath: String,
                eta: Long,
                stats: Bundle?
            ) {
                callback.onProgress(scanType, internalScanType, percent, scanPath, eta, stats)
            }

            override fun onComplete(
                scanType: ScanType,
                internalScanType: CacheType,
                result: TypedScanResult?,
                stats: Bundle?
            ) {
                // Clear the pending flag before forwarding, so the caller's completion handler
                // already sees it cleared.
                resultPending = false
                callback.onComplete(scanType, internalScanType, result, stats)
            }
        }

        val scanResult = ScanResultCache.get(109)
        // A timestamp of zero or less counts as no cached result, so a fresh scan is started.
        val hasCache = scanResult != null && scanResult.timestamp > 0
        SystemClock.elapsedRealtime()

        // A cached system-cache result is delivered directly without starting a new scan
        if (hasCache) {
            callback.onComplete(scanType, CacheType.SYSTEM_CACHE, scanResult, ScanBundles.build(true))
            return
        }

        // Without a context, return with no callback at all, so the caller is never notified.
        val context: Context = ScanController.context ?: return

        // Only one scan job runs at a time. A call made while the job is active starts nothing,
        // and its callback never receives progress or completion.
        val isRunning = jobHolder.job?.isActive == true
        if (!isRunning) {
            // Reset to false here. onScanStart sets it back to true once the new scan begins.
            jobHolder.running.set(false)
            jobHolder.job = AppScope.scope().launch(Dispatchers.IO) {
                SystemCacheScanCoroutine(context, jobHolder, wrapped, scanType)
            }
        }
    }

}
