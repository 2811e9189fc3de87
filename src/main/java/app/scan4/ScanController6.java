/*
 * Runs a scan for a ScanType through an engine obtained lazily from ScanListenerProvider, forwards
 * progress to the current ScanListener, and hands finished results to a ScanManager built with a
 * grouping function and a completion function. start records the listener, resets the flags and
 * the manager, then starts the engine with scanCallbacks; stop marks the scan cancelled and calls
 * validate on the engine. The grouping function rebuilds results from a ScanConfig, and the
 * completion function reports those results to a listener that is also a CleanCallback. The
 * running, finished and cancelled flags are shared by all calls and are not kept per ScanType.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.scan2.ScanManager;
import app.scan.core.TypedScanResult;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScanController6 implements ScanController10
{
    // ---------------- State ----------------
    public boolean running;
    /**
     * Guards onFinish so the report goes out once per start; start clears it again.
     */
    public boolean finished;
    /**
     * Set by stop, read when results are delivered and reported, and cleared both by start and
     * after reporting.
     */
    public boolean cancelled;
    public long startTime;

    // Holds the most recent displayed JunkGroup list
    public ArrayList<JunkGroup> results = new ArrayList<>();

    /**
     * Set by start; gets progress from onScanning, and gets the completion report only if it also
     * implements CleanCallback.
     */
    public ScanListener listener;

    // ---------------- Lazy dependency ----------------
    public final Lazy callbacks =
            LazyKt.lazy(
                    ScanListenerProvider.INSTANCE
            );

    /**
     * Input: (int, ScanConfig displayedResult)
     *
     * Groups the displayed items by abbreviation and type and replaces the results with the groups.
     */
    public final Function2<Integer, ScanConfig, Unit> merger =
            new Function2<Integer, ScanConfig, Unit>()
            {
                @Override
                public Unit invoke(Integer scanTypeInt, ScanConfig displayedResult)
                {
                    Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");

                    // Reset current results cache
                    results.clear();

                    // Build grouped list from ScanConfig items:
                    // - bucket by abbrev/type
                    // - accumulate totals
                    // - accumulate children
                    ArrayList<ScanItem> sortedItems;

                    sortedItems = displayedResult.getItems();

                    // A TreeMap keeps the groups ordered by key string, so results come out sorted
                    // by name and then by normalized type.
                    TreeMap<String, JunkGroup> tree = new TreeMap<>();

                    for (ScanItem item : sortedItems)
                    {
                        String abbrev = item.getName();
                        // Items whose name is null or empty are skipped and add nothing to any
                        // group's size or count.
                        if (TextUtils.isEmpty(abbrev))
                        {
                            continue;
                        }

                        Intrinsics.checkNotNull(abbrev);
                        int normalizedType = item.getType();
                        Intrinsics.checkNotNullParameter(abbrev, "abbrev");

                        // types 0, 1 and 2 share one group
                        if (normalizedType == 0
                                || normalizedType == 1
                                || normalizedType == 2) {
                            normalizedType = 0;
                        }

                        // For example, an item named "cache" with type 1 and another with type 2
                        // both get key "cache_0" and merge into one group, while type 3 gives
                        // "cache_3" and a separate group.
                        String key = abbrev + "_" + normalizedType;

                        JunkGroup group = tree.get(key);
                        if (group == null) {
                            group = new JunkGroup();
                            // The group keeps the original type of the item that created it, so a
                            // merged group for types 0 to 2 may carry type 1 or 2 rather than 0.
                            group.setType(item.getType());
                            group.setPath(abbrev);
                            group.setLabel(abbrev);
                            group.setItems(new ArrayList<ScanItem>());
                            tree.put(key, group);
                        }

                        // accumulate size/count
                        group.setTotalSize(group.getTotalSize() + item.getTotalBytes());
                        // Size and count are summed over every item in the bucket, including items
                        // without children.
                        group.setCount(group.getCount() + item.getCount());

                        // attach children
                        if (item.getChildren() != null) {
                            // Children of all items in a bucket are appended into one shared list,
                            // in the order the items appear.
                            ArrayList<ScanItem> childList = group.getItems();
                            Intrinsics.checkNotNull(childList);
                            ArrayList<ScanItem> items = item.getChildren();
                            Intrinsics.checkNotNull(items);
                            childList.addAll(items);
                        }
                    }

                    // Push the grouped list into our results cache.
                    results.addAll(new ArrayList<>(tree.values()));

                    return Unit.INSTANCE;
                }
            };

    /**
     * Called when the scan is done: reports the results once to the listener
     * if it is a CleanCallback and resets the flags.
     */
    private final Function1<ScanType, Unit> onFinish =
            new Function1<ScanType, Unit>()
            {
                @Override
                public Unit invoke(ScanType scanType)
                {
                    Intrinsics.checkNotNullParameter(
                            scanType,
                            "scanType"
                    );

                    // Repeated completion calls after the first do nothing until start clears the
                    // flag.
                    if (!finished)
                    {
                        finished = true;
                        long duration = SystemClock.elapsedRealtime() - startTime;

                        ScanListener l = listener;
                        // A listener that does not implement CleanCallback gets no completion
                        // call, though results still hold the grouped list.
                        CleanCallback cb = (CleanCallback) ((l instanceof CleanCallback) ? l : null);
                        if (cb != null)
                        {
                            cb.onClean(scanType, results, cancelled);
                        }

                        // reset flags
                        cancelled = false;
                        // Flags are reset only inside the guard, so a repeated call cannot clear a
                        // cancelled flag set by a later stop.
                        running = false;
                    }
                    return Unit.INSTANCE;
                }
            };

    /**
     * Shared manager to deliver/publish results
     */
    public final ScanManager resultsFlow =
            new ScanManager(merger, onFinish);

    // ---------------- Callbacks implementation ----------------

    public final ScanCallbacks scanCallbacks = new ScanCallbacks()
    {
        @Override
        public void onScanning(ScanType scanType, CacheType internalScanType, int event_type,
                               String scan_path, long totalSize, Bundle e)
        {
            // check args
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scan_path, "scanPath");
            // forward progress to the listener
            ScanListener l = listener;
            if (l != null) {
                l.onProgress(scanType, scan_path, totalSize, e);
            }
        }

        @Override
        public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult scanResult, Bundle bundle)
        {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

            // Passes the listener and the cancelled flag as they stand at the moment the engine
            // reports.
            resultsFlow.deliverResult(scanType, internalScanType, scanResult, listener, cancelled, bundle);
        }
    };

    // ---------------- Public API required by ScanController10 ----------------------------

    @Override
    public boolean isScanning(ScanType scanType)
    {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanType argument does not select anything; one flag covers every type.
        return running;
    }

    @Override
    public void stop(ScanType scanType)
    {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before calling the engine, so any result delivered afterwards carries the cancelled
        // state.
        cancelled = true;

        ((app.scan5.ScanListener) callbacks.getValue()).validate(scanType);
    }

    @Override
    public void start(ScanType scanType, ScanListener l)
    {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.listener = l;
        // Listener, flags and manager are reset before the engine starts, so callbacks fired from
        // inside start see the fresh state.
        running = true;
        cancelled = false;
        finished = false;

        resultsFlow.reset();
        startTime = SystemClock.elapsedRealtime();

        ((app.scan5.ScanListener) callbacks.getValue()).start(scanType, scanCallbacks);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> scanItems, JunkItemListener junkItemListener)
    {
        // Hands only this controller and the listener to CleanUtilsKt.checkCallbackArgs.
        CleanUtilsKt.checkCallbackArgs(this, junkItemListener);
    }
}
