/*
 * Launches the scan for extra junk on its own thread and lets validate ask it to stop through the
 * shared stopped flag, which MoreScanTask checks between cursor rows. Each start resets the flag,
 * so a stop issued before start has no effect.
 */
package app.scan;

import android.content.Context;
import android.os.SystemClock;

import app.cleaner.scan.ScanCallbacks;
import app.scan5.ScanListener;
import app.clean.ScanController;
import app.clean.scan.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MoreScanner implements ScanListener {
    public static final MoreScanner instance = new MoreScanner();
    /**
     * Volatile, so a stop written by the caller's thread is seen by the scan thread.
     */
    public static volatile boolean stopped;
    @Override 
    public final void start(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = ScanController.getContext();
        // Without a context no thread is started and the callback is never invoked.
        if (context == null) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        // Reset before launching, so a stop left over from an earlier scan does not end this one.
        stopped = false;
        // Runs the scan on a new started thread named "scan-more" with default daemon flag, class loader and priority
        ThreadsKt.thread(true, false, null, "scan-more", -1, new MoreScanTask(context, callback, scanType, start));
    }
    @Override 
    public final void validate(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        stopped = true;
    }
}
