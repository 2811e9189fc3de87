/*
 * Runs a scan and turns its outcome into one junk group for a clean callback. start records the
 * listener, resets the flags, calls scanFlow.clock and hands callbacks to the lazily created
 * scanner. Progress reports go straight to the listener, and when the scanner reports a finish the
 * result goes to scanFlow, which was built with ScanConfigCollector and ScanTypeHandler.
 * ScanConfigCollector rebuilds groups from a ScanConfig, and ScanTypeHandler passes groups and the
 * cancelled flag to the listener, if it is a CleanCallback, once per start. The flags are plain
 * fields shared by the public methods and these callbacks.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.ScanConfig;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.scan2.ScanManager;
import app.clean.util.CleanUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Scan Controller
 */
public final class ScanController3 implements ScanController10 {

    /**
     * Set by stop and cleared by start and by ScanTypeHandler; its value at finish time is passed
     * to scanFlow and onClean.
     */
    public boolean cancelled;
    /**
     * Guards ScanTypeHandler so onClean fires at most once between calls to start.
     */
    public boolean finished;
    /**
     * Returned by isScanning for every scan type; cleared after onScanFinished and in
     * ScanTypeHandler.
     */
    public boolean running;
    /**
     * The scanner is built on the first getValue in start or stop and cast to
     * app.scan5.ScanListener at each use.
     */
    public final Lazy scanner = LazyKt.lazy(DefaultScanFactory.INSTANCE);
    public long startTimeMillis;
    public ScanListener listener;
    /**
     * After each ScanConfigCollector call this holds exactly one group, because the list is
     * cleared first.
     */
    public ArrayList<JunkGroup> groups = new ArrayList<>();
    public final Function2<Integer, ScanConfig,
            Unit> scanFunction = new ScanConfigCollector();
    public final ScanManager scanFlow = new ScanManager(scanFunction, new ScanTypeHandler());
    public final ScanCallbacks callbacks = new ScanCallbacks() {
        @Override
        public void onScanning(ScanType scanType, CacheType internalScanType, int fileCount, String scanPath, long fileSize,
                                Bundle extras) {
            Intrinsics.checkParameterIsNotNull(scanType, "scanType");
            Intrinsics.checkParameterIsNotNull(internalScanType, "internalScanType");
            Intrinsics.checkParameterIsNotNull(scanPath, "scanPath");
            ScanListener listener = ScanController3.this.listener;
            if (listener != null) {
                listener.onProgress(scanType, scanPath, fileSize, extras);
            }
        }

        @Override
        public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult result, Bundle extras) {
            Intrinsics.checkParameterIsNotNull(scanType, "scanType");
            Intrinsics.checkParameterIsNotNull(internalScanType, "internalScanType");

            ScanController3 controller = ScanController3.this;
            // Reads cancelled now rather than at start, so a stop issued during the scan reaches
            // scanFlow.
            controller.scanFlow.startScan(scanType, internalScanType, result, controller.listener, controller.cancelled, extras);

            ScanController3.this.running = false;
        }
    };

    @Override
    public void stop(ScanType scanType) {

        Intrinsics.checkParameterIsNotNull(scanType, "scanType");

        // Set before the scanner is asked to validate, so any finish handling that follows sees
        // the scan as cancelled.
        this.cancelled = true;
        ((app.scan5.ScanListener) this.scanner.getValue()).validate(scanType);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> data, JunkItemListener callback) {
        CleanUtilsKt.checkCallbackArgs(this, callback);
    }


    @Override
    public boolean isScanning(ScanType scanType) {

        Intrinsics.checkParameterIsNotNull(scanType, "scanType");

        // scanType is only null-checked; one flag covers all scan types.
        return this.running;
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {

        Intrinsics.checkParameterIsNotNull(scanType, "scanType");

        this.listener = listener;
        // All flags are reset here; without clearing finished, a second scan would never reach
        // onClean.
        this.running = true;
        this.cancelled = false;
        this.finished = false;

        // scanFlow is clocked before the start time is taken and before the scanner can report
        // anything.
        this.scanFlow.clock();
        this.startTimeMillis = SystemClock.elapsedRealtime();

        ((app.scan5.ScanListener) this.scanner.getValue()).start(scanType, this.callbacks);
    }

    public final class ScanConfigCollector extends Lambda implements Function2 {
        ScanConfigCollector() {
            super(2);
        }

        public final void invoke(int scanType, ScanConfig displayedResult) {
            Intrinsics.checkParameterIsNotNull(displayedResult, "displayedResult");
            ScanController3.this.groups.clear();
            ArrayList groups = ScanController3.this.groups;
            JunkGroup groupItem = new JunkGroup();
            groupItem.setType(101);
            // totalSize is also the gate below: when it is zero the children are kept as they are
            // and attached to nothing.
            groupItem.setTotalSize(displayedResult.getTimestamp());
            groupItem.setSelectedSize(displayedResult.getSize());
            groupItem.setItems(displayedResult.getItems());

            // Drop empty children and link the remaining ones to the group
            if (groupItem.getItems() != null) {
                ArrayList children = groupItem.getItems();
                Intrinsics.checkNotNull(children);
                // Example: items [A with 0 bytes, B with 500 bytes] and a totalSize of 1200 leave
                // only B, attached to the group; an empty list or a totalSize of 0 skips the loop.
                if (!children.isEmpty() && groupItem.getTotalSize() != 0L) {
                    for (Iterator childIterator = groupItem.getItems().iterator(); childIterator.hasNext(); ) {
                        Object next = childIterator.next();
                        Intrinsics.checkExpressionValueIsNotNull(next, "childIterator.next()");
                        ScanItem curItem = (ScanItem) next;

                        if (curItem.getTotalBytes() == 0L) {
                            // Removing through the iterator lets the ArrayList loop go on without
                            // a ConcurrentModificationException.
                            childIterator.remove();
                        } else {
                            curItem.attachTo(groupItem);
                        }
                    }
                }
            }
            // The group is added even when it has no items list.
            groups.add(groupItem);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Unboxes the generic arguments and returns Unit.INSTANCE as the no-value
            // result.
            invoke(((Number) p1).intValue(), (ScanConfig) p2);
            return Unit.INSTANCE;
        }
    }

    public final class ScanTypeHandler extends Lambda implements Function1 {
        ScanTypeHandler() {
            super(1);
        }

        public final void invoke(ScanType scanType) {
            Intrinsics.checkParameterIsNotNull(scanType, "scanType");
            // Repeated calls after the first are no-ops until start clears finished.
            if (!ScanController3.this.finished) {
                ScanController3.this.finished = true;

                SystemClock.elapsedRealtime();
                long startTime = ScanController3.this.startTimeMillis;
                ScanListener currentListener = ScanController3.this.listener;
                // Listeners that are not a CleanCallback receive no completion call.
                CleanCallback cleanCallback = currentListener instanceof CleanCallback ? (CleanCallback) currentListener : null;
                if (cleanCallback != null) {
                    cleanCallback.onClean(scanType, ScanController3.this.groups, ScanController3.this.cancelled);
                }
                ScanController3.this.running = false;
                // Clearing cancelled here means a stop from the finished run does not carry over.
                ScanController3.this.cancelled = false;
            }

        }

        @Override
        public Object invoke(Object p1) {
            // Casts the generic argument and returns Unit.INSTANCE as the no-value result.
            invoke((ScanType) p1);
            return Unit.INSTANCE;
        }
    }
}
