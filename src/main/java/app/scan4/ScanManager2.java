/*
 * Drives a junk scan through an engine object that CallbacksProvider fetches lazily from
 * AppRegistry. start resets the per-scan state and hands callbackListener to that engine. Progress
 * goes straight to the caller's listener, while finished results go to a ScanManager built from
 * two functions. buildGroups merges each batch of items into JunkGroups appended to results, and
 * the done handler reports results once to a listener that is also a CleanCallback. stop only
 * raises the stopped flag and asks the engine to validate the type; the flag travels with each
 * finished result and into the final report.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.scan2.ScanManager;
import app.clean.util.CleanUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.clean.junk.JunkGroup;
import app.clean.resource.StringKeys;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

public final class ScanManager2 implements ScanController10 {
    /**
     * Set by every start call and may be null. It is read both when forwarding progress and when
     * the final report is sent, so a later start redirects the remaining callbacks of an
     * unfinished scan.
     */
    public ScanListener listener;
    public long startTime;
    /**
     * Guards the done handler so the report is delivered at most once per scan; only start clears
     * it.
     */
    public boolean notified;
    /**
     * Raised by stop and reset by start and by the done handler; its value when each result
     * finishes is passed along to the scan runner.
     */
    public boolean stopped;
    /**
     * A single flag shared by all scan types, which isScanning returns whatever type is asked
     * about.
     */
    public boolean scanning;

    /**
     * Collects the groups from every buildGroups call of the current scan; start clears it, and
     * the done handler passes this same list to the callback.
     */
    public ArrayList<JunkGroup> results = new ArrayList<>();

    /**
     * Resolved on first use by stop or start, from AppRegistry's scan listener, and then reused
     * for this manager's lifetime.
     */
    public final Lazy callbacks = LazyKt.lazy(CallbacksProvider.INSTANCE);

    public final ScanManager scanRunner;

    public final Function2<Integer, ScanConfig, Unit> buildGroups;
    {
        buildGroups = new Function2<Integer, ScanConfig, Unit>() {
                @Override
                public Unit invoke(Integer i, ScanConfig displayedResult) {
                    Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                        // Each call appends this group's batch; start clears the previous scan's.
                        List<ScanItem> junkItems = displayedResult.getItems();
                        // The TreeMap is keyed by strings, so groups reach results in
                        // lexicographic key order. The map is local, so the same key in two
                        // separate calls yields two separate groups.
                        Map<Object, JunkGroup> map = new TreeMap<>();
                        Iterator<ScanItem> it = junkItems.iterator();
                        while (true) {
                            boolean hasNext = it.hasNext();
                            if (!hasNext) {
                                break;
                            }
                            ScanItem next = it.next();
                            // The node's title key (one per category node) names the group; file
                            // nodes without one (temp, log) go under their group code's key.
                            boolean fileNode = TextUtils.isEmpty(next.getTitle());
                            // resolve is given the result's max count, so every file node in one
                            // batch falls under the same key.
                            String path = fileNode ? StringKeys.INSTANCE.resolve(displayedResult.getMaxCount()) : next.getTitle();
                            // An item whose name or resolved key is empty is dropped entirely, and
                            // its sizes are not counted.
                            boolean isEmpty = TextUtils.isEmpty(path);
                            if (!isEmpty) {
                                Intrinsics.checkNotNull(path);
                                int itype = next.getType();
                                Intrinsics.checkNotNullParameter(path, "abbrev");
                                // Types 0, 1 and 2 share one group per path
                                if (itype != 0 && itype != 1) {
                                    if (itype == 2) {
                                        itype = 0;
                                    }
                                } else {
                                    itype = 0;
                                }

                                String scanName = path + "_" + itype;
                                JunkGroup junkGroup = map.get(scanName);
                                if (junkGroup == null) {
                                    junkGroup = new JunkGroup();
                                    // The group's type is the raw type of the first item seen for
                                    // the key, so a group keyed cache_0 may carry type 1 or type
                                    // 2.
                                    int type1 = next.getType();
                                    junkGroup.setType(type1);
                                    junkGroup.setPath(path);
                                    junkGroup.setLabel(path);
                                    junkGroup.setItems(new ArrayList());
                                    map.put(scanName, junkGroup);
                                }

                                // On each match the running sums add the item's total count and
                                // its size bytes, whether or not the item adds any entries to the
                                // group.
                                long totalSize = junkGroup.getTotalSize();
                                long os = next.getTotalCount();
                                totalSize += os;
                                junkGroup.setTotalSize(totalSize);
                                long selectedSize = junkGroup.getSelectedSize();
                                os = next.getSizeBytes();
                                selectedSize += os;
                                junkGroup.setSelectedSize(selectedSize);
                                // A file node is itself the group's item; a category node without
                                // children still adds to the sizes but contributes no items.
                                if (fileNode) {
                                    junkGroup.getItems().add(next);
                                } else if (next.getChildren() != null) {
                                    List children = junkGroup.getItems();
                                    Intrinsics.checkNotNull(children);
                                    List sourceChildren = next.getChildren();
                                    Intrinsics.checkNotNull(sourceChildren);
                                    children.addAll(sourceChildren);
                                }
                            }
                        }
                    // Copies the groups out of the local map so that results keeps them after the
                    // call returns.
                    results.addAll(new ArrayList(map.values()));
                    return Unit.INSTANCE;
                }
        };
    }

    {
        // Given to the scan runner as its completion hook; it reports only when the current
        // listener is also a CleanCallback.
        Function1<ScanType, Unit> scanDoneHandler
                = new Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                if (!notified) {
                    notified = true;
                    long end = SystemClock.elapsedRealtime();
                    long start = startTime;
                    CleanCallback cb = listener instanceof CleanCallback ? (CleanCallback) listener : null;
                    if (cb != null) {
                        // The stopped flag tells the callback whether stop was called before the
                        // scan completed.
                        cb.onClean(scanType, results, stopped);
                    }
                    // From here isScanning returns false until the next start.
                    scanning = false;
                    stopped = false;
                }
                return Unit.INSTANCE;
            }
        };

        // Both functions go to the runner, so grouping and the done report run inside the runner's
        // calls rather than being invoked directly here.
        scanRunner = new ScanManager(buildGroups, scanDoneHandler);
    }

    public ScanManager2() {
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Only the flag and the engine request happen here; scanning stays true until the done
        // handler runs.
        stopped = true;
        ((app.scan5.ScanListener) callbacks.getValue()).validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return scanning;
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.listener = listener;
        // Per-scan state is reset before the engine is started, so flags and groups from an
        // earlier scan cannot leak into this scan's callbacks.
        scanning = true;
        stopped = false;
        notified = false;
        results.clear();
        // The runner is cleared alongside results before the engine is asked to start.
        scanRunner.clear();
        // The start time is taken just before the engine request.
        startTime = SystemClock.elapsedRealtime();
        ((app.scan5.ScanListener) callbacks.getValue()).start(scanType, callbackListener);
    }

    // Forwards progress to the current listener and hands finished results to the scan runner
    public final ScanCallbacks callbackListener = new ScanCallbacks() {
        @Override
        public void onScanning(ScanType scanType,
                               CacheType internalScanType,
                               int progress,
                               String scanPath,
                               long size,
                               Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");

            // The field is read on each call, so progress after a later start goes to the newer
            // listener; when there is no listener, progress is dropped.
            ScanListener current = ScanManager2.this.listener;
            if (current != null) {
                current.onProgress(scanType, scanPath, size, bundle);
            }
        }

        @Override
        public void onScanFinished(ScanType scanType,
                           CacheType internalScanType,
                           TypedScanResult result,
                           Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

            // Passes the stopped flag as it stands at this moment, so results that finish after
            // stop are marked as stopped.
            scanRunner.startScan(scanType, internalScanType, result, ScanManager2.this.listener, ScanManager2.this.stopped, bundle);
        }
    };

    @Override
    public void fillChildItems(ArrayList<ScanItem> children,
                               JunkItemListener listener) {
        // Delegates to checkCallbackArgs with this controller and the listener.
        CleanUtilsKt.checkCallbackArgs(this, listener);
    }

}
