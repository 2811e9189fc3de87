package app.scan;

import ConfigSource.concurrent.ThreadLauncher;
import ConfigSource.runtime.internal.Preconditions;
import app.cleaner.scan.ScanCallbacks;
import app.scan5.ScanListener;
import app.clean.scan.ScanType;

public final class MemoryScanner implements ScanListener {
    public static final MemoryScanner instance = new MemoryScanner();

    @Override
    public void onStart(ScanType scanType) {
        // Only checks the argument; the memory task has no stop flag to set.
        Preconditions.checkNotNullNamed(scanType, "scanType");
    }

    @Override
    public void scan(ScanType scanType, ScanCallbacks callback) {
        // Returns at once; the result arrives on the scan-memory thread.
        Preconditions.checkNotNullNamed(scanType, "scanType");
        Preconditions.checkNotNullNamed(callback, "callback");
        // Runs the memory scan on a background thread.
        ThreadLauncher.startThread(false, false, null, "scan-memory", 0, new MemoryScanTask(callback, scanType), 23, null);
    }
}
