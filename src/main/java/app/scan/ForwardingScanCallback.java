/*
 * Wraps a caller's ScanCallbacks so per-item scanning reports are dropped and only completions
 * pass through. Each completion first clears MediaScanner's running flag and takes the list of
 * callers that waited on the pass. A MEDIA completion then moves the entries that
 * MediaScanner.processCursor queued in EventQueues into ScanCache's queues. The delegate is then
 * told the scan finished, and the waiting callers are answered last, once the cache holds the
 * entries.
 */
package app.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.scan.core.TypedScanResult;
import app.queue.EventQueues;
import app.clean.scan.ScanType;

import java.util.ArrayList;

public final class ForwardingScanCallback extends ScanCallbacks {
    /**
     * Kept public so SdcardScanTask can queue the original caller, not this wrapper, when another
     * pass is already running.
     */
    public final ScanCallbacks delegate;

    public ForwardingScanCallback(@NonNull ScanCallbacks delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onScanning(@NonNull ScanType scanType,
                       @NonNull CacheType internalScanType,
                       int depth,
                       @NonNull String scanPath,
                       long size,
                       @Nullable Bundle bundle) {
        // Items are not forwarded one by one.
    }

    @Override
    public void onScanFinished(@NonNull ScanType scanType,
                           @NonNull CacheType internalScanType,
                           @Nullable TypedScanResult cache,
                           @Nullable Bundle extras) {
        ScanCallbacks realCallback = delegate;

        // Runs on every completion, LOG included, so running is cleared and the waiting list
        // emptied even when nothing is drained.
        ArrayList<Runnable> waiting = MediaScanner.finishRunning();

        if (internalScanType == CacheType.MEDIA) {
            // Move the entries collected during the scan into the cache, skipping known paths.
            for (FileEntry entry : EventQueues.firstQueue) {
                // An entry whose path is already a key in map1 is dropped, so the same path is not
                // added to the cache a second time.
                if (!ScanCache.map1.containsKey(entry.path)) {
                    ScanCache.queue1.add(entry);
                }
            }
            // Emptied so a later MEDIA completion does not move the same entries again.
            EventQueues.firstQueue.clear();

            for (FileEntry entry : EventQueues.secondQueue) {
                if (!ScanCache.map1.containsKey(entry.path)) {
                    ScanCache.queue2.add(entry);
                }
            }
            EventQueues.secondQueue.clear();

            for (FileEntry entry : EventQueues.thirdQueue) {
                if (!ScanCache.map1.containsKey(entry.path)) {
                    ScanCache.queue3.add(entry);
                }
            }
            EventQueues.thirdQueue.clear();

            // Unlike the other queues, this one is copied with no path check.
            for (FileEntry entry : EventQueues.fourthQueue) {
                ScanCache.queue4.add(entry);
            }
            EventQueues.fourthQueue.clear();

            for (FileEntry entry : EventQueues.fifthQueue) {
                // This queue is checked against map3 rather than map1.
                if (!ScanCache.map3.containsKey(entry.path)) {
                    ScanCache.queue5.add(entry);
                }
            }
            EventQueues.fifthQueue.clear();
        }

        // The result is always passed as null, whatever cache holds, so the delegate must read its
        // data from the shared cache.
        realCallback.onScanFinished(scanType, internalScanType, null, extras);
        // Starts that came while this pass ran are answered once the queues are in the cache.
        for (Runnable answer : waiting) answer.run();
    }

    /** The media pass reports its completions under this name. */
    public void onComplete(ScanType scanType, CacheType internalScanType, TypedScanResult cache, Bundle extras) {
        onScanFinished(scanType, internalScanType, cache, extras);
    }
}
