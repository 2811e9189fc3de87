/*
 * Scans the com.google.android.youtube package with a rule-based scanner and reports to a caller's
 * ScanCallbacks. A cached, non-empty result under id 136 is sent straight to onCacheHit on the IO
 * dispatcher instead of scanning. Otherwise the scanner's progress and finish events are forwarded
 * through a wrapper that maps onScanning to onFound and onScanFinished to onCacheHit.
 */
package app.scan5

import android.os.Bundle
import app.clean.ScanController
import app.clean.junk.ScanBundles
import app.clean.scan.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.util2.AppScope
import app.scan.core.ScanResultCache
import app.scan.core.TypedScanResult
import app.cache6.RuleScanner

/**
 * YoutubeScanEngine: scan engine for com.google.android.youtube.
 */
object YoutubeScanEngine : ScanListener {

    /**
     * A single object-wide scanner, so validate can stop the scan started by any earlier start
     * call.
     */
    private val scanner =
        RuleScanner(slowMode = false)

    override fun validate(scanType: ScanType) {
        scanner.stop()
    }

    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        val wrapper = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: CacheType,
                index: Int,
                scanPath: String,
                time: Long,
                bundle: Bundle?
            ) {
                callback.onFound(
                    scanType = scanType,
                    internalScanType = internalScanType,
                    index = index,
                    scanPath = scanPath,
                    time = time,
                    bundle = bundle
                )
            }
            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onCacheHit(scanType, internalScanType, result, bundle)
            }
        }

        // Id 136 is used both to read the cache and as the rId for the scan. A hit needs a
        // non-null entry with at least one result.
        val cached = ScanResultCache.INSTANCE.get(136)
        if (cached != null && cached.results.isNotEmpty()) {
            // Cached results are reported straight to the caller's callback
            AppScope.scope().launch(Dispatchers.IO) {
                callback.onCacheHit(
                    scanType = scanType,
                    internalScanType = CacheType.SDCARD_CACHE,
                    result = cached,
                    bundle = ScanBundles.create(true)
                )
            }
            // Returning here skips the scan entirely. The callback is fired later from the
            // launched coroutine, after start has already returned.
            return
        }

        // With a null context the method ends silently, and no callback is ever invoked.
        val ctx = ScanController.context ?: return
        scanner.scan(
            context = ctx,
            packageName = "com.google.android.youtube",
            scanType = scanType,
            callbacks = wrapper,
            rId = 136
        )
    }
}
