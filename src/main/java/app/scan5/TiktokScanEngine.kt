/*
 * Scans two packages together with a RuleScanner, or reports a cached result stored under key 132
 * instead. start wraps the caller's callbacks so per-item progress and the final result reach it
 * as onScanFound and onScanComplete. validate cancels the shared scanner, which stops any scan in
 * progress.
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

/**
 * TikTok/Musically 통합 정밀 스캔 엔진 — RuleScanner 기반 스캔
 * ScanResultCache에 결과가 있으면 그 결과를 재사용.
 */
object TiktokScanEngine : ScanListener {
  /**
   * This single scanner instance is reused across calls, which is what lets validate cancel a
   * running scan.
   */
  private val scanner = RuleScanner(false)

  override fun start(scanType: ScanType, callback: ScanCallbacks) {
    val cb = object : ScanCallbacks() {
      override fun onScanning(s: ScanType, it: CacheType, r: Int, p: String, i: Long, b: Bundle?) {
        callback.onScanFound(s, it, r, p, i, b)
      }

      override fun onScanFinished(s: ScanType, it: CacheType, result: TypedScanResult?, b: Bundle?) {
        callback.onScanComplete(s, it, result, b)
      }
    }

    // 캐시 히트: 캐시된 결과가 있으면 파일 스캔 스킵
    val cached = ScanResultCache.INSTANCE.get(132)
    // A null or empty cached result falls through to scanning the files.
    if (cached != null && cached.items.isNotEmpty()) {
      // A cache hit reports completion asynchronously with SDCARD_CACHE, whatever the requested
      // scanType.
      AppScope.scope.launch(Dispatchers.IO) {
        callback.onScanComplete(scanType, CacheType.SDCARD_CACHE, cached, ScanBundles.create(true))
      }
      return
    }

    // A missing context ends start silently, with no completion callback.
    val ctx = ScanController.context ?: return
    scanner.scanPackages(
        ctx,
        arrayOf("com.ss.android.ugc.trill", "com.zhiliaoapp.musically"),
        scanType,
        cb,
        132
    )
  }

  override fun validate(scanType: ScanType) {
    scanner.cancel()
  }
}
