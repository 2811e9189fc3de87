/*
 * Runs a document scan through the registry scanner and reports its results to the caller as one
 * junk group. start clears shimmerOn, sets scanning, records the start time and hands an inner
 * callback to the scanner; that callback forwards progress, caches fresh results, drops .zip
 * entries, totals their sizes in a ScanConfig and reports the group through onFileFound and, for a
 * CleanCallback listener, onClean. stop sets shimmerOn, which onScanFinished passes on to onClean.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanBundles;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.util.CleanUtilsKt;
import app.scan.core.FileEntry;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class AppSettingsLauncher implements ScanController10 {
    /**
     * Set true by start and cleared only at the very end of onScanFinished.
     */
    public boolean scanning;
    /**
     * Cleared by start, set by stop, and passed as the last argument of onClean.
     */
    public boolean shimmerOn;
    /**
     * elapsedRealtime at start, the baseline for elapsedMs in onScanFinished.
     */
    public long startTime;

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNull(scanType, "scanType");
        this.shimmerOn = true;
        AppRegistry.getScanController().validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNull(scanType, "scanType");
        // The argument is ignored, so one flag answers for every scan type.
        return this.scanning;
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNull(scanType, "scanType");
        ScanCallbacks innerCallback = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType2, CacheType internalScanType, int id, String scanPath, long timestamp, Bundle extras) {
                Intrinsics.checkNotNull(scanType2, "scanType");
                Intrinsics.checkNotNull(internalScanType, "internalScanType");
                Intrinsics.checkNotNull(scanPath, "scanPath");
                ScanListener scanListener = listener;
                // A null listener is allowed; progress is then dropped.
                if (scanListener != null) {
                    scanListener.onProgress(scanType2, scanPath, timestamp, extras);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType2, CacheType internalScanType, TypedScanResult result, Bundle scanResult) {
                Intrinsics.checkNotNull(scanType2, "scanType");
                Intrinsics.checkNotNull(internalScanType, "internalScanType");
                // Results flagged as coming from cache are not written back, so only fresh scans
                // refresh the entry stored under result.type.
                if (result != null && !ScanBundles.INSTANCE.isDataFromCache(scanResult)) {
                    ScanResultCache scanResultCache = ScanResultCache.INSTANCE;
                    scanResultCache.put(result.type, result);
                }
                // Archive entries are left out of the document group
                List<FileEntry> filteredItems = null;
                // With a null result, items stays null and the group below is built empty with
                // zero sizes.
                Iterable items = result != null ? result.items : null;
                if (items != null) {
                    List filtered = new ArrayList();
                    for (Object element : items) {
                        FileEntry entry = (FileEntry) element;
                        // Case-sensitive match: "a.zip" is dropped, "a.ZIP" is kept.
                        if (!StringsKt.endsWith(entry.name, ".zip", false)) {
                            filtered.add(element);
                        }
                    }
                    filteredItems = (List) filtered;
                }
                List<FileEntry> willCommittedItem = filteredItems;
                // The shared controller is reset before the new group is built.
                ScanController.INSTANCE.reset();
                ScanConfig config = new ScanConfig();
                config.setMaxCount(1015);
                if (willCommittedItem != null) {
                    for (FileEntry file : willCommittedItem) {
                        // Creates the item with the factory's default for the second argument
                        ScanItem item = ScanItem.FACTORY.create(file, null);
                        // Entries the factory turns down with null are skipped and add nothing to
                        // the totals.
                        if (item != null) {
                            // The timestamp field serves as the running byte total: items of 100
                            // and 250 bytes give 350, which becomes the group's total size.
                            config.setTimestamp(config.getTimestamp() + item.getTotalBytes());
                            // The selected sizes are summed the same way and become the group's
                            // selected size.
                            config.setSize(config.getSize() + item.getSelectedSize());
                            config.getItems().add(item);
                        }
                    }
                }
                JunkGroup group = new JunkGroup();
                group.setPath("str_res_alis_document");
                group.setLabel("str_res_alis_document");
                group.setPaths(config.getPaths());
                group.setItems(config.getItems());
                group.setTotalSize(config.getTimestamp());
                group.setSelectedSize(config.getSize());
                long elapsedMs = SystemClock.elapsedRealtime() - AppSettingsLauncher.this.startTime;
                ScanListener scanListener = listener;
                if (scanListener != null) {
                    scanListener.onFileFound(scanType2, config.getMaxCount(), group);
                }
                ScanListener scanListener2 = listener;
                CleanCallback cleanCallback = scanListener2 instanceof CleanCallback ? (CleanCallback) scanListener2 : null;
                if (cleanCallback != null) {
                    // The group goes in a one-element list; shimmerOn tells the listener whether
                    // stop was called since start.
                    cleanCallback.onClean(scanType2, CollectionsKt.arrayListOf(new JunkGroup[]{group}), AppSettingsLauncher.this.shimmerOn);
                }
                // Cleared last, so isScanning stays true while the listeners above run.
                AppSettingsLauncher.this.scanning = false;
            }
        };
        // These are reset before the scanner starts, so flags and timing from an earlier run do
        // not carry over.
        this.shimmerOn = false;
        this.scanning = true;
        this.startTime = SystemClock.elapsedRealtime();
        ((app.scan5.ScanListener) AppRegistry.scanner.getValue()).start(scanType, innerCallback);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> willCleaned, JunkItemListener controller) {
        // Only checks its arguments; nothing is added to willCleaned.
        CleanUtilsKt.checkCallbackArgs(this, controller);
    }
}
