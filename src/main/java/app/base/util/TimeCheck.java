/*
 * Millisecond threshold checks: whether the package was last updated under 30 minutes ago, and
 * whether a duration is under two hours, five minutes or one minute.
 */
package app.base.util;

import android.content.Context;

public class TimeCheck {

  public static boolean isRecent(Context ctx) {
    long last = PackageUtils.lastUpdateTime(ctx);
    // An update time in the future gives a negative difference, which also counts as recent.
    return (System.currentTimeMillis() - last) < 30 * 60 * 1000;
  }

  /**
   * Negative durations also pass these checks.
   */
  public static boolean isUnderTwoHours(long t) {
    return t < 2 * 60 * 60 * 1000;
  }

  public static boolean isUnderFiveMinutes(long t) {
    return t < 5 * 60 * 1000;
  }

  public static boolean isUnderOneMinute(long t) {
    return t < 60 * 1000;
  }

}
