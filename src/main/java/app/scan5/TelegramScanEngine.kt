/*
 * Provides one scan source for a fixed app package. start either replays a non-empty cached result
 * or runs the shared rule scanner, passing its progress and final result on to the caller's
 * callbacks. validate cancels whatever scan that same scanner is running, so it can stop a scan
 * begun by an earlier start call.
 */
package app.scan5

import android.os.Bundle
import app.cache6.RuleScanner
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.clean.ScanController
import app.clean.junk.ScanBundles
import app.clean.scan.ScanType
import app.scan.core.ScanResultCache
import app.scan.core.TypedScanResult
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TelegramScanEngine : ScanListener {
    /**
     * One scanner lives in this singleton, so every start call and every cancel act on the same
     * instance.
     */
    private val ruleScanner = RuleScanner(false)

    override fun validate(scanType: ScanType) {
        ruleScanner.cancel()
    }



    /**
     * Reports a non-empty cached result for key 130 if there is one,
     * otherwise scans the Telegram package with the rule scanner.
     */
    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        val cached = ScanResultCache.INSTANCE.get(130)
        // An empty cached list counts as no cache, so the code falls through to a fresh scan.
        if (cached != null && cached.items.isNotEmpty()) {
            // The callback runs later on the IO dispatcher, so start returns before the caller
            // hears anything.
            AppScope.scope().launch(Dispatchers.IO) {
                callback.onCachedResult(scanType, CacheType.SDCARD_CACHE, cached, ScanBundles.build(true))
            }
            return
        }
        // Without a context, start returns and never invokes the callback.
        val ctx = ScanController.context ?: return
        // Maps scanner events onto the caller's callbacks: the finished result goes to
        // onCachedResult and each progress step goes to onScanResult.
        ruleScanner.scan(ctx, "org.telegram.messenger", scanType, object : ScanCallbacks() {
            override fun onScanFinished(
                scanType: ScanType,
                internalScanType: CacheType,
                scanResult: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onCachedResult(scanType, internalScanType, scanResult, bundle)
            }

            override fun onScanning(
                scanType: ScanType, internalScanType: CacheType, size: Int,
                scanPath: String, duration: Long, bundle: Bundle?
            ) {
                callback.onScanResult(scanType, internalScanType, size, scanPath, duration, bundle)
            }
        }, 130)
    }

}
