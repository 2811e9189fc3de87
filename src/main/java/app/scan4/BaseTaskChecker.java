/*
 * Runs an APK scan and reports its results to one ScanListener as a single JunkGroup split into
 * installed and not-installed child items. start either replays a cached result or starts the
 * shared scanner, whose callback forwards progress, count and error events and, on onClean, feeds
 * the cached result into scanCallbacks.onScanFinished. That method builds the group, reports it
 * through onFileFound and, if the listener is also a CleanCallback, through onClean. The listener,
 * finished and scanning fields are shared state between these paths, and start must set the
 * listener before any result arrives.
 */
package app.scan4;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.scan.CacheType;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanCallbacks;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanBundles;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.util.CleanUtilsKt;
import app.scan.core.FileEntry;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;

import java.util.ArrayList;
import java.util.Arrays;

public final class BaseTaskChecker implements ScanController10 {
    public final ScanCallbacks scanCallbacks;
    /**
     * Set by stop and cleared by start; onScanFinished passes it on to onClean as that call's
     * finished flag.
     */
    public boolean finished;
    /**
     * Set by start and cleared when the group has been delivered or an error is reported;
     * isScanning returns it whatever type is asked for.
     */
    public boolean scanning;
    public ScanListener listener;

    public BaseTaskChecker() {
        scanCallbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, CacheType internalScanType, int groupId, String path, long size, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(path, "scanPath");

                ScanListener listener = BaseTaskChecker.this.listener;
                if (listener != null)
                    listener.onProgress(scanType, path, size, bundle);
            }

            // Sorts the found APK files into an installed and a not installed group.
            @Override
            public void onScanFinished(ScanType scanType, CacheType scanCacheType, TypedScanResult result, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(scanCacheType, "internalScanType");

                // The shared controller is reset before the new group is built from the result.
                ScanController.INSTANCE.reset();

                ScanConfig scanConfig = new ScanConfig();
                scanConfig.setMaxCount(1003);

                // A null result leaves both child groups empty, so the listener still gets a group
                // with zero sizes.
                Iterable<FileEntry> allFileEntries = result == null ? null : result.items;

                ScanItem installedItems = new ScanItem();
                installedItems.setChecked(false);
                installedItems.setType(10031);
                installedItems.setChildren(new ArrayList<>());
                installedItems.setTitleRes("str_res_alis_apk_installed");
                installedItems.setDescription("str_res_alis_apk_installed");
                installedItems.setGroupId(101);
                ScanItem notInstalledItems = new ScanItem();
                notInstalledItems.setChecked(false);
                notInstalledItems.setType(10032);
                notInstalledItems.setChildren(new ArrayList<>());
                notInstalledItems.setTitleRes("str_res_alis_apk_not_installed");
                notInstalledItems.setDescription("str_res_alis_apk_not_installed");
                notInstalledItems.setGroupId(101);
                scanConfig.getItems().add(installedItems);
                scanConfig.getItems().add(notInstalledItems);

                if (allFileEntries != null) {
                    for (FileEntry fileEntry : allFileEntries) {
                        ScanItem item =  ScanItem.FACTORY.create(fileEntry, null);
                        // Entries the factory cannot turn into an item are skipped and add nothing
                        // to any total.
                        if (item == null) continue;

                        // The config's timestamp and size fields hold the running total and
                        // selected byte counts, which later become the group's totalSize and
                        // selectedSize.
                        scanConfig.setTimestamp(scanConfig.getTimestamp() + item.getTotalBytes());
                        scanConfig.setSize(scanConfig.getSize() + item.getSelectedSize());

                        ArrayList<ScanItem> items;
                        // Installed APKs go to the first child group, and all others go to the
                        // second.
                        if (fileEntry.isInstalled()) {
                            installedItems.setSize(installedItems.getTotalBytes() + item.getTotalBytes());
                            installedItems.setSelectedSize(installedItems.getSelectedSize() + item.getSelectedSize());
                            item.setType(1003);
                            items = installedItems.getChildren();
                        } else {

                            notInstalledItems.setSize(notInstalledItems.getTotalBytes() + item.getTotalBytes());
                            notInstalledItems.setSelectedSize(notInstalledItems.getSelectedSize() + item.getSelectedSize());
                            item.setType(1003);
                            items = notInstalledItems.getChildren();
                        }

                        Intrinsics.checkNotNull(items);
                        items.add(item);
                    }
                }

                // A group is checked only when all of its bytes are selected; for example, 300
                // selected of 300 total checks it and 200 of 300 leaves it unchecked. Empty groups
                // keep the false set above.
                if (installedItems.getTotalBytes() > 0) {
                    installedItems.setChecked(installedItems.getSelectedSize() == installedItems.getTotalBytes());
                }
                if (notInstalledItems.getTotalBytes() > 0) {
                    notInstalledItems.setChecked(notInstalledItems.getSelectedSize() == notInstalledItems.getTotalBytes());
                }

                JunkGroup group = new JunkGroup();
                group.setPath("str_res_alis_apk_clean");
                group.setDescription("str_res_alis_apk_clean");

                group.setType(1003);
                group.setItems(scanConfig.getItems());
                group.setTotalSize(scanConfig.getTimestamp());
                group.setSelectedSize(scanConfig.getSize());

                // This uses the field set by start, so the listener of the latest start call
                // receives the group.
                if (listener != null)
                    listener.onFileFound(scanType, group.getType(), group);

                final CleanCallback callback = (listener instanceof CleanCallback) ? (CleanCallback) listener : null;
                if (callback != null)
                    callback.onClean(scanType, new ArrayList<>(Arrays.asList(group)), finished);

                // Cleared only after both callbacks return, so isScanning stays true while the
                // listener handles the group.
                scanning = false;
            }
        };
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType,"scanType");

        finished = true;
        // Always stops the APK scan, whatever type is passed in.
        ScanSingletons.scanner.stop(ScanType.APK);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType,"scanType");
        return scanning;
    }

    @Override
    public void start(ScanType type, ScanListener listener) {
        Intrinsics.checkNotNullParameter(type, "scanType");

        // The listener must be stored before the cache check, because a cache hit delivers results
        // synchronously within this call.
        this.listener = listener;
        finished = false;
        scanning = true;

        // A cached result under key 101 skips the scan entirely and is processed at once with a
        // bundle marked as coming from the cache.
        TypedScanResult result = ScanResultCache.INSTANCE.get(101);
        if (result != null) {
            scanCallbacks.onScanFinished(type, CacheType.APK, result, ScanBundles.INSTANCE.dataFromCache(true));
            return;
        }
        // Inside this callback, listener is the one passed to start, not the field.
        ScanSingletons.scanner.start(ScanType.APK, new CleanCallback() {
            @Override
            public void onScanFinished(ScanType scanType, LeveledDir groups, boolean scanning) {
            }

            @Override
            public void onFileFound(ScanType scanType, int type, JunkGroup group) {
                if (listener != null)
                    listener.onFileFound(scanType, type, group);
            }

            @Override
            public void onClean(ScanType scanType, ArrayList<JunkGroup> groups, boolean finished) {
                // The group list passed in is ignored; the result is read back from the same cache
                // key, and a null there yields an empty group.
                TypedScanResult result = ScanResultCache.INSTANCE.get(101);
                scanCallbacks.onScanFinished(scanType, CacheType.APK, result, null);
            }

            @Override
            public void onProgress(ScanType scanType, String path, long size, Bundle bundle) {
                if (listener != null)
                    listener.onProgress(scanType, path, size, bundle);
            }

            @Override
            public void onError(CleanError entry) {
                // Runs the listener interface's own check before scanning is cleared and the error
                // is forwarded.
                ScanListener.ScanListenerChecks.check(this, entry);
                BaseTaskChecker.this.scanning = false;
                if (listener != null)
                    listener.onError(entry);
            }

            @Override
            public void onCountChanged(ScanType scanType, int stage) {
                if (listener != null)
                    listener.onCountChanged(scanType, stage);
            }
        });
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener callback) {
        // Only the arguments are checked; the items list is left unchanged.
        CleanUtilsKt.checkCallbackArgs(this, callback);
    }
}
