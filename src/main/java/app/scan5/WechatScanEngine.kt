/*
 * Scans one app package by rules, or reports a cached result in place of a scan. start checks
 * ScanResultCache under key 120. A non-empty entry is sent directly to the caller's onScanDone.
 * Otherwise the shared RuleScanner scans through a WechatScanCallbackWrapper. validate stops that
 * scanner.
 */
package app.scan5

import app.cache6.RuleScanner
import app.clean.ScanController
import app.clean.junk.ScanBundles
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.ScanCallbacks
import app.scan.core.ScanResultCache
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object WechatScanEngine : ScanListener {

    private val ruleScanner = RuleScanner(false)

    override fun validate(scanType: ScanType) {
        ruleScanner.stop()
    }

    override fun start(scanType: ScanType, callback: ScanCallbacks) {
        val engineCallback = WechatScanCallbackWrapper(callback)

        // Report cached results instead of scanning again when there are any
        val cached = ScanResultCache.INSTANCE.get(120)
        // Both a missing entry and one whose results list is empty lead to a new scan.
        if (cached != null && cached.results.isNotEmpty()) {
            // Runs later on an IO coroutine, so start has already returned, and the unwrapped
            // callback receives it.
            AppScope.get().launch(Dispatchers.IO) {
                val bundle = ScanBundles.create(true)
                callback.onScanDone(scanType, CacheType.SDCARD_CACHE, cached, bundle)
            }
            return
        }

        // Without a context, start exits and no callback is ever made.
        val ctx = ScanController.context ?: return
        ruleScanner.scan(ctx, "com.tencent.mm", scanType, engineCallback, 120)
    }
}
