/*
 * Scans one package's files with a RuleScanner, or reports a cached result stored under key 128
 * instead. start wraps the caller's callbacks so scanner progress and completion reach it as
 * onScanFound and onScanComplete. validate cancels the shared scanner.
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
 * LINE 정밀 스캔 엔진 — RuleScanner 기반 스캔
 * ScanResultCache에 결과가 있으면 그 결과를 재사용.
 */
object LineScanEngine : ScanListener {
  /**
   * A single scanner serves every start call, so cancel stops whichever scan it is running.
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
    val cached = ScanResultCache.INSTANCE.get(128)
    // A cached result with no items counts as a miss and leads to a fresh scan.
    if (cached != null && cached.items.isNotEmpty()) {
      // On a hit, completion arrives on an IO coroutine, possibly after start has returned.
      AppScope.scope.launch(Dispatchers.IO) {
        callback.onScanComplete(scanType, CacheType.SDCARD_CACHE, cached, ScanBundles.create(true))
      }
      return
    }

    // With no context, start returns and no callback ever fires.
    val ctx = ScanController.context ?: return
    scanner.scanPackage(ctx, "jp.naver.line.android", scanType, cb, 128)
  }

  override fun validate(scanType: ScanType) {
    scanner.cancel()
  }
}
