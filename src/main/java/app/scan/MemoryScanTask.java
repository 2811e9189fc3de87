/*
 * Holds a callback and scan type, and when invoked finishes the memory scan by calling
 * onScanFinished exactly once. It prefers a non-empty cached result stored under key 106.
 * Otherwise it builds a new result under the same key holding one FileEntry, whose size is either
 * the scanning total or an estimate based on volume count. Only the cached path sends a second
 * payload; the fresh path sends null.
 */
package app.scan;

import android.os.SystemClock;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;
import app.scan.core.StorageVolumes;
import app.clean.ScanController;
import app.clean.junk.ScanBundles;
import app.clean.scan.ScanType;

public final class MemoryScanTask extends Lambda implements Function0 {
    public final ScanCallbacks callback;
    public final ScanType scanType;

    public MemoryScanTask(ScanCallbacks callback, ScanType scanType) {
        super(0);
        this.callback = callback;
        this.scanType = scanType;
    }

    // Reports the cached memory result if there is one, else a single estimated entry.
    @Override
    public Object invoke() {
        TypedScanResult cached = ScanResultCache.instance.get(106);
        // An empty cached result is treated the same as no cache and falls through to the
        // estimate.
        if (cached != null && !cached.items.isEmpty()) {
            callback.onScanFinished(scanType, CacheType.MEMORY, cached, ScanBundles.INSTANCE.dataFromCache(true));
        } else {
            ArrayList<FileEntry> items = new ArrayList<>(1);
            long savedBytes = ScanController.instance.scanning().getTotalBytes();
            FileEntry e = new FileEntry();
            e.depth = 9;
            e.recursive = true;
            e.followLinks = true;
            // A zero scanning total falls back to half a MiB per storage volume. For example, 2
            // volumes give 2 * 0.5 * 1048576 = 1048576 bytes.
            long size = savedBytes != 0 ? savedBytes : (long) ((double) ((long) StorageVolumes.finder.getStorageVolumes(ScanController.getContext()).size()) * 0.5 * (double) 1048576);
            e.size = size;
            items.add(e);
            TypedScanResult result = new TypedScanResult(106);
            result.setItems(items);
            // The total equals the size of the single entry, since the list holds only that one
            // entry.
            result.totalSize = e.size;
            SystemClock.elapsedRealtime();
            callback.onScanFinished(scanType, CacheType.MEMORY, result, null);
        }

        return Unit.INSTANCE;
    }
}
