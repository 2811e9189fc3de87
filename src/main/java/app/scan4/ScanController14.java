/*
 * Tracks one junk scan: start resets the flags and result list, then hands the scan callbacks to a
 * lazily built engine, whose progress goes straight to the listener and whose finished sub-scans
 * go to the ScanManager with the current listener and stop flag. The manager is built with two
 * functions: GroupBuilder folds a sub-scan's items into labelled groups appended to
 * displayedResults, and ResultHandler delivers that list to the listener when it is a
 * CleanCallback and then clears the flags. stop only marks the scan stopped and asks the engine to
 * validate, and the stop flag stays set until the result is delivered.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.scan2.ScanManager;
import app.clean.util.CleanUtilsKt;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.ScanConfig;
import app.clean.resource.StringKeys;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ScanController14 implements ScanController10 {

   public ScanListener listener;
   public long startTime;
   public ArrayList<JunkGroup> displayedResults = new ArrayList<>();
   /**
    * Built on the first start or stop through Kotlin's lazy, which by default initialises once
    * under a lock; both callers cast its value to app.scan5.ScanListener.
    */
   public final Lazy callbacks;
   public final Function2<Integer, ScanConfig, Unit> groupBuilder;
   public final ScanManager scanner;
   public final ScanCallbacks scanCallbacks;
   /**
    * Set by start and cleared only when ResultHandler delivers, so it spans the whole scan
    * whatever the type.
    */
   public boolean scanning;
   /**
    * Set by stop, passed to every later sub-scan hand-off and to onClean, then cleared together
    * with scanning.
    */
   public boolean stopped;
   /**
    * Guards ResultHandler so that the result is reported at most once per start.
    */
   public boolean finished;


   public ScanController14() {
      this.callbacks = LazyKt.lazy(CallbacksProvider.ENGINE);
      this.groupBuilder = (Function2)(new GroupBuilder());
      this.scanner = new ScanManager(this.groupBuilder, (Function1)(new ResultHandler()));
      this.scanCallbacks = (ScanCallbacks)(new ScanCallbacks() {
         @Override
         public void onScanning(
                 ScanType scanType,
                 CacheType internalScanType,
                 int count,
                 String scanPath,
                 long timestamp,
                 Bundle extras) {
            ScanListener currentListener = ScanController14.this.listener;
            // The listener field is read on each callback, so progress goes to whichever listener
            // the latest start installed.
            if(currentListener != null) {
               currentListener.onProgress(scanType, scanPath, timestamp, extras);
            }

         }

         @Override
         public void onScanFinished(
                 ScanType scanType,
                 CacheType internalScanType,
                 TypedScanResult dataResult,
                 Bundle extras) {
            ScanController14 controller = ScanController14.this;
            // The stopped flag is read at each finish, so sub-scans that finish after stop carry
            // true.
            controller.scanner.startScan(scanType, internalScanType, dataResult, controller.listener, controller.stopped, extras);
         }
      });
   }

   @Override
   public void stop(ScanType scanType) {
      this.stopped = true;
      ((app.scan5.ScanListener)this.callbacks.getValue()).validate(scanType);
   }

   @Override
   public boolean isScanning(ScanType scanType) {
      // One flag covers all types, and the argument is not consulted.
      return this.scanning;
   }

   @Override
   public void start(ScanType scanType, ScanListener listener) {
      this.listener = listener;
      this.scanning = true;
      this.stopped = false;
      this.finished = false;
      // A new list, so the groups the last scan reported (ALL holds them) are not emptied.
      this.displayedResults = new ArrayList<>();
      // Prepared before the engine starts, so it is ready before any onScanFinished can reach it.
      this.scanner.prepare();
      this.startTime = SystemClock.elapsedRealtime();
      ((app.scan5.ScanListener)this.callbacks.getValue()).start(scanType, this.scanCallbacks);
   }

   @Override
   public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener callback) {
      CleanUtilsKt.checkCallbackArgs(this, callback);
   }

   /** Adds a sub-scan's groups to the displayed ones, merging its items by title key and type. */
   private final class GroupBuilder extends Lambda implements Function2 {

      GroupBuilder() {
         super(2);
      }

      @Override
      public Object invoke(Object type, Object result) {
         ScanConfig displayedResult = (ScanConfig) result;
         // Each sub-scan's batch is appended; start clears the previous scan's.
         ArrayList<JunkGroup> groups = ScanController14.this.displayedResults;
         // A fresh map per call means groups merge only within one sub-scan's batch: two batches
         // with the same key add two separate groups, and the TreeMap appends each batch in key
         // order.
         TreeMap<String, JunkGroup> groupsByKey = new TreeMap<>();
         for (ScanItem item : displayedResult.getItems()) {
            // The node's title key (one per category node) names the group; a file node (no children: the
            // walk's big, video, document, other and recent files) goes under its result's key and is the item.
            boolean fileNode = item.getChildren() == null;
            String abbrev = fileNode ? StringKeys.INSTANCE.resolve(displayedResult.getMaxCount()) : item.getTitle();
            // Items without a key are dropped entirely, adding neither totals nor entries.
            if (TextUtils.isEmpty(abbrev)) {
               continue;
            }
            int itemType = item.getType();
            // types 0, 1 and 2 end up in the same group
            if (itemType == 0 || itemType == 1 || itemType == 2) {
               itemType = 0;
            }
            String key = abbrev + "_" + itemType;
            JunkGroup group = groupsByKey.get(key);
            if (group == null) {
               group = new JunkGroup();
               // The group keeps the raw type of its first item, so for items titled apk with
               // types 2 then 1 the key is apk_0 and the group's type stays 2.
               group.setType(item.getType());
               group.setAbbrev(abbrev);
               group.setLabel(abbrev);
               group.setItems(new ArrayList<>());
               groupsByKey.put(key, group);
            }
            group.setSize(group.getTotalSize() + item.getTotalCount());
            group.setSelectedSize(group.getSelectedSize() + item.getSizeBytes());
            group.setCount(group.getCount() + item.getCount());
            // Category nodes are flattened, so their children become the group's items rather than
            // the node itself.
            if (item.getChildren() != null) {
               ArrayList children = group.getItems();
               ArrayList<ScanItem> itemChildren = item.getChildren();
               children.addAll(itemChildren);
            } else {
               group.getItems().add(item);
            }
         }
         groups.addAll(new ArrayList<>(groupsByKey.values()));
         return Unit.INSTANCE;
      }
   }

   /** Reports the grouped results once per scan and resets the scan state. */
   private final class ResultHandler extends Lambda implements Function1 {

      ResultHandler() {
         super(1);
      }

      @Override
      public Object invoke(Object type) {
         ScanType scanType = (ScanType) type;
         ScanController14 controller = ScanController14.this;
         if (!controller.finished) {
            controller.finished = true;
            SystemClock.elapsedRealtime();
            ScanListener currentListener = controller.listener;
            CleanCallback cleanCallback;
            // A listener that is not a CleanCallback gets no final result, but the flags are still
            // reset.
            if (currentListener instanceof CleanCallback) {
               cleanCallback = (CleanCallback) currentListener;
            } else {
               cleanCallback = null;
            }
            if (cleanCallback != null) {
               cleanCallback.onClean(scanType, controller.displayedResults, controller.stopped);
            }
            controller.scanning = false;
            controller.stopped = false;
         }
         return Unit.INSTANCE;
      }
   }
}
