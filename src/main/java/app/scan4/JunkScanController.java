/*
 * Runs a junk scan for one scan type through a lazily obtained backend and turns its results into
 * name-keyed groups for a listener. start resets the per-run flags, clears the manager and hands
 * the backend the callbacks object. Progress events go straight to the listener, while finished
 * events go to the ScanManager with the current listener and cancel flag. The manager holds
 * GroupBuilder, which rebuilds the shared groups list, and FinishHandler, which reports that list
 * once per run and then clears the scanning and cancelled flags.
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
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.TreeMap;

public final class JunkScanController implements ScanController10 {
    public final ScanCallbacks callbacks;
    /**
     * Set by stop and read when results are forwarded and reported; start and FinishHandler reset
     * it to false.
     */
    public boolean cancelled;
    public ScanListener listener;
    public final ScanManager manager;
    /**
     * Guards FinishHandler so only the first finish event after start produces a report; start
     * sets it back to false.
     */
    public boolean reported;
    /**
     * One flag for all scan types, so isScanning gives the same answer whatever type is asked.
     */
    public boolean scanning;
    public long startTime;
    public final Function2<Integer, ScanConfig, Unit> groupBuilder = new GroupBuilder();
    public ArrayList<JunkGroup> groups = new ArrayList<>();
    /**
     * The backend is looked up on first use by start or stop, not when the controller is built.
     */
    public final Lazy backend = LazyKt.lazy(ScanBackendFactory.INSTANCE);

    /* Merges the displayed items into groups keyed by name and type (types 0-2 share one group). */
    final class GroupBuilder extends Lambda<Unit> implements Function2<Integer, ScanConfig, Unit> {
        GroupBuilder() {
            super(2);
        }

        @Override
        public Unit invoke(Integer index, ScanConfig scanConfig) {
            final ScanConfig displayedResult = scanConfig;
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            // The field list is cleared and refilled in place rather than replaced, so any holder
            // of that same list sees the new groups.
            JunkScanController.this.groups.clear();
            ArrayList<JunkGroup> groupList = JunkScanController.this.groups;
            // A TreeMap keeps groups in key order, so the final list is sorted by the name_type
            // key string.
            final TreeMap map = new TreeMap();
            for (final ScanItem dirScanItem : displayedResult.getItems()) {
                final String path = dirScanItem.getName();

                // Items with a null or empty name are dropped and count toward no group.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }

                Intrinsics.checkNotNull(path);
                int type = dirScanItem.getType();
                Intrinsics.checkNotNullParameter(path, "abbrev");
                // For example, an item named "cache" of type 1 and one of type 2 both get key
                // "cache_0" and merge, while type 5 gives "cache_5" and its own group.
                String typeSuffix = (type == 0 || type == 1 || type == 2) ? String.valueOf(0) : String.valueOf(type);
                final String key = path + "_" + typeSuffix;

                JunkGroup group = (JunkGroup) map.get(key);
                if (group == null) {
                    group = new JunkGroup();
                    JunkGroup junkGroup = group;
                    // The group keeps the type of the item that created it: if a type 1 item comes
                    // first and a type 2 item merges later, the group stays type 1.
                    junkGroup.setType(dirScanItem.getType());
                    junkGroup.setPath(path);
                    junkGroup.setDescription(path);
                    junkGroup.setItems(new ArrayList<>());

                    JunkGroup result = junkGroup;
                    map.put(key, result);

                    group = junkGroup;
                }

                final JunkGroup group2 = group;
                group2.setTotalSize(group2.getTotalSize() + dirScanItem.getTotalBytes());
                // The file converter keeps a kind's counted bytes as sizeBytes (its childSize).
                group2.setSelectedSize(group2.getSelectedSize() + dirScanItem.getSizeBytes());

                // Child lists are appended in item order; an item without children only adds to
                // the sizes.
                if (dirScanItem.getChildren() != null) {
                    ArrayList<ScanItem> children = group2.getItems();
                    Intrinsics.checkNotNull(children);
                    ArrayList<ScanItem> children2 = dirScanItem.getChildren();
                    Intrinsics.checkNotNull(children2);
                    children.addAll(children2);
                }

            }
            // Copies the map values after the loop so groups holds one entry per distinct key.
            groupList.addAll(new ArrayList(map.values()));

            return Unit.INSTANCE;
        }
    }

    public JunkScanController() {
        // The manager gets the group builder and finish handler here, before the callbacks that
        // forward results to it exist.
        FinishHandler finishHandler = new FinishHandler();
        manager = new ScanManager(groupBuilder, finishHandler);
        callbacks = new ScanCallbacks() {

            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int channel, String scanPath, long extraLong, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");

                ScanListener currentListener = JunkScanController.this.listener;
                if (currentListener != null) {
                    // Progress reaches the listener only when one was set; with a null listener it
                    // is dropped.
                    currentListener.onProgress(scanType, scanPath, extraLong, extras);
                }

            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult result, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

                // Passes the listener and cancel flag as they stand now, so a stop before a later
                // finish event is seen by that event.
                manager.startScan(scanType, internalScanType, result, listener, cancelled, extras);
            }

        };
    }

    final class FinishHandler extends Lambda<Unit> implements Function1<ScanType, Unit> {
        FinishHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ScanType scanType) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");

            // Any later finish event does nothing until start clears reported again.
            if (!reported) {
                reported = true;

                long elapsed = SystemClock.elapsedRealtime() - startTime;

                ScanListener listener = JunkScanController.this.listener;
                // Only a listener that also implements CleanCallback gets the final groups; other
                // listeners get progress alone.
                CleanCallback callback = (listener instanceof CleanCallback) ? (CleanCallback) listener : null;
                if (callback != null) {
                    callback.onClean(scanType, groups, cancelled);
                }

                scanning = false;
                cancelled = false;
            }

            return Unit.INSTANCE;
        }

    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        // Marks the run cancelled before telling the backend, so results forwarded afterward carry
        // the cancel flag.
        cancelled = true;

        ((app.scan5.ScanListener) this.backend.getValue()).validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return scanning;
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener listener) {
        // Only the arguments are checked; items is not read or filled here.
        CleanUtilsKt.checkCallbackArgs(this, listener);
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        // Flags are reset and the manager cleared before the backend starts, so callbacks from
        // this run never see the previous run's state.
        this.listener = listener;
        scanning = true;
        cancelled = false;
        reported = false;
        manager.clear();
        startTime = SystemClock.elapsedRealtime();

        app.scan5.ScanListener scanBackend = (app.scan5.ScanListener) this.backend.getValue();
        scanBackend.start(scanType, callbacks);
    }
}
