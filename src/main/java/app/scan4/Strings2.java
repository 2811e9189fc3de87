/*
 * Runs one scan through the AppRegistry singleton and reports its result to a ScanListener as a
 * single JunkGroup. start clears the cancel flag, sets running, records the start time and
 * registers callbacks. Progress events go straight to onProgress. On finish, each file entry
 * becomes a ScanItem, byte totals are summed in a ScanConfig and copied onto the group, which goes
 * to onFileFound and, for a listener that is also a CleanCallback, to onClean.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.util.CleanUtilsKt;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;

public final class Strings2 implements ScanController10 {
    /**
     * Set in start and cleared only at the very end of onScanFinished.
     */
    public boolean running;
    /**
     * Set by stop and cleared by start, then passed to onClean so the listener learns whether stop
     * was called during this run.
     */
    public boolean cancelled;
    public long startTime;

    /**
     * The scanType argument is ignored, so one flag answers for every scan type.
     */
    @Override public boolean isScanning(ScanType scanType) {
        return this.running;
    }

    @Override
    public void stop(ScanType scanType) {
        this.cancelled = true;
        AppRegistry.getInstance().validate(scanType);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> scanItems, JunkItemListener itemListener) {
        // Adds nothing to scanItems; it only hands this object and the listener to
        // checkCallbackArgs.
        CleanUtilsKt.checkCallbackArgs(this, itemListener);
    }

    @Override
    public void start(ScanType scanType, final ScanListener listener) {
        // Reset here so a stop from an earlier run is not reported to this run's onClean.
        this.cancelled = false;
        this.running = true;
        this.startTime = SystemClock.elapsedRealtime();
        AppRegistry.getInstance().start(scanType,  new ScanCallbacks() {
                @Override public void onScanning(ScanType scanType, CacheType internalScanType, int totalItems, String path, long size, Bundle bundle) {
                    ScanListener scanListener = listener;

                    // With a null listener, progress events are dropped.
                    if(scanListener != null){
                        scanListener.onProgress(scanType, path, size, bundle);}
                }

                @Override
                public void onScanFinished(final ScanType scanType, CacheType internalScanType, TypedScanResult result, Bundle bundle) {
                    ScanController.cache.reset();
                    ScanConfig scanConfig = new ScanConfig();
                    scanConfig.setMaxCount(1010);
                    // A null result or null item list gives a group with no items and zero totals.
                    Iterable<? extends FileEntry> fileEntries = result == null ? null : result.items;

                    if (fileEntries != null) {
                        for (FileEntry fileEntry : fileEntries) {
                            // Entries for which the factory returns null are skipped and not
                            // counted; for example, with three entries and one null item, the
                            // group holds two items.
                            ScanItem scanItem = ScanItem.FACTORY.create(fileEntry, null);
                            if (scanItem != null) {
                                // This field sums getTotalBytes and later becomes totalSize, while
                                // size sums getSize and becomes selectedSize.
                                scanConfig.setTimestamp(scanConfig.getTimestamp() + scanItem.getTotalBytes());
                                scanConfig.setSize(scanConfig.getSize() + scanItem.getSize());
                                scanConfig.getItems().add(scanItem);
                            }
                        }
                    }
                    String str = "str_res_alis_download";

                    JunkGroup junkGroup = new JunkGroup();
                    junkGroup.setPath(str);
                    junkGroup.setDescription(str);
                    // The type comes from maxCount, so it is always 1010, and onFileFound receives
                    // that same value.
                    junkGroup.setType(scanConfig.getMaxCount());
                    junkGroup.setPaths(scanConfig.getPaths());
                    junkGroup.setItems(scanConfig.getItems());
                    junkGroup.setTotalSize(scanConfig.getTimestamp());
                    junkGroup.setSelectedSize(scanConfig.getSize());

                    long elapsedTime = SystemClock.elapsedRealtime() - Strings2.this.startTime;
                    ScanListener scanListener = listener;

                    if(scanListener != null){
                        scanListener.onFileFound(scanType, junkGroup.getType(), junkGroup);}

                    ScanListener scannerListener2 = listener;

                    // onClean runs only when the listener also implements CleanCallback.
                    CleanCallback cleanCallback = scannerListener2 instanceof CleanCallback ? (CleanCallback) scannerListener2 : null;

                    if(cleanCallback != null){
                        cleanCallback.onClean(scanType,  kotlin.collections.CollectionsKt.arrayListOf(new JunkGroup[]{junkGroup}), Strings2.this.cancelled);}

                    // Cleared last, so isScanning stays true until both listener calls have
                    // returned.
                    Strings2.this.running = false;
                }
        });
    }
}
