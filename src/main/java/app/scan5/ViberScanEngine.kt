/*
 * Scans the com.viber.voip package with a rule-based scanner and relays progress and results to
 * the caller's ScanCallbacks. start first looks up ScanResultCache under id 131. A non-empty entry
 * is delivered asynchronously and no scan runs. Otherwise the scanner gets a wrapper that turns
 * onScanning into onFound and onScanFinished into onCacheHit.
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
 * ViberScanEngine: scan engine for com.viber.voip.
 */
object ViberScanEngine : ScanListener {

    /**
     * One scanner is shared by every call on this object, so validate stops whatever scan start
     * last launched.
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

        // The same id 131 is the cache key here and the rId passed to the scanner below. A null
        // entry, or one with no results, falls through to a fresh scan.
        val cached = ScanResultCache.INSTANCE.get(131)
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
            return
        }

        // If no context is available, start returns without calling the callback, so the caller
        // gets neither progress nor a finish report.
        val ctx = ScanController.context ?: return
        scanner.scan(
            context = ctx,
            packageName = "com.viber.voip",
            scanType = scanType,
            callbacks = wrapper,
            rId = 131
        )
    }
}
