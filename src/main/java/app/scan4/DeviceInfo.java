/*
 * Runs a scan through the scan manager held in AppRegistry and turns each finished result into a
 * JunkGroup of ScanItems. start resets the shared state (cancelled, scanning, completedCount,
 * groups), then hands the manager a ScanCallbacks object: its onScanning forwards progress to the
 * listener, and its onScanFinished builds one group per result. Each finished result bumps
 * completedCount and appends its group to groups. Once the count reaches 3, a listener that is
 * also a CleanCallback gets the whole list together with the cancelled flag, and scanning drops
 * back to false. stop only sets cancelled and asks the manager to validate the scan type.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.clean.util.CleanUtilsKt;
import app.clean.junk.ScanItem;
import app.clean.junk.JunkGroup;
import app.clean.resource.StringKeys;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 설명
 *    스캔 관련 로직을 담당하는 클래스입니다.
 *
 */
public final class DeviceInfo implements ScanController10 {
    /**
     * Set to true by start and back to false only when the third result finishes; isScanning
     * reports it whatever scan type is asked.
     */
    public boolean scanning;
    /**
     * Cleared by start and set by stop; it does not halt group building here, it is only passed
     * along to onClean.
     */
    public boolean cancelled;
    /**
     * Counts results delivered to onScanFinished since the last start; the final handoff fires
     * when incrementAndGet has brought it to exactly 3.
     */
    public AtomicInteger completedCount = new AtomicInteger(0);
    /**
     * Groups gathered during one run, one per finished result in arrival order; cleared by start
     * and handed as-is to onClean.
     */
    public final ArrayList<JunkGroup> groups = new ArrayList<>();

    @Override
    public void stop(ScanType scanType) {
        // Set before the manager call, so a result that finishes afterwards reports the run as
        // cancelled.
        cancelled = true;
        ((app.scan5.ScanListener) AppRegistry.scanManager.getValue())
                .validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // The scanType argument is ignored; one flag covers every type.
        return scanning;
    }

    @Override
    public void start(ScanType scanType, final ScanListener listener) {
        // The anonymous callbacks capture listener and reach this controller's fields through
        // DeviceInfo.this.
        ScanCallbacks callbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int progress, String scanPath,
                    long size, Bundle extras) {
                ScanListener progressListener = listener;
                // A null listener is allowed; progress is then dropped.
                if (progressListener != null) {
                    progressListener.onProgress(scanType, scanPath, size, extras);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult result,
                    Bundle extras) {
                // Counted before any group building, so the count includes this result even if
                // building later throws.
                DeviceInfo.this.completedCount.incrementAndGet();
                JunkGroup group = new JunkGroup();
                // Every group built here gets type 101, whatever the result type.
                group.setType(101);
                CleanCallback cleanCallback = null;
                Iterable<FileEntry> entries;
                // A null result yields no entries and, further down, category 0 and an empty group
                // of size 0.
                if (result == null) {
                    entries = null;
                } else {
                    entries = result.items;
                }
                long totalSize = 0L;
                ArrayList<ScanItem> items = new ArrayList<>();
                // Types 133 and 135 take the same path: under each top-level entry, each child
                // becomes a ScanItem and each grandchild a sub-item of it. The top-level entries
                // themselves never become items, and entries without children are skipped.
                if (result != null && result.type == 133) {
                    if (entries != null) {
                        for (FileEntry entry : entries) {
                            Iterable<FileEntry> children = entry.children;
                            if (children == null) {
                                continue;
                            }
                            for (FileEntry child : children) {
                                // The factory may return null for a child; that child and all its
                                // grandchildren are then left out.
                                ScanItem item = ScanItem.FACTORY.create(child, null);
                                if (item != null) {
                                    item.setChildren(new ArrayList<>());
                                    Iterable<FileEntry> grandChildren = child.children;
                                    if (grandChildren != null) {
                                        for (FileEntry grandChild : grandChildren) {
                                            ScanItem subItem = ScanItem.FACTORY.create(grandChild, null);
                                            if (subItem != null) {
                                                ArrayList<ScanItem> subItems = item.getChildren();
                                                if (subItems == null) {
                                                    continue;
                                                }
                                                subItems.add(subItem);
                                            }
                                        }
                                    }
                                    // Only the item's getTotalCount is added, so the group size is
                                    // a sum over children; for example, items reporting 40 and 60
                                    // give a group total of 100.
                                    totalSize += item.getTotalCount();
                                    items.add(item);
                                }
                            }
                        }
                    }
                } else if (result != null && result.type == 135) {
                    if (entries != null) {
                        for (FileEntry entry : entries) {
                            Iterable<FileEntry> children = entry.children;
                            if (children == null) {
                                continue;
                            }
                            for (FileEntry child : children) {
                                ScanItem item = ScanItem.FACTORY.create(child, null);
                                if (item != null) {
                                    item.setChildren(new ArrayList<>());
                                    Iterable<FileEntry> grandChildren = child.children;
                                    if (grandChildren != null) {
                                        for (FileEntry grandChild : grandChildren) {
                                            ScanItem subItem = ScanItem.FACTORY.create(grandChild, null);
                                            if (subItem != null) {
                                                ArrayList<ScanItem> subItems = item.getChildren();
                                                if (subItems == null) {
                                                    continue;
                                                }
                                                subItems.add(subItem);
                                            }
                                        }
                                    }
                                    totalSize += item.getTotalCount();
                                    items.add(item);
                                }
                            }
                        }
                    }
                } else if (result != null && result.type == 134
                        && entries != null) {
                    // Type 134 uses the same three-level walk but only over top-level entries with
                    // depth 34; any other result type leaves items empty.
                    for (FileEntry entry : entries) {
                        // only entries of kind 34 are collected for this result type
                        if (entry.depth == 34) {
                            Iterable<FileEntry> children = entry.children;
                            if (children == null) {
                                continue;
                            }
                            for (FileEntry child : children) {
                                ScanItem item = ScanItem.FACTORY.create(child, null);
                                if (item != null) {
                                    item.setChildren(new ArrayList<>());
                                    Iterable<FileEntry> grandChildren = child.children;
                                    if (grandChildren != null) {
                                        for (FileEntry grandChild : grandChildren) {
                                            ScanItem subItem = ScanItem.FACTORY.create(grandChild, null);
                                            if (subItem != null) {
                                                ArrayList<ScanItem> subItems = item.getChildren();
                                                subItems.add(subItem);
                                            }
                                        }
                                    }
                                    totalSize += item.getTotalCount();
                                    items.add(item);
                                }
                            }
                        }
                    }
                }
                // The category comes from the factory's mapping of the result type, and the title
                // is resolved from that category.
                ScanItem.ScanItemFactory companion = ScanItem.FACTORY;
                group.setCategory(companion.categoryOf(result != null ? result.type : 0));
                int category = group.getCategory();
                group.setTitle(StringKeys.INSTANCE.resolve(category));
                String title = group.getLabel();
                // Throws NullPointerException if the group has no label, which ends this callback
                // before the group is stored or reported.
                Objects.requireNonNull(title);
                group.setLabel(title);
                group.setTotalSize(totalSize);
                group.setItems(items);
                // Stored before the listener is notified, so the list later passed to onClean
                // already holds this group.
                DeviceInfo.this.groups.add(group);
                ScanListener groupListener = listener;
                if (groupListener != null) {
                    // Each group is reported as soon as it is built, keyed by its category.
                    groupListener.onFileFound(scanType,
                            group.getCategory(), group);
                }
                // all three scan results have arrived
                if (DeviceInfo.this.completedCount.get() == 3) {
                    ScanListener finishListener = listener;
                    // Only a listener that also implements CleanCallback gets the final list;
                    // others see only progress and per-group events.
                    if (finishListener instanceof CleanCallback) {
                        cleanCallback = (CleanCallback) finishListener;
                    }
                    if (cleanCallback != null) {
                        DeviceInfo controller = DeviceInfo.this;
                        cleanCallback.onClean(scanType, controller.groups,
                                controller.cancelled);
                    }
                    // scanning goes false even when no CleanCallback is present.
                    DeviceInfo.this.scanning = false;
                }
            }
        };
        // State is reset before the manager starts, because callbacks may begin arriving as soon
        // as start is called.
        cancelled = false;
        scanning = true;
        SystemClock.elapsedRealtime();
        completedCount.set(0);
        // Clearing keeps the same list object, so a list handed to onClean in an earlier run is
        // emptied too.
        groups.clear();
        ((app.scan5.ScanListener) AppRegistry.scanManager.getValue())
                .start(scanType, callbacks);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener callback) {
        // Does no filling itself; it only passes this controller and the callback to
        // checkCallbackArgs.
        CleanUtilsKt.checkCallbackArgs(this, callback);
    }
}
