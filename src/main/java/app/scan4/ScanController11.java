/*
 * Runs a scan through a scanner taken lazily from AppRegistry, passes progress to the current
 * listener and hands each finished result to a ScanManager. The ScanManager is built with two
 * callbacks: one rebuilds the shared groups list by merging items by title and type bucket, and
 * the other reports once to the listener and resets the flags. The scanning, stopRequested,
 * finished, startTime and groups fields are shared by both callbacks and by start and stop. start
 * must run first, since it sets the listener and resets the flags that the callbacks read.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.AppRegistry;
import app.scan.core.TypedScanResult;
import app.scan2.ScanManager;
import app.clean.util.CleanUtilsKt;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

public final class ScanController11 implements ScanController10 {
    public boolean scanning;
    public ScanListener listener;
    /**
     * The scanner is looked up and cast on the first call to start or stop, then cached for every
     * later call.
     */
    public final Lazy<app.scan5.ScanListener> callbacks = LazyKt.lazy(new Function0<app.scan5.ScanListener>() {
        @Override
        public app.scan5.ScanListener invoke() {
            return (app.scan5.ScanListener) AppRegistry.residualGarbageScannerLazy.getValue();
        }
    });

    public final ScanCallbacks scanCallbacks;
    public long startTime;
    public boolean stopRequested;
    public boolean finished;
    public final ScanManager scanManager;
    /**
     * The aggregator rebuilds this list in place, and the same instance is handed to onClean.
     */
    public ArrayList<JunkGroup> groups;
    public final Function2<Integer, ScanConfig, Unit> aggregator;

    public ScanController11() {
        groups = new ArrayList<>();

        aggregator = new Function2<Integer, ScanConfig, Unit>() {
            @Override
            public Unit invoke(Integer index, ScanConfig displayedResult) {
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");

                // The list is cleared rather than replaced, so anyone already holding a reference
                // to it sees the rebuilt contents.
                ScanController11.this.groups.clear();
                ArrayList<JunkGroup> result = ScanController11.this.groups;
                ArrayList<ScanItem> items = displayedResult.getItems();
                // Keying by a string makes duplicates merge into one group, and groups come out in
                // sorted key order.
                TreeMap<String, JunkGroup> groupMap = new TreeMap<>();

                for (ScanItem item : items) {
                    String name = item.getTitleRes();
                    // An item with a null or empty title is dropped entirely, and its sizes are
                    // not counted.
                    if (!TextUtils.isEmpty(name)) {
                        Intrinsics.checkNotNull(name);
                        int abbrev = item.getType();
                        int abbrev1;
                        Intrinsics.checkNotNullParameter(name, "abbrev");
                        // Types 0, 1 and 2 share one group per name
                        if (abbrev != 0) {
                            if (abbrev != 1) {
                                abbrev1 = abbrev;
                                if (abbrev == 2) {
                                    abbrev1 = 0;
                                }
                            } else {
                                abbrev1 = 0;
                            }
                        } else {
                            abbrev1 = 0;
                        }

                        // For example, title "X" with type 1 and title "X" with type 2 both map to
                        // "X_0" and merge, while type 5 gives "X_5" and forms its own group.
                        String group = name + "_" + abbrev1;
                        JunkGroup existing = groupMap.get(group);
                        JunkGroup junkGroup = existing;
                        if (existing == null) {
                            junkGroup = new JunkGroup();
                            // The group takes the type of whichever item created it, so a merged
                            // bucket-0 group may report type 0, 1 or 2.
                            junkGroup.setType(item.getType());
                            junkGroup.setPath(name);
                            junkGroup.setLabel(name);
                            junkGroup.setItems(new ArrayList<ScanItem>());
                            groupMap.put(group, junkGroup);
                        }

                        // Sizes are added even for items whose children are null.
                        junkGroup.setTotalSize(junkGroup.getTotalSize() + item.getTotalBytes());
                        junkGroup.setSelectedSize(junkGroup.getSelectedSize() + item.getSelectedSize());
                        if (item.getChildren() != null) {
                            ArrayList<ScanItem> groupItems = junkGroup.getItems();
                            Intrinsics.checkNotNull(groupItems);
                            ArrayList<ScanItem> children = item.getChildren();
                            Intrinsics.checkNotNull(children);
                            groupItems.addAll(children);
                        }
                    }
                }

                Collection<JunkGroup> result2 = groupMap.values();
                result.addAll(new ArrayList<>(result2));

                return Unit.INSTANCE;
            }
        };

        final Function1<ScanType, Unit> stateHandler = new Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");

                // Because of this guard, only the first call after start reports; start clears the
                // flag again.
                if (ScanController11.this.finished) {
                    return Unit.INSTANCE;
                } else {
                    ScanController11.this.finished = true;
                    long elapsed = SystemClock.elapsedRealtime() - ScanController11.this.startTime;

                    CleanCallback callback;
                    // Only a listener that is also a CleanCallback receives the final groups; any
                    // other listener gets progress updates only.
                    if (ScanController11.this.listener instanceof CleanCallback) {
                        callback = (CleanCallback) ScanController11.this.listener;
                    } else {
                        callback = null;
                    }

                    if (callback != null) {
                        callback.onClean(scanType, ScanController11.this.groups, ScanController11.this.stopRequested);
                    }

                    // These are reset after onClean, so the callback still sees stopRequested as
                    // it was during the scan.
                    ScanController11.this.scanning = false;
                    ScanController11.this.stopRequested = false;

                    return Unit.INSTANCE;
                }
            }
        };

        scanManager = new ScanManager(aggregator, stateHandler);

        scanCallbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType,
                                   final int progress, final String current,
                                   final long size, Bundle extra) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(current, "scanPath");

                ScanListener listener = ScanController11.this.listener;
                if (listener != null) {
                    // If no listener is set, progress updates are dropped.
                    listener.onProgress(scanType, current, size, extra);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult result, Bundle extra) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

                // The stop flag is passed as it stands at the moment each result arrives.
                ScanController11.this.scanManager.startScan(scanType, internalScanType, result,
                    ScanController11.this.listener, ScanController11.this.stopRequested, extra);
            }
        };
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before validate is called, so any result delivered after this point
        // carries it.
        stopRequested = true;
        this.callbacks.getValue().validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // A single flag is returned whatever scan type is asked about.
        return this.scanning;
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        // All state is reset and the manager cleared before the scanner starts, so early callbacks
        // find finished false and an empty manager.
        this.listener = listener;
        scanning = true;
        stopRequested = false;
        finished = false;

        scanManager.clear();
        startTime = SystemClock.elapsedRealtime();

        this.callbacks.getValue().start(scanType, scanCallbacks);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener entry) {
        CleanUtilsKt.checkCallbackArgs(this, entry);
    }
}
