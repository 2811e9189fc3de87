/*
 * Runs one junk scan at a time and turns its findings into grouped results for a listener. start
 * resets the shared flags, clears the ScanManager and starts the lazily obtained scanner with the
 * callbacks object. That object forwards progress to the listener. When a scan finishes, it passes
 * the result, listener and cancelled flag on to the ScanManager, which was built with buildResults
 * and finishAction. buildResults groups the scan items into the shared results list. finishAction
 * sends that list to the listener once, if the listener is a CleanCallback.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.clean.junk.ScanConfig;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.util.CleanUtilsKt;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.scan2.ScanManager;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScanController7 implements ScanController10 {
   public final ScanCallbacks callbacks;
   public final Lazy scanListenerLazy;
   public final Function2<Integer, ScanConfig, Unit> buildResults;
   public final ScanManager scanner;
   public boolean scanning;
   /**
    * Set by stop and cleared by start and finishAction; its value at finish is passed both to
    * ScanManager and to onClean.
    */
   public boolean cancelled;
   /**
    * Keeps finishAction from reporting more than once per start, even if it is invoked again.
    */
   public boolean finished;
   /**
    * The same list object is rebuilt in place and handed to onClean.
    */
   public ArrayList<JunkGroup> results = new ArrayList<>();
   public ScanListener listener;
   public long startTime;

   public ScanController7() {
      // The scanner is fetched from AppRegistry on the first start or stop, not at construction.
      this.scanListenerLazy = LazyKt.lazy(() -> (app.scan5.ScanListener) AppRegistry.tempFileScannerLazy.getValue());
      this.buildResults = (position, displayedResult) -> {
         position.intValue();
         Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
         // Cleared first so that a repeated build replaces the earlier groups instead of adding to
         // them.
         this.results.clear();
         ArrayList<JunkGroup> groups = this.results;
         // Keyed by string, so groups come out sorted by path, then by type suffix.
         TreeMap groupsByKey = new TreeMap();

         for (ScanItem item : displayedResult.getItems()) {
            String path = item.getFilePath();
            // Items with a null or empty path are dropped and add nothing to any group.
            if (!TextUtils.isEmpty(path)) {
               Intrinsics.checkNotNull(path);
               int type = item.getType();
               Intrinsics.checkNotNullParameter(path, "abbrev");
               // Types 0, 1 and 2 are grouped together
               if (type == 0 || type == 1 || type == 2) {
                  type = 0;
               }

               // Example: path "/a" with types 1 and 2 both map to "/a_0" and share one group,
               // while type 3 maps to "/a_3".
               String key = path + '_' + type;
               JunkGroup group = (JunkGroup) groupsByKey.get(key);
               if (group == null) {
                  group = new JunkGroup();
                  // Uses the item's original type, so a group keyed by 0 may carry type 1 or 2
                  // from its first item.
                  group.setType(item.getType());
                  group.setPath(path);
                  group.setDescription(path);
                  group.setItems(new ArrayList());
                  groupsByKey.put(key, group);
               }

               // Example: items of 100 total and 40 size bytes, then 50 and 50, give totalSize 150
               // and selectedSize 90.
               group.setTotalSize(group.getTotalSize() + item.getTotalBytes());
               group.setSelectedSize(group.getSelectedSize() + item.getSizeBytes());
               // Only the children go into the group's list; the item itself is counted in the
               // sizes but not listed.
               if (item.getChildren() != null) {
                  ArrayList groupItems = group.getItems();
                  Intrinsics.checkNotNull(groupItems);
                  ArrayList<ScanItem> children = item.getChildren();
                  Intrinsics.checkNotNull(children);
                  groupItems.addAll(children);
               }
            }
         }

         groups.addAll(new ArrayList(groupsByKey.values()));
         return Unit.INSTANCE;
      };
      Function1<ScanType, Unit> finishAction = (scanType) -> {
         Intrinsics.checkNotNullParameter(scanType, "scanType");
         if (!this.finished) {
            this.finished = true;
            SystemClock.elapsedRealtime();
            long start = this.startTime;
            ScanListener currentListener = this.listener;
            CleanCallback cleanCallback;
            // Listeners that are not a CleanCallback get no result.
            if (currentListener instanceof CleanCallback) {
               cleanCallback = (CleanCallback)currentListener;
            } else {
               cleanCallback = null;
            }

            if (cleanCallback != null) {
               cleanCallback.onClean(scanType, this.results, this.cancelled);
            }

            // finished stays true until the next start, so later finishes are ignored.
            this.scanning = false;
            this.cancelled = false;
         }

         return Unit.INSTANCE;
      };
      this.scanner = new ScanManager(this.buildResults, finishAction);
      this.callbacks = new ScanCallbacks() {
         @Override
         public void onScanning(ScanType scanType, CacheType internalScanType, int count, String scanPath, long size, Bundle extras) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            ScanListener currentListener = ScanController7.this.listener;
            if (currentListener != null) {
               // The count and internal cache type are not forwarded to the listener.
               currentListener.onProgress(scanType, scanPath, size, extras);
            }

         }

         @Override
         public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult displayedResult, Bundle extras) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            ScanController7 controller = ScanController7.this;
            // The cancelled flag is read at the moment the scan finishes.
            controller.scanner.startScan(scanType, internalScanType, displayedResult, controller.listener, controller.cancelled, extras);
         }
      };
   }

   @Override
   public void stop(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      // The flag is set before the scanner is told to stop, so a finish that follows reports the
      // scan as cancelled.
      this.cancelled = true;
      ((app.scan5.ScanListener)this.scanListenerLazy.getValue()).validate(scanType);
   }

   @Override
   public boolean isScanning(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      // The argument is ignored, and one flag covers every scan type.
      return this.scanning;
   }

   @Override
   public void start(ScanType scanType, ScanListener listener) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      this.listener = listener;
      this.scanning = true;
      this.cancelled = false;
      // Resetting these before the scanner starts keeps flags and results from a previous scan out
      // of this one.
      this.finished = false;
      this.scanner.clear();
      this.startTime = SystemClock.elapsedRealtime();
      ((app.scan5.ScanListener)this.scanListenerLazy.getValue()).start(scanType, this.callbacks);
   }

   @Override
   public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener itemListener) {
      CleanUtilsKt.checkCallbackArgs(this, itemListener);
   }
}
