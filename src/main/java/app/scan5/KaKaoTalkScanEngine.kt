/*
 * Runs the shared rule-based scan over com.kakao.talk and reports progress and completion through
 * the caller's ScanCallbacks, unless ScanResultCache already holds a non-empty result under key
 * 129, which is handed back instead. The object's single RuleScanner is what validate stops, so a
 * cancel reaches the scan that start began.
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

object KaKaoTalkScanEngine :
    ScanListener {
    @JvmField
    val ruleScanner: RuleScanner = RuleScanner(false)

    override fun validate(scanType: ScanType) {
        ruleScanner.stop()
    }

    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        // Adapter that forwards onScanning to onScanUpdate and onScanFinished to onScanComplete
        // unchanged.
        val wrapper: ScanCallbacks =
            object : ScanCallbacks() {
                override fun onScanning(
                    scanType: ScanType,
                    internalScanType: CacheType,
                    index: Int,
                    scanPath: String,
                    size: Long,
                    bundle: Bundle?
                ) {
                    callback.onScanUpdate(
                        scanType,
                        internalScanType,
                        index,
                        scanPath,
                        size,
                        bundle
                    )
                }

                override fun onScanFinished(
                    scanType: ScanType,
                    internalScanType: CacheType,
                    result: TypedScanResult?,
                    bundle: Bundle?
                ) {
                    callback.onScanComplete(
                        scanType,
                        internalScanType,
                        result,
                        bundle
                    )
                }
            }

        // A non-empty cached result is delivered directly instead of rescanning.
        val cached: TypedScanResult? = ScanResultCache.INSTANCE.get(129)
        if (cached != null && !cached.items.isEmpty()) {
            // The cached result is reported as SDCARD_CACHE with ScanBundles.build(true),
            // asynchronously on Dispatchers.IO, possibly after start has returned.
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

        val context = ScanController.context
        // No context means no scan and no callback at all.
        if (context == null) return

        // Reuses 129, the same key the cache lookup used.
        ruleScanner.scan(
            context, "com.kakao.talk", scanType,
            wrapper, 129
        )
    }
}
