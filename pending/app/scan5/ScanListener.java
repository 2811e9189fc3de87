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
}
