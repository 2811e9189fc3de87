/*
 * Runs a video scan through the scanner held lazily in AppRegistry and turns what it finds into
 * JunkGroup results for a ScanListener. start resets the flags, records the start time and hands
 * the scanner a callback object. That callback forwards progress to the listener and, when the
 * scan finishes, builds one group per kept entry of ScanCache.queue7. stop sets the cancelled flag
 * and asks the scanner to validate the scan type. The scanning, cancelled and startTime fields are
 * shared between start, stop and the callback.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.ScanCache;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.clean.util.CleanUtilsKt;

public final class ScanManager implements ScanController10 {
    /**
     * Set true by start and cleared only at the end of onScanFinished; one flag serves every scan
     * type.
     */
    public boolean scanning;
    /**
     * Set by stop and reset by start; onClean receives it so a listener can tell an interrupted
     * run from a complete one.
     */
    public boolean cancelled;
    /**
     * Monotonic clock value taken by start, so onScanFinished can measure time since the scan
     * began.
     */
    public long startTime;

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before the scanner is told, so a finish callback that follows reports the run as
        // cancelled.
        this.cancelled = true;
        ((app.scan5.ScanListener) AppRegistry.videoScannerLazy.getValue()).validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanType argument is only null-checked; the answer comes from the single shared
        // flag.
        return this.scanning;
    }

    @Override
    public void start(ScanType scanType, final ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Captures the listener, which may be null, so each callback checks it before use.
        ScanCallbacks scanCallbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType2, CacheType internalScanType, int percent, String scanPath, long size, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                ScanListener scanListener = listener;
                if (scanListener != null) {
                    // The internal cache type and the percent value are dropped; only the path,
                    // size and extras reach the listener.
                    scanListener.onProgress(scanType2, scanPath, size, extras);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType2, CacheType internalScanType, TypedScanResult result, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // Collect the scanned entries of the shared state into one result
                JunkGroup junkResult = new JunkGroup();
                junkResult.setType(1008);
                junkResult.setItems(new ArrayList<>());
                junkResult.setTotalSize(0L);
                ScanCache sharedState = ScanCache.instance;
                // Entries are taken from the shared video queue, not from the result passed in.
                for (FileEntry entry : ScanCache.queue7) {
                    Intrinsics.checkNotNullExpressionValue(entry, "it");
                    // The factory can return null; such an entry is skipped along with all its
                    // children.
                    ScanItem item = ScanItem.FACTORY.create(entry, null);
                    if (item != null) {
                        item.setChildren(new ArrayList<>());
                        Iterable<FileEntry> children = entry.children;
                        if (children != null) {
                            for (FileEntry child : children) {
                                ScanItem childItem = ScanItem.FACTORY.create(child, null);
                                if (childItem != null) {
                                    ArrayList<ScanItem> childList = item.getChildren();
                                    Intrinsics.checkNotNull(childList);
                                    childList.add(childItem);
                                }
                            }
                        }
                        // Only items that have children are kept
                        Collection<ScanItem> collected = item.getChildren();
                        // An entry with no children, or whose children all failed to convert, adds
                        // nothing to the total size or the item list.
                        if (collected != null && !collected.isEmpty()) {
                            junkResult.setTotalSize(junkResult.getTotalSize() + item.getTotalBytes());
                            junkResult.getItems().add(item);
                        }
                    }
                }
                // Each kept item becomes its own group, with the item's children as the group's
                // items.
                ArrayList<JunkGroup> groups = new ArrayList<>();
                for (ScanItem item : junkResult.getItems()) {
                    JunkGroup group = new JunkGroup();
                    group.setLabel(item.getName());
                    String name = item.getName();
                    if (name == null) {
                        // A null name gives an empty label, which is also the group's title.
                        name = "";
                    }
                    group.setLabel(name);
                    group.setIcon(item.getIcon());
                    // The size is the group's current total plus the item's byte count.
                    group.setSize(group.getTotalSize() + item.getTotalBytes());
                    group.setItems(new ArrayList<>());
                    if (item.getChildren() != null) {
                        ArrayList<ScanItem> groupChildren = group.getItems();
                        Intrinsics.checkNotNull(groupChildren);
                        ArrayList<ScanItem> itemChildren = item.getChildren();
                        Intrinsics.checkNotNull(itemChildren);
                        groupChildren.addAll(itemChildren);
                    }
                    // Only groups whose total size is above zero are reported.
                    if (group.getTotalSize() > 0L) {
                        groups.add(group);
                    }
                }
                long elapsed = SystemClock.elapsedRealtime() - ScanManager.this.startTime;
                ScanListener scanListener = listener;
                for (JunkGroup group : groups) {
                    if (scanListener == null) {
                        continue;
                    }
                    scanListener.onFileFound(scanType2, group.getKey(), group);
                }
                // onClean runs only when the listener also implements CleanCallback, and it gets
                // every reported group in a single call.
                CleanCallback cleanCallback = listener instanceof CleanCallback ? (CleanCallback) listener : null;
                if (cleanCallback != null) {
                    cleanCallback.onClean(scanType2, groups, ScanManager.this.cancelled);
                }
                // Cleared last, so isScanning still returns true while the listener callbacks
                // above are running.
                ScanManager.this.scanning = false;
            }
        };
        // The flags are set before the scanner starts, because a finish that arrives during start
        // would otherwise be overwritten by scanning = true.
        this.cancelled = false;
        this.scanning = true;
        this.startTime = SystemClock.elapsedRealtime();
        ((app.scan5.ScanListener) AppRegistry.videoScannerLazy.getValue()).start(scanType, scanCallbacks);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> children, JunkItemListener callback) {
        // Only the arguments are checked; the children list is left untouched.
        CleanUtilsKt.checkCallbackArgs(this, callback);
    }
}
