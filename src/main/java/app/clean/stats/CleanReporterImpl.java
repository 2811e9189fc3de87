/*
 * Implements CleanReporter by sending "CLN_EG" events. Every method reads a percentage setting,
 * clamps it to 0–100 and asks PercentBucket whether this device falls within that share. Only then
 * does it build a Bundle and dispatch. Scan events share one id and clean events another, and
 * action_s marks start or end.
 */
package app.clean.stats;

import android.os.Bundle;

import app.cache.task.CacheSource;
import app.clean.util.CleanUtilsKt;
import app.clean.ScanController;
import app.clean.scan.ScanType;
import app.cache9.AppSettingsLauncher;
import app.device.util.PercentBucket;
import tracking.client.core.EventBuilders;
import app.tracking.core.builder.EventBuilder;

public final class CleanReporterImpl implements CleanReporter {
  /**
   * Keeps the setting within 0–100: 150 becomes 100, -5 becomes 0 and 40 stays 40.
   */
  public final int clampPercent(int percent) {
    if (percent > 100) {
      return 100;
    }

    if (percent < 0) {
      return 0;
    }

    return percent;
  }

  @Override
  public void reportScanStart(ScanType scanType) {
    final String scanName = CleanUtilsKt.getScanName(scanType);
    final String scanTypeStr = CleanUtilsKt.getScanType(scanType);
    final int normalizedPercent = clampPercent(AppSettingsLauncher.getInt("PG5v5BG", 100));
    // When the device is outside the bucket, nothing is built or sent.
    if (PercentBucket.isInBucket(ScanController.getContext(), normalizedPercent)) {
      Bundle params = new Bundle();
      params.putString("name_s", scanName);
      params.putString("type_s", scanTypeStr);
      params.putString("action_s", "start");
      final EventBuilder builder1 = EventBuilders.create("CLN_EG");
      // Scan start and scan end use the same id and differ only in action_s and the extra end
      // fields.
      builder1.dispatchWithExtras(84060021, params);
    }
  }

  @Override
  public void reportCleanStart(ScanType scanType) {
    CleanUtilsKt.checkScanType(scanType);
    CleanUtilsKt.getScanType(scanType);
    final int normalizedPercent = clampPercent(AppSettingsLauncher.getInt("PG5v5BG", 100));
    if (PercentBucket.isInBucket(ScanController.getContext(), normalizedPercent)) {
      Bundle params = new Bundle();
      params.putString("action_s", "start");
      final EventBuilder builder1 = EventBuilders.create("CLN_EG");
      // A clean start carries only the action, with no scan name or type.
      builder1.dispatchWithExtras(84059253, params);
    }
  }

  @Override
  public void reportScanEnd(ScanType scanType, boolean isUserAction, long spentMs, long scanTotalSize, long combinedFileTotalSize) {
    final String scanName = CleanUtilsKt.getScanName(scanType);
    final String scanTypeStr = CleanUtilsKt.getScanType(scanType);
    // "manual" when the user triggered the action, otherwise "auto".
    final String triggerStr = isUserAction ? "manual" : "auto";
    final int normalizedPercent = clampPercent(AppSettingsLauncher.getInt("PG5v5BG", 100));
    if (PercentBucket.isInBucket(ScanController.getContext(), normalizedPercent)) {
      Bundle params = new Bundle();
      params.putString("name_s", scanName);
      params.putString("type_s", scanTypeStr);
      params.putString("action_s", "end");
      params.putString("trigger_s", triggerStr);
      params.putLong("duration_l", spentMs);
      // The long sizes widen to double, which is exact up to 2^53.
      params.putDouble("garbage_size_d", scanTotalSize);
      params.putDouble("storage_size_d", combinedFileTotalSize);
      final EventBuilder builder1 = EventBuilders.create("CLN_EG");
      builder1.dispatchWithExtras(84060021, params);
    }
  }

  @Override
  public void reportCleanEnd(ScanType scanType, boolean isUserAction, CacheSource cleanerType, long spentMs, long cleanTotalSize, long combinedFileTotalSize) {
    CleanUtilsKt.checkScanType(scanType);
    CleanUtilsKt.getScanType(scanType);
    final String triggerStr = isUserAction ? "manual" : "auto";
    final int normalizedPercent = clampPercent(AppSettingsLauncher.getInt("PG5v5BG", 100));

    if (PercentBucket.isInBucket(ScanController.getContext(), normalizedPercent)) {

      final String cleanerAsString;
      // FILE and CACHE map to their strings, and any other constant throws. A null cleanerType
      // throws NullPointerException at the switch. Both can happen only after the device has
      // passed the bucket check.
      switch (cleanerType) {
        case FILE: {
          cleanerAsString = "file";
        } break;
        case CACHE: {
          cleanerAsString = "cache";
        } break;
        default: {
          throw new IllegalStateException();
        }
      }

      Bundle params = new Bundle();
      params.putString("action_s", "end");
      params.putString("container_s", cleanerAsString);
      params.putString("trigger_s", triggerStr);
      params.putLong("duration_l", spentMs);
      params.putDouble("clean_size_d", cleanTotalSize);
      params.putDouble("storage_size_d", combinedFileTotalSize);
      final EventBuilder builder1 = EventBuilders.create("CLN_EG");

      // Uses the same id as reportCleanStart; the clean end is told apart by action_s.
      builder1.dispatchWithExtras(84059253, params);
    }
  }
}
