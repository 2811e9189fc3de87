/*
 * Starts the memory scan. start checks its arguments, hands a MemoryScanTask to a new non-daemon
 * thread named "scan-memory" at default priority, and returns at once. Results then reach the
 * callback from that thread. validate only checks its argument and does not stop a running task.
 */
package app.scan;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.scan.ScanCallbacks;
import app.scan5.ScanListener;
import app.clean.scan.ScanType;

public final class MemoryScanner implements ScanListener {
    public static final MemoryScanner instance = new MemoryScanner();
    public static final MemoryScanner INSTANCE = instance;

    @Override
    public void validate(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }

    @Override
    public void start(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Runs the memory scan on a background thread.
        ThreadsKt.thread(true, false, null, "scan-memory", -1, new MemoryScanTask(callback, scanType));
    }
}
