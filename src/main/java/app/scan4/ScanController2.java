/*
 * Turns a scan engine's callbacks into JunkGroup results for a ScanListener. start resets all
 * shared state (listener, flags, groups, startTime) and then hands internalListener to the
 * lifecycle observer from AppRegistry. Progress goes straight to the listener. Each finished
 * result is raised to the configured minimum depth and passed to ScanManager, which is built with
 * resultHandler and ScanTypeHandler. Those two handlers add groups to the shared list and deliver
 * the final onClean, so start must run before any callback arrives.
 */
package app.scan4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.resource.StringKeys;
import app.clean.scan.ScanListener;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanType;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.scan2.ScanManager;
import app.clean.util.CleanUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScanController2 implements ScanController10 {
    /**
     * Set by start and may be null, so every callback checks it before use.
     */
    public ScanListener listener;
    public boolean running;
    /**
     * Set by stop, passed to ScanManager and onClean, and cleared in start and at finish.
     */
    public boolean cancelled;
    /**
     * Groups collected during one scan; cleared in start and handed to onClean when the scan
     * finishes.
     */
    public final ArrayList<JunkGroup> groups;
    /**
     * elapsedRealtime is monotonic, so the value is not affected by wall-clock changes.
     */
    public long startTime;
    public final Function2<Integer, ScanConfig, Unit> resultHandler;
    public final ScanManager scanManager;
    /**
     * Stops a second finish signal from delivering onClean twice; reset in start.
     */
    public boolean finished;
    public final ScanCallbacks internalListener;

    public ScanController2() {
        this.groups = new ArrayList<>();
        // Builds one JunkGroup from each (scan type id, ScanConfig) pair and reports it to the
        // listener.
        final class ResultBuilder extends Lambda implements Function2 {
            public ResultBuilder() {
                super(2);
            }

            @Override
            public Object invoke(Object scanTypeId, Object configObj) {
                int typeId = ((Number) scanTypeId).intValue();
                ScanConfig config = (ScanConfig) configObj;
                Intrinsics.checkNotNullParameter(config, "displayedResult");
                ScanController2 outer = ScanController2.this;
                if (outer == null) throw null;
                ScanType scanType = CleanUtilsKt.toScanType(typeId);
                // Configs whose getMaxCount is one of these values produce no group and no
                // listener call at all.
                if (config.getMaxCount() == 1008
                        || config.getMaxCount() == 1009
                        || config.getMaxCount() == 1010
                        || config.getMaxCount() == 1015
                        || config.getMaxCount() == 1018
                        || config.getMaxCount() == 1014
                        || config.getMaxCount() == 1011) {
                    // Skip these types
                } else {
                    JunkGroup group = new JunkGroup();
                    // The group type is taken from getMaxCount and the level is fixed at 101.
                    group.setType(config.getMaxCount());
                    group.setLevel(101);
                    group.setTotalSize(config.getSize());
                    group.setPaths(config.getPaths());
                    group.setSelectable(config.isSelectable());
                    group.setItems(config.getItems());
                    int groupId = group.getId();
                    // The group's path is the string that StringKeys resolves from the group id.
                    String key = StringKeys.INSTANCE.resolve(groupId);
                    group.setPath(key);
                    String name = group.getName();
                    Intrinsics.checkNotNull(name);
                    group.setName(name);

                    // Only a group with a non-empty item list that has a nonzero total size or id
                    // 1024 is stored and reported with itself; every other group falls through and
                    // is reported with null.
                    if (group.getItems() != null) {
                        ArrayList<ScanItem> children = group.getItems();
                        Intrinsics.checkNotNull(children);
                        if (!children.isEmpty()) {
                            if (group.getTotalSize() != 0 || group.getId() == 1024) {
                                ArrayList<ScanItem> childList = group.getItems();
                                Intrinsics.checkNotNull(childList);
                                Iterator<ScanItem> iterator = childList.iterator();
                                Intrinsics.checkNotNullExpressionValue(iterator, "groupItem.children!!.iterator()");
                                // Drop empty children, except those of type 1024
                                while (iterator.hasNext()) {
                                    java.lang.Object next = iterator.next();
                                    Intrinsics.checkNotNullExpressionValue(next, "childIterator.next()");
                                    ScanItem item = (ScanItem) next;
                                    // Example: items of 0 bytes (type 5), 200 bytes, and 0 bytes
                                    // (type 1024) leave the last two, each with its parent set to
                                    // this group.
                                    if (item.getTotalBytes() == 0 && item.getType() != 1024) {
                                        iterator.remove();
                                    } else {
                                        item.setParent(group);
                                    }
                                }
                                // The group is stored even if filtering emptied its item list.
                                outer.groups.add(group);
                                ScanListener listener = outer.listener;
                                if (listener == null) return Unit.INSTANCE;
                                listener.onFileFound(scanType, group.getId(), group);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // Unstored groups still notify the listener, passing a null group.
                    ScanListener listener = outer.listener;
                    if (listener == null) return Unit.INSTANCE;
                    listener.onFileFound(scanType, group.getId(), null);
                }

                return Unit.INSTANCE;
            }
        }

        // Runs when ScanManager signals the end of a scan type and delivers the collected groups
        // once.
        final class ScanTypeHandler extends Lambda implements Function1 {
            public ScanTypeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object scanTypeObject) {
                ScanType scanType = (ScanType) scanTypeObject;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                ScanController2 outer = ScanController2.this;
                if (!outer.finished) {
                    outer.finished = true;
                    long endTime = android.os.SystemClock.elapsedRealtime();
                    long duration = endTime - outer.startTime;
                    ScanListener listener = outer.listener;
                    // Only a listener that also implements CleanCallback receives the final groups
                    // and cancel flag.
                    if (!(listener instanceof CleanCallback)) {
                        listener = null;
                    }
                    CleanCallback cleanCallback = (CleanCallback) listener;
                    if (cleanCallback != null) {
                        cleanCallback.onClean(scanType, outer.groups, outer.cancelled);
                    }
                    // Flags are reset after onClean, so the callback still sees whether this scan
                    // was cancelled.
                    outer.running = false;
                    outer.cancelled = false;
                }
                return Unit.INSTANCE;
            }
        }

        this.resultHandler = new ResultBuilder();
        // resultHandler must exist before this line because ScanManager takes it in its
        // constructor.
        this.scanManager = new ScanManager(this.resultHandler, new ScanTypeHandler());

        // Passed to the engine in start, so engine events reach this controller through it.
        this.internalListener = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int typeCode, String scanPath, long totalSize, Bundle data) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                ScanListener delegate = ScanController2.this.listener;
                if (delegate != null) {
                    delegate.onProgress(scanType, scanPath, totalSize, data);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult result, Bundle data) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // Raises a result's depth to at least getScanFileLevel. For example, a depth of 1
                // with a level of 3 becomes 3. A null result is passed on unchanged.
                if (result != null && result.depth < ScanController.Companion.getScanConfig().getScanFileLevel()) {
                    result.depth = ScanController.Companion.getScanConfig().getScanFileLevel();
                }
                ScanController2 outer = ScanController2.this;
                // The current cancelled flag is read here, so a stop that comes before this call
                // reaches ScanManager.
                outer.scanManager.startScan(scanType, internalScanType, result, outer.listener, outer.cancelled, data);
            }
        };
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.cancelled = true;
        ((app.scan5.ScanListener) AppRegistry.scanLifecycleObserverLazy.getValue()).validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.running;
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.listener = listener;
        this.running = true;
        this.cancelled = false;
        this.finished = false;
        this.groups.clear();
        this.scanManager.clear();
        this.startTime = android.os.SystemClock.elapsedRealtime();
        // The scan start is reported only when ScanSingletons.logApi is set.
        if (ScanSingletons.logApi != null) ScanSingletons.logApi.reportScanStart(scanType);
        ((app.scan5.ScanListener) AppRegistry.scanLifecycleObserverLazy.getValue()).start(scanType, this.internalListener);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> arrayList, JunkItemListener callback) {
        CleanUtilsKt.checkCallbackArgs(this, callback);
    }
}
