/*
 * Bridges a scan engine to ScanListener callbacks: start hands the engine a callback that forwards
 * progress, then on finish turns every result entry into a ScanItem and collects them into a
 * single JunkGroup. Two flags are shared with the callback: scanning tracks whether a run is in
 * progress, and reported records whether stop was called and is passed on to cleaning listeners.
 * Call start before stop, since start resets both flags.
 */
package app.scan4;

import android.os.Bundle;
import java.util.ArrayList;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.clean.util.CleanUtilsKt;

public final class ScanResultHandler implements ScanController10 {
    public boolean scanning;
    public boolean reported;

    @Override
    public void stop(ScanType scanType) {
        // Set before the engine is told to stop, so a finishing callback hands true to onClean.
        this.reported = true;
        ((app.scan5.ScanListener) AppRegistry.crashReporter.getValue()).validate(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // The scan type is ignored; one flag covers every type.
        return this.scanning;
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        // Reset here so a stop from an earlier run does not mark this run as stopped.
        this.reported = false;
        this.scanning = true;
        ((app.scan5.ScanListener) AppRegistry.crashReporter.getValue()).start(scanType, new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int cacheType, String scanPath, long totalItemCount, Bundle paused) {
                ScanListener current = listener;
                if (current != null) {
                    current.onProgress(scanType, scanPath, totalItemCount, paused);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, CacheType internalScanType, TypedScanResult result, Bundle paused) {
                ScanController.instance.start();
                ScanConfig config = new ScanConfig();
                config.setMaxCount(1009);
                // A null result or null item list still yields an empty group that is reported to
                // the listener.
                Iterable<FileEntry> iterable = result == null ? null : result.items;

                if (iterable != null) {
                    for (FileEntry entry : iterable) {
                        ScanItem item = ScanItem.FACTORY.create(entry, null);
                        // Entries the factory cannot convert are skipped and counted nowhere.
                        if (item != null) {
                            // The timestamp field accumulates total bytes and size accumulates
                            // getSize; for example, items of 100 and 50 total bytes give a
                            // timestamp of 150, which later becomes the group's total size.
                            config.setTimestamp(config.getTimestamp() + item.getTotalBytes());
                            config.setSize(config.getSize() + item.getSize());
                            config.getItems().add(item);
                        }
                    }
                }

                JunkGroup group = new JunkGroup();
                group.setPath("str_res_alis_audio");
                group.setLabel("str_res_alis_audio");
                group.setCount(config.getCount());
                group.setItems(config.getItems());
                group.setTotalSize(config.getTimestamp());
                group.setSelectedSize(config.getSize());
                ScanListener current = listener;

                if (current != null) {
                    current.onFileFound(scanType, group.getGroupId(), group);
                }
                ScanListener current1 = listener;

                // Listeners that also handle cleaning receive the whole group list.
                CleanCallback cleanCallback = current1 instanceof CleanCallback ? (CleanCallback) current1 : null;

                if (cleanCallback != null) {
                    cleanCallback.onClean(scanType, kotlin.collections.CollectionsKt.arrayListOf(new JunkGroup[]{group}), reported);
                }
                // Cleared last, so isScanning stays true while the listeners handle the result.
                scanning = false;
            }
        });
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener callback) {
        // Only checks the arguments; no child items are added to the list.
        CleanUtilsKt.checkCallbackArgs(this, callback);
    }
}
