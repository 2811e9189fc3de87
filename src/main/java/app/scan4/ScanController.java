/*
 * Runs a scan and gathers its results into groups. start records the listener, clears the run
 * flags, calls scanManager.clock(), stamps the start time and passes the anonymous callbacks to
 * the lazily fetched scan5 ScanListener. Progress events go straight to the listener. Finish
 * events go to scanManager.startScan, which was built with ResultMerger and ScanFinisher. Those
 * two rebuild the shared results list and report it once per run. The scanning, stopRequested and
 * finished flags are shared between the public methods and both inner functions.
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
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanListener;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class ScanController implements ScanController10 {
    public ScanListener listener;
    public final Lazy callbacksLazy;
    public final ScanCallbacks callbacks;
    public final ScanManager scanManager;
    public long startTime;
    public boolean scanning;
    public boolean stopRequested;
    public boolean finished;
    public ArrayList<JunkGroup> results;
    public final Function2<Integer, ScanConfig, Unit> mergeFunction;

    public ScanController() {
        this.results = new ArrayList<>();
        // Lazy, so the registry value is fetched only on the first start or stop call.
        this.callbacksLazy = LazyKt.lazy(ScanStateHolder.INSTANCE);
        this.mergeFunction = new ResultMerger();
        Function1<ScanType, Unit> finisher = new ScanFinisher();
        this.scanManager = new ScanManager(this.mergeFunction, finisher);
        this.callbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int i,
                                    String scanPath, long l, Bundle bundle) {
                ScanListener scanListener = ScanController.this.listener;
                if (scanListener != null) {
                    scanListener.onProgress(scanType, scanPath, l, bundle);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType,
                                     TypedScanResult typedScanResult, Bundle bundle) {
                // stopRequested is read at each finish event, so a stop made mid-run reaches every
                // later startScan call.
                ScanController.this.scanManager.startScan(
                        scanType, internalScanType, typedScanResult,
                        ScanController.this.listener, ScanController.this.stopRequested, bundle);
            }
        };
    }

    @Override
    public void stop(ScanType scanType) {
        // The flag is set before validate runs, so any finish events it triggers already carry
        // true.
        this.stopRequested = true;
        ((app.scan5.ScanListener) this.callbacksLazy.getValue()).validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        return scanning;
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        this.listener = listener;
        scanning = true;
        stopRequested = false;
        // Clearing finished re-arms ScanFinisher; without it only the first run would ever be
        // reported.
        finished = false;
        this.scanManager.clock();
        startTime = SystemClock.elapsedRealtime();
        ((app.scan5.ScanListener) callbacksLazy.getValue()).start(scanType, callbacks);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> poolChildItems, JunkItemListener scanItem) {
        CleanUtilsKt.checkCallbackArgs(this, scanItem);
    }

    private final class ScanFinisher extends Lambda<Unit> implements Function1<ScanType, Unit> {
        public ScanFinisher() {
            super(1);
        }

        @Override
        public Unit invoke(ScanType scanType) {
            // This guard limits each start to one report, even if the manager invokes the finisher
            // again.
            if (!finished) {
                finished = true;
                SystemClock.elapsedRealtime();
                long j = startTime;
                // A listener that does not implement CleanCallback gets no results, but the flags
                // below are still reset.
                CleanCallback cleanCallback = listener instanceof CleanCallback
                        ? (CleanCallback) listener : null;
                if (cleanCallback != null) {
                    cleanCallback.onClean(scanType, results, stopRequested);
                }
                scanning = false;
                stopRequested = false;
            }
            return Unit.INSTANCE;
        }
    }

    private final class ResultMerger extends Lambda<Unit> implements Function2<Integer, ScanConfig, Unit> {
        public ResultMerger() {
            super(2);
        }

        @Override
        public Unit invoke(Integer index, ScanConfig displayedResult) {
            // The same list object is reused and handed to onClean, so it is cleared rather than
            // replaced.
            results.clear();
            ArrayList<JunkGroup> list = results;
            // The TreeMap orders groups by key string: name first, then the type suffix.
            TreeMap groupMap = new TreeMap();
            Iterator<ScanItem> it = displayedResult.getItems().iterator();
            while (it.hasNext()) {
                ScanItem scanItem = it.next();
                String name = scanItem.getName();
                // TextUtils.isEmpty is also true for null, so unnamed items never form a group.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                int type = scanItem.getType();
                // Types 0, 1 and 2 are merged into one group
                if (type == 0 || type == 1 || type == 2) {
                    type = 0;
                }
                // For example, items named "a" with types 1 and 2 share key "a_0", while type 5
                // gives "a_5".
                String key = name + "_" + type;
                JunkGroup junkGroup = (JunkGroup) groupMap.get(key);
                if (junkGroup == null) {
                    junkGroup = new JunkGroup();
                    // The group keeps the unmerged type of the item that created it.
                    junkGroup.setType(scanItem.getType());
                    junkGroup.setPath(name);
                    junkGroup.setDescription(name);
                    junkGroup.setItems(new ArrayList<>());
                    groupMap.put(key, junkGroup);
                }
                // Totals accumulate across every item that shares the key.
                junkGroup.setTotalSize(junkGroup.getTotalSize() + scanItem.getTotalBytes());
                junkGroup.setSelectedSize(junkGroup.getSelectedSize() + scanItem.getSelectedCount());
                // Child lists are concatenated in iteration order; items with null children add
                // only to the totals.
                if (scanItem.getChildren() != null) {
                    ArrayList<ScanItem> groupChildren = junkGroup.getItems();
                    ArrayList<ScanItem> scanChildren = scanItem.getChildren();
                    groupChildren.addAll(scanChildren);
                }
            }
            list.addAll(new ArrayList<>(groupMap.values()));
            return Unit.INSTANCE;
        }
    }
}
