/*
 * Runs a residual-file scan on a background thread, or replays cached results, and reports two
 * typed results to the caller. It reports type 108 (residual files) first and then type 107
 * (leftover directories), each through the caller's `onComplete` under `CacheType.RESIDUAL` and
 * `CacheType.ADV`. The static `residualScanner` is the one instance shared by the scan thread and
 * `validate`, so clearing its `running` flag affects a scan already in progress.
 */
package app.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;

import app.scan.core.ExternalStorageItem;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.scan.core.TypedScanResult;
import app.residual.ResidualScanner;
import app.scan5.ScanListener;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.util2.AppStorageHelper;
import app.util2.FileSystemUtils;
import app.util2.WaitNotifier;
import app.clean.ScanController;
import app.clean.junk.ScanBundles;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

public final class DeviceInfo implements ScanListener {
   public static final DeviceInfo INSTANCE = new DeviceInfo();
   public static final ResidualScanner residualScanner = new ResidualScanner();
   public static boolean residualInProgress;

   @Override
   public void validate(ScanType scanType) {
      // Writes to the static scanner that the scan thread is using, so this also reaches a scan
      // already started on "scan-residual".
      residualScanner.running = false;
   }

   @Override
   public void start(final ScanType scanType, final ScanCallbacks callback) {
      final Context context = ScanController.getContext();
      // With no controller context, nothing is scanned and the caller gets no callback at all.
      if (context != null) {
         // Wraps the caller's callback so that progress from the scanner is dropped, while a
         // finished scan clears `residualInProgress` before passing the result on.
         final ScanCallbacks internalCallback = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int progress, String scanPath, long scanSize, Bundle extra) {
               // Progress is not forwarded
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult result, Bundle extra) {
               DeviceInfo.residualInProgress = false;
               callback.onComplete(scanType, internalScanType, result, extra);
            }
         };
         TypedScanResult cachedAdv = ScanResultCache.INSTANCE.get(107);
         TypedScanResult cachedResidual = ScanResultCache.INSTANCE.get(108);
         // The cache is used only when both types are present; for example, a cached 107 with a
         // missing 108 still triggers a full rescan.
         boolean useCache = cachedAdv != null && cachedResidual != null;
         SystemClock.elapsedRealtime();
         if (useCache) {
            // Replays in the same order as a fresh scan: residual first, then adv.
            callback.onComplete(scanType, CacheType.RESIDUAL, cachedResidual, ScanBundles.create(true));
            callback.onComplete(scanType, CacheType.ADV, cachedAdv, ScanBundles.create(true));
         } else {
            Function0<Unit> residualTask = new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  List<String> storagePaths = AppStorageHelper.listPackageNames(context);
                  List<ExternalStorageItem> volumes = StorageVolumes.getVolumes(context);
                  WaitNotifier notifier = new WaitNotifier();
                  // One pass over all volumes returns both results: `files` feeds the residual
                  // result and `dirs` feeds the adv result.
                  ResidualScanner.LeveledDir scanResult = DeviceInfo.residualScanner.scan(context, volumes, storagePaths, notifier, internalCallback, scanType);
                  TypedScanResult residualResult = new TypedScanResult(108);
                  residualResult.items.addAll(scanResult.files);
                  // The total is computed only after every item has been added, so it covers the
                  // whole list.
                  residualResult.totalSize = FileSystemUtils.INSTANCE.totalSize(residualResult.items);
                  SystemClock.elapsedRealtime();
                  internalCallback.onComplete(scanType, CacheType.RESIDUAL, residualResult, null);
                  TypedScanResult advResult = new TypedScanResult(107);
                  advResult.items.addAll(scanResult.dirs);
                  advResult.totalSize = FileSystemUtils.INSTANCE.totalSize(advResult.items);
                  SystemClock.elapsedRealtime();
                  internalCallback.onComplete(scanType, CacheType.ADV, advResult, null);
                  return Unit.INSTANCE;
               }
            };
            // Starts a new non-daemon thread named "scan-residual" with default priority
            ThreadsKt.thread(true, false, null, "scan-residual", -1, residualTask);
         }
      }

   }
}
