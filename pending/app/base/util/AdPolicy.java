package app.base.util;

import android.content.Context;
import app.core.AppEnv;
import app.device.util.DeviceCheck;
import app.device.util.EventRecord;

public class AdPolicy {

  public static boolean isAllowed() {
    if (AppEnv.isInternalBuild()) return true;
    return EventRecord.check(AppEnv.getContext2(), 1);
  }

  public static boolean isDeviceAllowed(Context ctx) { return DeviceCheck.check(ctx, 1); }

  public static boolean isPackageAllowed(Context ctx) { return DeviceCheck.check(ctx, 1); }

  public static boolean isEventAllowed(Context ctx) { return EventRecord.check(ctx, 1); }

  public static boolean isEventCovered(Context ctx) { return EventRecord.check(ctx, 1); }

  public static boolean isAppAllowed(Context ctx) { return DeviceCheck.check(ctx, 1); }

  public static boolean isEventCoveredLong() { return EventRecord.check(AppEnv.getContext2(), 10); }

}
