/*
 * Drives one scan at a time over a lazily obtained scan engine and turns its results into grouped
 * junk entries for a listener. start records the listener, resets the flags and the dispatcher,
 * then starts the engine with the callbacks object. Progress callbacks go straight to the
 * listener, while finished results go to the dispatcher built from groupBuilder and onFinish.
 * groupBuilder rebuilds displayedResults, and onFinish passes that list once per scan to the
 * listener when it is a CleanCallback. The scanning, stopRequested and finishing flags are shared
 * by these paths.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.clean.scan.JunkItemListener;
import app.clean.util.CleanUtilsKt;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.scan2.ScanManager;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.cleaner.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScanController4 implements ScanController10 {
    public ScanListener listener;
    public boolean scanning;
    public boolean stopRequested;
    public long startTime;
    public boolean finishing;
    /**
     * Resolved on first use by start or stop, so the engine is not fetched until a scan is
     * requested.
     */
    public final Lazy<app.scan5.ScanListener> scanner = LazyKt.lazy(ScanEngineHolder.INSTANCE);
    public final ScanCallbacks callbacks;
    /**
     * Cleared and refilled in place by groupBuilder, so onFinish always hands the listener this
     * same list object.
     */
    public ArrayList<JunkGroup> displayedResults = new ArrayList<>();
    public final Function2<Integer, ScanConfig, Unit> groupBuilder;
    public final ScanManager dispatcher;
    
    public ScanController4() {
        super();
        // Rebuilds displayedResults from a config's items, and the index argument is not used.
        groupBuilder = (index, displayedResult) -> {
            displayedResults.clear();
            ArrayList<JunkGroup> list = displayedResults;
            // Items are grouped by abbreviation and type; types 0, 1 and 2 share one group.
            TreeMap<String, JunkGroup> map = new TreeMap<>();
            for (ScanItem item : displayedResult.getItems()) {
                String abbrev = item.getAbbrev();
                if (TextUtils.isEmpty(abbrev)) {
                    continue;
                }
                int type = item.getType();
                if (type == 0 || type == 1 || type == 2) {
                    type = 0;
                }
                // Example: items with abbrev "A" of types 1 and 2 both map to key "A_0" and fall
                // into one group, whose type stays 1 because it is taken from the first item.
                String key = abbrev + "_" + type;
                JunkGroup group = map.get(key);
                if (group == null) {
                    group = new JunkGroup();
                    group.setType(item.getType());
                    group.setName(abbrev);
                    group.setAbbrev(abbrev);
                    group.setItems(new ArrayList<>());
                    map.put(key, group);
                }
                group.setSize(group.getTotalSize() + item.getTotalBytes());
                group.setCount(group.getCount() + item.getCount());
                if (item.getChildren() != null) {
                    ArrayList<ScanItem> children = group.getItems();
                    ArrayList<ScanItem> itemChildren = item.getChildren();
                    children.addAll(itemChildren);
                }
            }
            // TreeMap iteration yields groups in ascending order of the key string, so the list
            // comes out sorted by that key.
            list.addAll(new ArrayList<>(map.values()));
            return Unit.INSTANCE;
        };
        Function1<ScanType, Unit> onFinish = scanType -> {
            // Only the first call after start reports results, and later calls do nothing until
            // start clears the flag.
            if (!finishing) {
                finishing = true;
                // The elapsed time is read here but not used.
                SystemClock.elapsedRealtime();
                long startedAt = startTime;
                ScanListener current = listener;
                CleanCallback groupedListener;
                if (current instanceof CleanCallback) {
                    groupedListener = (CleanCallback) current;
                } else {
                    groupedListener = null;
                }
                // Listeners that are not a CleanCallback get no completion call, but the flags
                // below are still reset.
                if (groupedListener != null) {
                    groupedListener.onClean(scanType, displayedResults, stopRequested);
                }
                // The flags are reset after the callback, so isScanning still returns true while
                // the listener handles onClean.
                scanning = false;
                stopRequested = false;
            }
            return Unit.INSTANCE;
        };
        dispatcher = new ScanManager(groupBuilder, onFinish);
        callbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int progress,
                    String scanPath, long size, Bundle bundle) {
                ScanListener current = listener;
                if (current != null) {
                    current.onProgress(scanType, scanPath, size, bundle);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType,
                    TypedScanResult result, Bundle bundle) {
                // The current stopRequested value is passed along, so a stop raised during the
                // scan reaches the dispatcher.
                dispatcher.dispatch(scanType, internalScanType, result, listener, stopRequested, bundle);
            }
        };
    }
    
    @Override
    public boolean isScanning(ScanType scanType) {
        // One flag serves every scan type, and the argument is ignored.
        return scanning;
    }
    
    @Override
    public void start(ScanType scanType, ScanListener listener) {
        this.listener = listener;
        scanning = true;
        stopRequested = false;
        finishing = false;
        // The flags and the dispatcher are reset before the engine starts, so callbacks from the
        // new scan find cleared state.
        dispatcher.reset();
        startTime = SystemClock.elapsedRealtime();
        scanner.getValue().start(scanType, callbacks);
    }
    
    @Override
    public void stop(ScanType scanType) {
        // This only marks the stop and calls validate on the engine, and scanning stays true until
        // onFinish runs.
        stopRequested = true;
        scanner.getValue().validate(scanType);
    }
    
    @Override
    public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener callback) {
        // This only checks the arguments through CleanUtilsKt, and no child items are added here.
        CleanUtilsKt.checkCallbackArgs(this, callback);
    }
}
