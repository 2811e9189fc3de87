/*
 * Routes scan reports to two abstract hooks that subclasses implement: onScanning for progress and
 * onScanFinished for a finished result. report and onProgress forward their arguments unchanged to
 * onScanning. onResult and onComplete do the same for onScanFinished. onScanning$default is a
 * static form of onScanning that lets the caller omit bundle.
 */
package app.cleaner.scan;

import android.os.Bundle;

import app.clean.scan.ScanType;
import app.scan.core.TypedScanResult;

public abstract class ScanCallbacks {

  public abstract void onScanning(
      ScanType scanType,
      CacheType cacheType,
      int type,
      String parentPath,
      long totalSize,
      Bundle bundle);

  public void report(ScanType scanType, CacheType cacheType, int type, String parentPath, long totalSize, Bundle bundle) {
    onScanning(scanType, cacheType, type, parentPath, totalSize, bundle);
  }

  public void onProgress(ScanType scanType, CacheType cacheType, int type, String parentPath, long totalSize, Bundle bundle) {
    onScanning(scanType, cacheType, type, parentPath, totalSize, bundle);
  }

  public abstract void onScanFinished(
      ScanType scanType,
      CacheType cacheType,
      TypedScanResult entry,
      Bundle bundle);

  public void onResult(ScanType scanType, CacheType cacheType, TypedScanResult entry, Bundle bundle) {
    onScanFinished(scanType, cacheType, entry, bundle);
  }

  public void onComplete(ScanType scanType, CacheType cacheType, TypedScanResult entry, Bundle bundle) {
    onScanFinished(scanType, cacheType, entry, bundle);
  }

  /**
   * defaultMask has one bit per parameter; bit 32 (1 << 5) is the sixth one, bundle. Other bits
   * change nothing here. The final call is virtual, so a subclass override still receives it.
   */
  public static /* synthetic */ void onScanning$default(
      ScanCallbacks callbacks,
      ScanType scanType,
      CacheType cacheType,
      int type,
      String parentPath,
      long totalSize,
      Bundle bundle,
      int defaultMask,
      Object marker) {
    // A non-null marker means a super call with default arguments, which this form rejects by
    // throwing.
    if (marker != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: onScanning");
    } else {
      // 第 6 个参数未传时 bundle 取默认值 null
      if ((defaultMask & 32) != 0) {
        bundle = null;
      }

      callbacks.onScanning(scanType, cacheType, type, parentPath, totalSize, bundle);
    }
  }
}
