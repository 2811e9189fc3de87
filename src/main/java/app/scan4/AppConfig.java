/*
 * Runs a junk scan for one scan type and collects the groups it finds for a listener. start resets
 * the shared state, then starts the registry scanner with scanCallbacks. Progress goes straight to
 * the listener, and each finished internal scan is handed to scanManager, which feeds raw results
 * back through resultHandler into items. scanManager's finish callback reports items once to a
 * listener that is also a CleanCallback, then clears isScanning and stopped. stop sets stopped and
 * calls the registry scanner's validate, and later finished internal scans pass the flag on to
 * scanManager.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.scan2.ScanManager;
import app.clean.util.CleanUtilsKt;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.resource.StringKeys;
import app.clean.scan.ScanListener;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanType;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppConfig implements ScanController10 {

    /**
     * Set by start and cleared only by the finish callback; isScanning(scanType) returns it
     * whatever type is asked about.
     */
    public boolean isScanning;
    public long scanStartTime;
    /**
     * Set by stop and reset by start and by the finish callback; it is passed to
     * scanManager.startScan and to onClean, so consumers can tell a run that was stopped.
     */
    public boolean stopped;
    /**
     * Nullable; method calls on it are null-checked first, and the instanceof test in the finish
     * callback is false for null.
     */
    public ScanListener listener;
    public boolean finishNotified; // Re-entry guard: prevents double-firing finish event.
    /**
     * Holds the groups kept during the current run; start clears it and the finish callback hands
     * the whole list to onClean.
     */
    public final ArrayList<JunkGroup> items = new ArrayList<>();
    public final Function2<Integer, ScanConfig, Unit> resultHandler;
    public final ScanManager scanManager;
    public final ScanCallbacks scanCallbacks;

    public AppConfig() {
        // Turns a raw scan result into a junk group and reports it to the listener
        this.resultHandler = new Function2<Integer, ScanConfig, Unit>() {
            @Override
            public Unit invoke(Integer resultType, ScanConfig displayedResult) {
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                final ScanType type = CleanUtilsKt.toScanType(resultType);
                // Results whose max-count code is one of the seven listed values are dropped
                // without any listener call.
                if (displayedResult.getMaxCount() != 1008 && displayedResult.getMaxCount() != 1009 && displayedResult.getMaxCount() != 1010 && displayedResult.getMaxCount() != 1015 && displayedResult.getMaxCount() != 1018 && displayedResult.getMaxCount() != 1014 && displayedResult.getMaxCount() != 1011) {
                    final JunkGroup junkGroup = new JunkGroup();
                    junkGroup.setType(displayedResult.getMaxCount());
                    junkGroup.setLevel(101);
                    // Total size is read from the result's timestamp and selected size from its
                    // size, so the emptiness test below checks the timestamp value.
                    junkGroup.setTotalSize(displayedResult.getTimestamp());
                    junkGroup.setSelectedSize(displayedResult.getSize());
                    junkGroup.setFlags(displayedResult.getMaxCount());
                    junkGroup.setCount(displayedResult.getCount());
                    junkGroup.setItems(displayedResult.getItems());
                    junkGroup.setPath(StringKeys.INSTANCE.resolve(junkGroup.getType()));
                    // The description must be non-null here; checkNotNull throws
                    // NullPointerException otherwise.
                    final String summary = junkGroup.getDescription();
                    Intrinsics.checkNotNull(summary);
                    junkGroup.setLabel(summary);
                    if (junkGroup.getItems() != null) {
                        final ArrayList<ScanItem> children = junkGroup.getItems();
                        Intrinsics.checkNotNull(children);
                        // A group is kept only if it has at least one child and a nonzero total
                        // size, or if its type is 1024 whatever its size. Example: a total size of
                        // 0, type 5 and two children fall through, so the listener gets a null
                        // group and nothing is added.
                        if (!children.isEmpty() && (junkGroup.getTotalSize() != 0L || junkGroup.getType() == 1024)) {
                            final ArrayList<ScanItem> children2 = junkGroup.getItems();
                            Intrinsics.checkNotNull(children2);
                            final Iterator<ScanItem> iterator = children2.iterator();
                            Intrinsics.checkNotNullExpressionValue((Object)iterator, "groupItem.children!!.iterator()");
                            // Drop empty children (except type 1024) and link the rest to their group
                            while (iterator.hasNext()) {
                                final Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "childIterator.next()");
                                final ScanItem scanItem = (ScanItem)next;
                                if (scanItem.getTotalBytes() == 0L && scanItem.getType() != 1024) {
                                    // Removing through the iterator avoids
                                    // ConcurrentModificationException while the list is being
                                    // walked.
                                    iterator.remove();
                                }
                                else {
                                    scanItem.setParent(junkGroup);
                                }
                            }
                            // The group is added even if the loop removed every child, because
                            // emptiness was checked before filtering.
                            AppConfig.this.items.add(junkGroup);
                            final ScanListener listener = AppConfig.this.listener;
                            if (listener != null) {
                                listener.onFileFound(type, junkGroup.getType(), junkGroup);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // A group that is not kept still triggers onFileFound with a null group, so
                    // the listener hears about each processed result.
                    final ScanListener listener2 = AppConfig.this.listener;
                    if (listener2 != null) {
                        listener2.onFileFound(type, junkGroup.getType(), null);
                    }
                }
                return Unit.INSTANCE;
            }
        };

        this.scanCallbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int progress, String scanPath, long size, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                final ScanListener listener = AppConfig.this.listener;
                if (listener != null) {
                    listener.onProgress(scanType, scanPath, size, bundle);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult result, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                if (result != null) {
                    // Copies the suspicious-rule flag from the global scan config onto each
                    // non-null result before the manager handles it.
                    result.enabled = ScanController.Companion.getScanConfig().isScanSuspiciousRule;
                }
                // stopped is read at each call, so the manager sees the flag as it is when this
                // internal scan finishes.
                AppConfig.this.scanManager.startScan(scanType, internalScanType, result, AppConfig.this.listener, AppConfig.this.stopped, bundle);
            }
        };

        this.scanManager = new ScanManager(this.resultHandler, new Function1<ScanType, Unit>() {
            // Reports the finished scan once and resets the scan state
            @Override
            public Unit invoke(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // finishNotified is reset only in start, so further finish callbacks in the same
                // run do nothing.
                if (!finishNotified) {
                    finishNotified = true;
                    long paused = SystemClock.elapsedRealtime();
                    final ScanListener current = listener;
                    final CleanCallback callback;
                    // Only a listener that also implements CleanCallback receives the final items;
                    // any other listener gets no finish event from here.
                    if (current instanceof CleanCallback) {
                        callback = (CleanCallback) current;
                    } else {
                        callback = null;
                    }
                    if (callback != null) {
                        callback.onClean(scanType, items, stopped);
                    }
                    // The state is cleared after onClean returns, so isScanning is still true
                    // while onClean runs.
                    isScanning = false;
                    stopped = false;
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void stop(final ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before the scanner is notified, so any callbacks that follow see stopped
        // as true.
        this.stopped = true;
        ((app.scan5.ScanListener) AppRegistry.scanCallbacks.getValue()).validate(scanType);
    }

    @Override
    public boolean isScanning(final ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.isScanning;
    }

    @Override
    public void start(final ScanType scanType, final ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All run state is reset before the scanner starts, so the earliest callbacks see a fresh
        // item list and a cleared finish guard.
        this.listener = listener;
        this.isScanning = true;
        this.stopped = false;
        this.items.clear();
        this.finishNotified = false;
        // Clears what the manager kept from the previous run before new results arrive.
        this.scanManager.clear();
        this.scanStartTime = SystemClock.elapsedRealtime();
        ((app.scan5.ScanListener) AppRegistry.scanCallbacks.getValue()).onStart(scanType);
        ((app.scan5.ScanListener) AppRegistry.scanCallbacks.getValue()).start(scanType, this.scanCallbacks);
    }

    @Override
    public void fillChildItems(final ArrayList<ScanItem> list, final JunkItemListener scanTarget) {
        // Delegates to CleanUtilsKt.checkCallbackArgs with this controller and the target.
        CleanUtilsKt.checkCallbackArgs(this, scanTarget);
    }
}
