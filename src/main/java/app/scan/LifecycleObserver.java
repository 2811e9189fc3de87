/*
 * Produces the system-garbage scan result (type 123), either from the cache or by running a rule
 * scanner with a fixed rule name. A wrapping callback forwards progress unchanged. On completion
 * it merges the result, replaces the first top-level entry with its children, and marks the leaves
 * through `walkItems` before reporting under `CacheType.SYSTEM_GARBAGE`.
 */
package app.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.cache6.RuleScanner;
import app.scan.core.FileEntry;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;
import app.scan5.ScanListener;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.util2.ResultMerger;
import app.clean.ScanController;
import app.clean.junk.ScanBundles;
import app.clean.scan.ScanType;

public final class LifecycleObserver implements ScanListener {
   public static final LifecycleObserver INSTANCE = new LifecycleObserver();
   public static final RuleScanner ruleScanner = new RuleScanner(false);

   @Override
   public void validate(ScanType scanType) {
      // Stops the shared static rule scanner, which is the same instance that `start` uses.
      ruleScanner.stop();
   }

   @Override
   public void start(final ScanType scanType, final ScanCallbacks callback) {
      ScanCallbacks internalCallback = new ScanCallbacks() {
         @Override
         public void onScanning(ScanType outerScanType, CacheType internalScanType, int progress, String scanPath, long scanSize, Bundle extra) {
            callback.onProgress(outerScanType, internalScanType, progress, scanPath, scanSize, extra);
         }

         @Override
         public void onScanFinished(ScanType outerScanType, CacheType internalScanType, TypedScanResult result, Bundle extra) {
            // A null result skips all reshaping but is still reported on the last line below.
            if (result != null) {
               ResultMerger.merge(result);
               ArrayList<FileEntry> items = result.items;
               if (!items.isEmpty()) {
                  // Replace the single top-level entry by its children
                  ArrayList<FileEntry> topLevelConfig = items.get(0).children;
                  // If the first entry has null children, the items are left exactly as merged and
                  // no depth is set.
                  if (topLevelConfig != null) {
                     result.items.clear();
                     result.items.addAll(topLevelConfig);
                     LifecycleObserver observer = LifecycleObserver.INSTANCE;
                     Iterator<FileEntry> iterator = topLevelConfig.iterator();
                     observer.walkItems(iterator);
                  }
               }
            }

            callback.onComplete(outerScanType, CacheType.SYSTEM_GARBAGE, result, extra);
         }
      };
      TypedScanResult cachedResult = ScanResultCache.INSTANCE.get(123);
      SystemClock.elapsedRealtime();
      // A cached result is passed on as stored, without the merge, flattening or depth marking.
      if (cachedResult != null) {
         callback.onComplete(scanType, CacheType.SYSTEM_GARBAGE, cachedResult, ScanBundles.create(true));
      } else {
         Context context = ScanController.getContext();
         // With no context, the scan is not started and the caller gets no callback.
         if (context != null) {
            ruleScanner.scan(context, "internal.weak.app.system.garbage", scanType, internalCallback, 123);
         }
      }

   }

   /** Sets depth 48 on every leaf entry, descending into entries that have children. */
   public final void walkItems(Iterator<FileEntry> iterator) {
      while(iterator.hasNext()) {
         FileEntry item = iterator.next();
         Collection<FileEntry> children = item.children;
         if (children != null) {
            if (!children.isEmpty()) {
               ArrayList<FileEntry> childList = item.children;
               Iterator<FileEntry> childIterator = childList.iterator();
               this.walkItems(childIterator);
               continue;
            }
         }

         item.depth = 48;
      }

   }
}
