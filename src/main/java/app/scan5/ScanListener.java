package app.scan5;

import app.cleaner.scan.ScanCallbacks;
import app.clean.scan.ScanType;

/**
 * Scanner entry point: validate checks the scan type, and start launches the scan and reports
 * through the callback.
 */
public interface ScanListener {
    void validate(ScanType scanType);
    void start(ScanType scanType, ScanCallbacks callback);

    /** The names the deep clean (scan5/LeveledDir) calls its fan-out by. */
    default void onStart(ScanType scanType) { validate(scanType); }

    default void execScan(ScanType scanType, ScanCallbacks callback) { start(scanType, callback); }
}
