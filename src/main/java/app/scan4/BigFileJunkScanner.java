/*
 * Runs or replays a big-file junk scan and relays its events to a caller's listener. start returns
 * silently without a context. With no cached result, it sets scanning and hands a wrapping
 * callback to the shared scanner. With a cached result, it builds one group from the cached
 * entries and pushes it through that same wrapper synchronously. stop sets pendingRefresh, which
 * the wrapper reports as the force flag on the next clean result.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;

import app.cleaner.scan.CleanCallback;
import app.scan.core.FileEntry;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;
import app.clean.util.CleanUtilsKt;
import kotlin.collections.CollectionsKt;
import app.clean.junk.api.LeveledDir;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanError;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

public final class BigFileJunkScanner implements ScanController10 {
    /**
     * Set by stop and cleared at each start, so a clean result arriving after a stop reports true
     * as its force flag.
     */
    public boolean pendingRefresh;
    /**
     * Set only when a real scan is launched, not on the cached path; the wrapper clears it on
     * onClean or onError.
     */
    public boolean scanning;

    @Override
    public void stop(final ScanType scanType) {
        // The argument is ignored; the BIG_FILE scan is always the one stopped.
        this.pendingRefresh = true;
        ScanSingletons.scanner.stop(ScanType.BIG_FILE);
    }

    @Override
    public boolean isScanning(final ScanType scanType) {
        // Returns the same flag whatever type is asked about.
        return this.scanning;
    }

    @Override
    public void start(final ScanType scanType, ScanListener scanListener) {
        // Without a context nothing runs and the listener never receives a callback.
        if (app.clean.ScanController.getContext() == null) {
            return;
        }
        final BigFileJunkScanner bigFileJunkScanner = this;
        final ScanListener externalListener2 = scanListener;
        CleanCallback cleanCallback2 = new CleanCallback() {
            @Override
            public void onFileFound(ScanType scanType2, int type, JunkGroup group) {
                ScanListener externalListener = externalListener2;
                if (externalListener != null) {
                    externalListener.onFileFound(scanType2, type, group);
                }
            }

            @Override
            public void onClean(ScanType scanType2, ArrayList<JunkGroup> groups, boolean isForce) {
                // Keeps only groups of type 1006. A null list yields an empty list, which is still
                // delivered.
                ArrayList<JunkGroup> groups2 = new ArrayList<>();
                if (groups != null) {
                    for (JunkGroup group : groups) {
                        if (group.getType() == 1006) {
                            groups2.add(group);
                        }
                    }
                }
                ScanListener externalListener = externalListener2;
                // Clean results reach only listeners that also implement CleanCallback; a plain
                // ScanListener gets only found, progress and count events. The incoming isForce is
                // ignored in favour of pendingRefresh.
                CleanCallback cleanCallback = (CleanCallback) (externalListener instanceof CleanCallback ? externalListener : null);
                if (cleanCallback != null) {
                    cleanCallback.onClean(scanType2, groups2, bigFileJunkScanner.pendingRefresh);
                }
                // Cleared even when no listener received the result.
                bigFileJunkScanner.scanning = false;
            }

            @Override
            public void onError(CleanError error) {
                ScanListener.ScanListenerChecks.check(this, error);
                ScanListener externalListener = externalListener2;
                if (externalListener instanceof CleanCallback) {
                    ((CleanCallback) externalListener).onError(error);
                }
                bigFileJunkScanner.scanning = false;
            }

            @Override
            public void onProgress(ScanType scanType2, String path, long size, Bundle bundle) {
                ScanListener externalListener = externalListener2;
                if (externalListener != null) {
                    externalListener.onProgress(scanType2, path, size, bundle);
                }
            }

            @Override
            public void onScanFinished(ScanType scanType2, LeveledDir entry, boolean fromCache) {
            }

            @Override
            public void onCountChanged(ScanType scanType2, int size) {
                ScanListener externalListener = externalListener2;
                if (externalListener != null) {
                    externalListener.onCountChanged(scanType2, size);
                }
            }
        };
        // Reset before either path, so a stop during an earlier run does not mark this one as
        // forced.
        this.pendingRefresh = false;
        TypedScanResult cached = ScanResultCache.INSTANCE.get(105);
        SystemClock.elapsedRealtime();
        if (cached == null) {
            this.scanning = true;
            ScanSingletons.scanner.start(ScanType.BIG_FILE, cleanCallback2);
            return;
        }
        // Cached entries are present: build the big-file group directly instead of rescanning.
        ScanConfig cfgOutside = new ScanConfig();
        cfgOutside.setMaxCount(1006);
        // Each cached entry becomes a ScanItem, and entries for which the factory returns null add
        // nothing. For example, three entries with one null item give two items, and the file
        // count is the sum of those two items' counts.
        for (FileEntry entry : cached.items) {
            ScanItem item = ScanItem.FACTORY.create(entry, null);
            if (item != null) {
                cfgOutside.setFileCount(cfgOutside.getFileCount() + item.getFileCount());
                cfgOutside.setTotalSize(cfgOutside.getSize() + item.getTotalSize());
                cfgOutside.getItems().add(item);
            }
        }
        JunkGroup group2 = new JunkGroup();
        group2.setLabel("str_res_alis_bigfile_junk");
        group2.setDescription("str_res_alis_bigfile_junk");
        group2.setType(1006);
        group2.setItems(cfgOutside.getItems());
        group2.setFileCount(cfgOutside.getFileCount());
        group2.setTotalSize(cfgOutside.getTotalSize());
        // Delivered synchronously through the wrapper: one found event, then a clean result
        // holding this single group. scanning is never set on this path, but onClean still clears
        // it.
        cleanCallback2.onFileFound(scanType, group2.getType(), group2);
        cleanCallback2.onClean(scanType, CollectionsKt.arrayListOf(new JunkGroup[]{group2}), this.pendingRefresh);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener externalListener) {
        // Adds no child items to the list; only the argument check runs.
        CleanUtilsKt.checkCallbackArgs(this, externalListener);
    }
}
