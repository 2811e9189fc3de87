/*
 * Serves document scan results: validate only raises the prepared flag, while start clears it and
 * then either runs a fresh scan on a new named thread or, when the result cache already holds an
 * entry, hands that entry straight to the callback from an IO coroutine.
 */
package app.scan5

import app.clean.junk.ScanBundles
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.scan.core.ScanResultCache
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.concurrent.thread

object DocumentScanEngine : ScanListener {
    override fun validate(scanType: ScanType) {
        prepared = true
    }

    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        prepared = false
        val cache = ScanResultCache.INSTANCE.get(119)
        // A cache hit skips scanning entirely; the cached value is reported under
        // CacheType.DOCUMENT.
        if (cache == null) {
            // No cached result: run a fresh scan on a dedicated thread
            thread(
                name = "scan-document",
                block = AppConfig2(callback, scanType)
            )
        } else AppScope.get().launch(Dispatchers.IO) {
            callback.onResult(
                scanType,
                CacheType.DOCUMENT,
                cache,
                ScanBundles.create(true)
            )
        }
    }

    /**
     * True from a validate call until the next start call.
     */
    var prepared = false
}
