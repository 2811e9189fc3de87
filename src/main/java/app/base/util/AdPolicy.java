/*
 * Gates features on PercentBucket.shouldRecord for the current device. Every check passes a bucket
 * argument of 1, except isEventCoveredLong, which passes 10.
 */
package app.base.util;

import android.content.Context;
import app.core.AppEnv;
import app.device.util.PercentBucket;

public class AdPolicy {

  public static boolean isAllowed() {
    // Debug builds return true before any sampling happens.
    if (AppEnv.isDebugBuild()) return true;
    return PercentBucket.shouldRecord(AppEnv.getContext2(), 1);
  }

  /**
   * These five checks use the caller's context instead of AppEnv's, and they differ only in name.
   */
  public static boolean isDeviceAllowed(Context ctx) { return PercentBucket.shouldRecord(ctx, 1); }

  public static boolean isPackageAllowed(Context ctx) { return PercentBucket.shouldRecord(ctx, 1); }

  public static boolean isEventAllowed(Context ctx) { return PercentBucket.shouldRecord(ctx, 1); }

  public static boolean isEventCovered(Context ctx) { return PercentBucket.shouldRecord(ctx, 1); }

  public static boolean isAppAllowed(Context ctx) { return PercentBucket.shouldRecord(ctx, 1); }

  public static boolean isEventCoveredLong() { return PercentBucket.shouldRecord(AppEnv.getContext2(), 10); }

}
