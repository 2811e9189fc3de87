/*
 * Runs one junk scan at a time and turns its results into merged groups for the listener. start
 * stores the listener, resets the per-scan flags, clears scanManager and then starts the lazily
 * resolved scanner with the callbacks object. That object sends progress straight to the listener
 * and passes finish events to scanManager. scanManager was built with two functions: groupBuilder
 * rebuilds the shared groups list from a ScanConfig, and the completion function reports those
 * groups once per scan. stop only raises stopRequested and asks the scanner to validate the scan
 * type.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.scan2.ScanManager;
import app.scan.core.TypedScanResult;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.clean.util.CleanUtilsKt;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanController12 implements ScanController10 {
    /**
     * Given to the scanner on every start; it reads listener and stopRequested each time an event
     * arrives, so it always uses the current scan's values.
     */
    public final ScanCallbacks callbacks;
    public final Function2<Integer, ScanConfig, Unit> groupBuilder;
    /**
     * Replaced on each start and read when each event arrives; may be null, in which case progress
     * and results are dropped.
     */
    public ScanListener listener;
    /**
     * Resolved through ScannerProvider on the first getValue call in start or stop, not in the
     * constructor.
     */
    public final Lazy lazyCallbacks;
    /**
     * Cleared and refilled in place by groupBuilder, and this same list is handed to onClean, so a
     * listener that keeps the reference will see the next rebuild.
     */
    public ArrayList<JunkGroup> groups = new ArrayList<>();

    /**
     * Makes the completion function act at most once per scan; only start sets it back to false.
     */
    public boolean finished;
    public final ScanManager scanManager;
    public long startTime;
    /**
     * Set by stop and passed to scanManager and onClean; cleared again by start and after
     * completion.
     */
    public boolean stopRequested;
    public boolean scanning;

    public ScanController12() {
        Lazy scannerLazy;

        // LazyKt.lazy with no mode argument is synchronized, so the provider runs at most once per
        // controller.
        scannerLazy = LazyKt.lazy(ScannerProvider.INSTANCE);

        this.lazyCallbacks = scannerLazy;

        final class Function2Impl extends Lambda
                implements Function2 {
            public Function2Impl() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                ((Number) p1).intValue();
                ScanConfig displayedResult = (ScanConfig) p2;
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                // Cleared first so that a second call for the same scan replaces the groups
                // instead of appending duplicates.
                groups.clear();

                ArrayList<ScanItem> items = displayedResult.getItems();
                ArrayList externalGroups = groups;
                // Groups are keyed by "name_type", so the final list comes out sorted by that key
                // string.
                TreeMap treeMap = new TreeMap();

                for (ScanItem scanItem : items) {
                    String abbrev = scanItem.getName();

                    // Items with a null or empty name are skipped and count toward no group.
                    if (TextUtils.isEmpty(abbrev)) continue;
                    Intrinsics.checkNotNull(abbrev);

                    int type = scanItem.getType();
                    Intrinsics.checkNotNullParameter(abbrev, "abbrev");

                    // Types 0, 1 and 2 share one group per name
                    if (type == 0 || type == 1 || type == 2) type = 0;

                    // For example, a name "cache" with type 1 gives "cache_0", the same key as
                    // type 0 or 2, while type 5 gives "cache_5".
                    String key = abbrev + "_" + type;
                    JunkGroup entry = (JunkGroup) treeMap.get(key);
                    if (entry == null) {
                        entry = new JunkGroup();
                        // The group keeps the raw type of the first item that created it, so a
                        // merged 0/1/2 group may report 1 or 2 rather than 0.
                        entry.setType(scanItem.getType());
                        entry.setPath(abbrev);
                        entry.setLabel(abbrev);
                        entry.setItems(new ArrayList<ScanItem>());
                        treeMap.put(key, entry);
                    }

                    // Each merged item adds its total bytes to totalSize and its size bytes to
                    // selectedSize.
                    entry.setTotalSize(entry.getTotalSize() + scanItem.getTotalBytes());
                    entry.setSelectedSize(entry.getSelectedSize() + scanItem.getSizeBytes());

                    // An item without children still adds to the sizes. Children of all merged
                    // items are appended in order, with no duplicate check.
                    if (scanItem.getChildren() != null) {
                        ArrayList children = entry.getItems();
                        Intrinsics.checkNotNull(children);

                        ArrayList itemChildren = scanItem.getChildren();
                        Intrinsics.checkNotNull(itemChildren);

                        children.addAll(itemChildren);
                    }
                }
                externalGroups.addAll(new ArrayList(treeMap.values()));
                return Unit.INSTANCE;
            }
        }

        Function2Impl f2 = new Function2Impl();
        this.groupBuilder = f2;

        final class Function1Impl extends Lambda implements Function1 {
            public Function1Impl() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                ScanType scanType = (ScanType) p1;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // Extra finish signals for the same scan do nothing until start resets finished.
                if (!finished) {
                    finished = true;
                    SystemClock.elapsedRealtime();
                    long beginTs = startTime;
                    CleanCallback cleanCallback = null;
                    ScanListener currentListener = listener;

                    // Only a listener that is also a CleanCallback receives the groups. For any
                    // other listener, or null, the scan still ends and the flags are reset.
                    if (currentListener instanceof CleanCallback) {
                        cleanCallback = (CleanCallback) currentListener;
                    }

                    if (cleanCallback != null) {
                        cleanCallback.onClean(scanType, groups, stopRequested);
                    }

                    // Reset after the callback, so isScanning still returns true while onClean
                    // runs.
                    scanning = false;
                    stopRequested = false;
                }
                return Unit.INSTANCE;
            }
        }

        Function1Impl f1 = new Function1Impl();
        // scanManager gets both functions, so groups are rebuilt and reported through scanManager
        // rather than directly by the callbacks.
        this.scanManager = new ScanManager(f2, f1);

        this.callbacks = new ScanCallbacks() {

            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int size, String scanPath, long timestamp, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                ScanListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onProgress(scanType, scanPath, timestamp, bundle);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult resultType, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The listener and stop flag are read now, at finish time, so a stop issued during
                // the scan reaches scanManager.
                scanManager.startScan(scanType, internalScanType, resultType, listener, stopRequested, bundle);
            }
        };
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> arrayList, JunkItemListener scanItem) {
        CleanUtilsKt.checkCallbackArgs(this, scanItem);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Raised before the scanner is asked to validate, so any finish event that follows sees
        // the stop.
        stopRequested = true;
        ((app.scan5.ScanListener) lazyCallbacks.getValue()).validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // One flag shared by all scan types; scanType is only null-checked.
        return scanning;
    }

    @Override
    public void start(ScanType scanType, ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All per-scan state is reset before the scanner starts, so events from the new scan never
        // see the previous scan's flags or manager contents.
        this.listener = callback;
        scanning = true;
        stopRequested = false;
        finished = false;
        scanManager.clear();
        startTime = SystemClock.elapsedRealtime();
        ((app.scan5.ScanListener) lazyCallbacks.getValue()).start(scanType, callbacks);
    }
}
