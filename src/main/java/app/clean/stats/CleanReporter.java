/*
 * Hooks the cleaning flow calls at the start and end of each scan and clean, passing the duration
 * in milliseconds and the found, cleaned and total sizes.
 */
package app.clean.stats;

import app.cache.task.CacheSource;
import app.clean.scan.ScanType;

public interface CleanReporter {
  void reportScanStart(ScanType scanType);

  void reportCleanStart(ScanType scanType);

  void reportScanEnd(ScanType scanType, boolean isUserAction, long spentMs, long scanTotalSize, long combinedFileTotalSize);

  void reportCleanEnd(ScanType scanType, boolean isUserAction, CacheSource deleteType, long spentMs, long cleanTotalSize, long combinedFileTotalSize);
}
