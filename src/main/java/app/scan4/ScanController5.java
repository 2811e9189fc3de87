/*
 * Runs one scan at a time and turns its raw items into grouped junk results. start records the
 * listener, resets the flags, clears the ScanManager and hands the shared callbacks to a lazily
 * obtained scan engine. Progress is forwarded to the listener, and onScanFinished passes the
 * result to the ScanManager, which was built with resultBuilder and resultsHandler. The scanning,
 * cancelled and finished flags are shared between these callbacks and the public methods.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.scan.core.TypedScanResult;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScanController5 implements ScanController10 {
    public final ScanManager scanManager;
    public ArrayList<JunkGroup> displayedResults;
    public ScanListener listener;
    public boolean cancelled;
    public boolean scanning;
    public boolean finished;
    public long scanStartTime;

    /**
     * Computed once on first use, so start and stop talk to the same engine instance.
     */
    public final Lazy scanListenerLazy = LazyKt.lazy(() -> {
        return (app.scan5.ScanListener) AppRegistry.cacheEntryLazy.getValue();
    });

    public final Function2<Integer, ScanConfig, Unit> resultBuilder = (code, displayedResult) -> {
        Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
        // Each call replaces the previous contents rather than adding to them.
        displayedResults.clear();

        ArrayList<JunkGroup> groups = displayedResults;

        // A TreeMap orders the groups by key string, so the output is sorted by path and then by
        // merged kind.
        Map<String, JunkGroup> merged = new TreeMap<>();
        List<ScanItem> items = displayedResult.getItems();
        for (ScanItem item : items) {
            String path = item.getFilePath();
            // Items with a null or empty path are skipped and never produce a group.
            if (TextUtils.isEmpty(path)) continue;
            String abbrev = path;

            int cacheType = item.getKind();
            Intrinsics.checkNotNullParameter(abbrev, "abbrev");
            // kinds 0, 1 and 2 are merged into one group
            if (cacheType == 0 ||
                cacheType == 1 ||
                cacheType == 2) {
                cacheType = 0;
            }
            // For example, path "/a" with kind 1 and path "/a" with kind 2 both give key "/a_0"
            // and share one group, while kind 3 gives "/a_3".
            String key = abbrev + '_' + cacheType;

            JunkGroup group = merged.get(key);
            if (group == null) {
                group = new JunkGroup();
                // The group keeps the original kind of the first item that created it, not the
                // merged value 0.
                int kind = item.getKind();
                group.setKind(kind);
                group.setPath(path);
                group.setLabel(path);
                group.setItems(new ArrayList<>());
                merged.put(key, group);
            }

            // Sizes from every item merged into the group are summed.
            group.setTotalSize(group.getTotalSize() + item.getTotalBytes());
            group.setSelectedSize(group.getSelectedSize() + item.getSizeBytes());

            List<ScanItem> childItems = item.getChildren();
            // Groups created above always start with an empty list, so the non-null check on them
            // holds.
            if (childItems != null) {
                List<ScanItem> children = group.getItems();
                Intrinsics.checkNotNull(children);
                List<ScanItem> childItems1 = item.getChildren();
                Intrinsics.checkNotNull(childItems1);
                children.addAll(childItems1);
            }
        }

        groups.addAll(new ArrayList<>(merged.values()));
        return Unit.INSTANCE;
    };

    public final ScanCallbacks callbacks = new ScanCallbacks() {
        @Override
        public void onScanning(@NonNull ScanType scanType, @NonNull CacheType internalScanType, int operationId, @NonNull String path, long size, @Nullable Bundle data) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(path, "scanPath");
            // Before the first start the listener is null and progress reports are dropped.
            if (listener != null) {
                listener.onProgress(scanType, path, size, data);
            }
        }

        @Override
        public void onScanFinished(@NonNull ScanType scanType, @NonNull CacheType internalScanType, @Nullable TypedScanResult result, @Nullable Bundle resultBundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

            scanManager.startScan(scanType, internalScanType, result, listener, cancelled, resultBundle);
            // scanning is cleared after the result is handed to the ScanManager.
            scanning = false;
        }
    };

    private final Function1<ScanType, Unit> resultsHandler = (scanType) -> {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The finished guard lets the handler act only once per start, even if it is invoked
        // again.
        if (!finished) {
            finished = true;
            int timeUsed = (int) (SystemClock.elapsedRealtime() - scanStartTime);

            // Only listeners that also implement CleanCallback receive the grouped results.
            if (listener instanceof CleanCallback) {
                CleanCallback cleanListener = (CleanCallback) listener;
                cleanListener.onClean(scanType, displayedResults, cancelled);
            }
            // Both flags are reset, so a later isScanning call returns false.
            scanning = false;
            cancelled = false;
        }
        return Unit.INSTANCE;
    };

    public ScanController5() {
        // displayedResults must exist before resultBuilder runs, since the builder clears and
        // fills it.
        displayedResults = new ArrayList<>();
        scanManager = new ScanManager(resultBuilder, resultsHandler);
    }

    @Override
    public void stop(@NonNull ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is later passed to the ScanManager in onScanFinished and to onClean.
        cancelled = true;
        ((app.scan5.ScanListener) scanListenerLazy.getValue()).validate(scanType);
    }

    @Override
    public void fillChildItems(@NonNull ArrayList<ScanItem> scanItems, @NonNull JunkItemListener listener) {
        // Only checks its arguments and does nothing else with the items.
        CleanUtilsKt.checkCallbackArgs(this, listener);
    }

    @Override
    public void start(@NonNull ScanType scanType, @NonNull ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.listener = listener;
        scanning = true;
        cancelled = false;
        finished = false;
        // Clearing first keeps results from the previous run out of the new one.
        scanManager.clear();
        scanStartTime = SystemClock.elapsedRealtime();
        ((app.scan5.ScanListener) scanListenerLazy.getValue()).start(scanType, callbacks);
    }

    @Override
    public boolean isScanning(@NonNull ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // A single flag serves every scan type, so the argument does not affect the answer.
        return scanning;
    }
}
