/*
 * Builds one duplicate-file JunkGroup and hands it to the listener, either at once from the
 * configuration held by DuplicateFileCache or, when that configuration is missing or has no paths,
 * after running the shared scanner for DUPLICATE_FILE. Count, progress and found-file events from
 * that inner scan are forwarded to the listener, while its final onClean triggers the cache lookup
 * that fills the group. The isRunning flag spans the inner scan and backs isScanning. The
 * isFileCache flag is cleared by start, set by stop, and passed as the boolean of each onClean.
 * Results and errors reach the listener only when it is a CleanCallback.
 */
package core.scanner;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;

import app.clean.ScanController;
import app.scan4.ScanController10;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanError;
import app.clean.scan.JunkItemListener;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import core.cache.DuplicateFileCache;
import app.cleaner.scan.CleanCallback;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;
import app.scan4.ScanSingletons;
import app.clean.util.CleanUtilsKt;

public final class DuplicateScanner implements ScanController10 {

    public boolean isRunning;
    /**
     * Because stop sets this to true, an onClean that the inner scanner still delivers after a
     * stop reports true to the listener.
     */
    public boolean isFileCache;

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        isFileCache = false;
        // One group is created per start and reused: whichever branch delivers a result copies
        // paths, size and total from a ScanConfig into it and sends it as the only element of a
        // new list.
        final JunkGroup item = new JunkGroup();
        item.setNameRes(1019);
        item.setPath("str_res_alis_duplicate_file");
        item.setDescription("str_res_alis_duplicate_file");

        // shared with the callback, which may fill it in once the scan is done
        final ScanConfig[] holder = new ScanConfig[1];

        // init duplicate file cache
        {
            // Calls init with whatever config the cache holds, possibly null, and stores
            // scanPaths' result through setSize only if a config exists afterwards.
            ScanConfig config = DuplicateFileCache.INSTANCE.getConfig();
            DuplicateFileCache.INSTANCE.init(config);
            if (DuplicateFileCache.INSTANCE.getConfig() != null) {
                ScanConfig acquire = DuplicateFileCache.INSTANCE.getConfig();
                DuplicateFileCache.INSTANCE.setSize(DuplicateFileCache.INSTANCE.scanPaths(acquire));
            }
        }

        holder[0] = DuplicateFileCache.INSTANCE.getConfig();
        // Scans only when there is no config or its path list is empty; otherwise the result is
        // delivered synchronously in the else branch and isRunning is left untouched.
        if (holder[0] == null
                || holder[0].getPaths().isEmpty()) {
            long started = SystemClock.elapsedRealtime();
            // Set before the scan begins so isRunning() reports true during it; onClean or onError
            // clears it.
            isRunning = true;
            // The inner scan always uses DUPLICATE_FILE, whatever scanType the caller passed in.
            ScanSingletons.scanner.start(ScanType.DUPLICATE_FILE, new CleanCallback() {

                @Override
                public void onScanFinished(ScanType st0, LeveledDir scanInfo, boolean fromCache) {
                    // Only checks the argument; the result arrives through onClean instead.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(st0, "scanType");
                }

                @Override
                public void onCountChanged(ScanType st, int progress) {
                    // Forwards the outer scanType rather than the inner scanner's st, and
                    // onProgress below does the same.
                    if (listener != null) {
                        listener.onCountChanged(scanType, progress);
                    }
                }

                @Override
                public void onFileFound(ScanType scanType, int total,
                        JunkGroup item) {
                    // This parameter shadows the outer scanType, so here the listener receives the
                    // type reported by the inner scanner.
                    if (listener != null) {
                        listener.onFileFound(scanType, total, item);
                    }
                }

                @Override
                public void onProgress(ScanType st, String scanPath,
                        long count, Bundle extra) {
                    if (listener != null) {
                        listener.onProgress(scanType, scanPath, count, extra);
                    }
                }

                @Override
                public void onError(CleanError info) {
                    // A listener that is not a CleanCallback gets no error and no result after
                    // this.
                    ScanListener.ScanListenerChecks.check(this, info);
                    isRunning = false;
                    if (listener instanceof CleanCallback) {
                        ((CleanCallback) listener).onError(info);
                    }
                }

                @Override
                public void onClean(ScanType st, ArrayList<JunkGroup> result,
                        boolean success) {
                    // init duplicate file cache
                    {
                        // Repeats the startup cache sequence so holder is re-read from the cache
                        // after the inner scan. The inner scanner's result list and success flag
                        // are not used.
                        ScanConfig config = DuplicateFileCache.INSTANCE.getConfig();
                        DuplicateFileCache.INSTANCE.init(config);
                        if (DuplicateFileCache.INSTANCE.getConfig() != null) {
                            ScanConfig acquire = DuplicateFileCache.INSTANCE.getConfig();
                            DuplicateFileCache.INSTANCE.setSize(DuplicateFileCache.INSTANCE.scanPaths(acquire));
                        }
                    }
                    holder[0] = DuplicateFileCache.INSTANCE.getConfig();
                    // With no cached config, one is built from the ScanResultCache entry under key
                    // 127 and the controller's context.
                    if (holder[0] == null) {
                        TypedScanResult tsr = ScanResultCache.INSTANCE.get(127);
                        Context context = ScanController.getContext();
                        if (context != null && tsr != null) {
                            holder[0] = DuplicateFileCache.INSTANCE.create(context, tsr);

                            item.setPaths(holder[0].getPaths());
                            item.setSize(holder[0].getSize());
                            item.setTotalSize(holder[0].getTotal());
                            CleanCallback scb = null;
                            if (listener instanceof CleanCallback) {
                                scb = (CleanCallback) listener;
                            }
                            if (scb != null) {
                                scb.onClean(scanType, new ArrayList<>(Collections.singletonList(item)), isFileCache);
                            }
                        } else {
                            CleanCallback scb = null;
                            if (listener instanceof CleanCallback) {
                                scb = (CleanCallback) listener;
                            }
                            if (scb != null) {
                                scb.onClean(scanType, new ArrayList<JunkGroup>(), isFileCache);
                            }
                        }
                    } else {
                        // The config existed after the scan, so the group is filled from it
                        // directly.
                        item.setPaths(holder[0].getPaths());
                        item.setSize(holder[0].getSize());
                        item.setTotalSize(holder[0].getTotal());
                        CleanCallback scb = null;
                        if (listener instanceof CleanCallback) {
                            scb = (CleanCallback) listener;
                        }
                        if (scb != null) {
                            scb.onClean(scanType, new ArrayList<>(Collections.singletonList(item)), isFileCache);
                        }
                    }
                    // Cleared here, or in onError, so isRunning stays true until the inner scanner
                    // finishes.
                    isRunning = false;
                }

            });
        } else {
            // This path calls onClean before start returns.
            item.setPaths(holder[0].getPaths());
            item.setSize(holder[0].getSize());
            item.setTotalSize(holder[0].getTotal());
            CleanCallback scb = null;
            if (listener instanceof CleanCallback) {
                scb = (CleanCallback) listener;
            }
            if (scb != null) {
                scb.onClean(scanType, new ArrayList<>(Collections.singletonList(item)), isFileCache);
            }
        }
    }

    @Override
    public void stop(ScanType scanType) {
        // isRunning is not cleared here; that waits for the inner scanner's onClean or onError.
        isFileCache = true;
        ScanSingletons.scanner.stop(ScanType.DUPLICATE_FILE);
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> items, JunkItemListener host) {
        // Only checks the arguments; no child items are added to the list.
        CleanUtilsKt.checkCallbackArgs(this, host);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // Ignores scanType and reports the single flag shared by every scan type.
        return isRunning;
    }
}
