/*
 * Scans com.facebook.katana for cleanable data with a shared RuleScanner, or answers from
 * ScanResultCache when key 117 holds a non-empty result; validate stops the running scan.
 */
package app.scan5

import android.os.Bundle
import app.cache6.RuleScanner
import app.clean.junk.ScanBundles
import app.clean.ScanController
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.scan.core.ScanResultCache
import app.scan.core.TypedScanResult
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FaceBookScanEngine : ScanListener {
    /**
     * Held in the object so validate stops the same scanner that start used.
     */
    @JvmField
    val ruleScanner = RuleScanner(false)

    override fun validate(scanType: ScanType) {
        ruleScanner.stop()
    }

    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        // Renames the scanner's events to the caller's onScanUpdate and onScanComplete, passing
        // every argument through unchanged.
        val wrapper = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: CacheType,
                index: Int,
                scanPath: String,
                size: Long,
                bundle: Bundle?
            ) {
                callback.onScanUpdate(scanType, internalScanType, index, scanPath, size, bundle)
            }

            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onScanComplete(scanType, internalScanType, result, bundle)
            }
        }

        // A non-empty cached result is delivered directly instead of rescanning.
        val cached = ScanResultCache.INSTANCE.get(117)
        if (cached != null && cached.items.isNotEmpty()) {
            // Runs on an IO coroutine, so start can return before onScanComplete fires on another
            // thread.
            AppScope.scope().launch(Dispatchers.IO) {
                callback.onScanComplete(
                    scanType,
                    CacheType.SDCARD_CACHE,
                    cached,
                    ScanBundles.build(true)
                )
            }
            return
        }

        // A null context ends start silently, and the caller gets no completion callback.
        val context = ScanController.context ?: return
        // 117 matches the cache key read above.
        ruleScanner.scan(
            context,
            "com.facebook.katana",
            scanType,
            wrapper,
            117
        )
    }
}
