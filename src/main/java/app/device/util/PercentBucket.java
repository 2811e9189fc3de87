package app.device.util;

import android.content.Context;

import app.core.AppEnv;

/** Samples devices: each device falls in one of 100 buckets, fixed by its device id. */
public final class PercentBucket {
    public static boolean shouldRecord(Context context, int percent) {
        return Math.abs(String.valueOf(AppEnv.getDeviceId()).hashCode() % 100) < percent;
    }

    public static boolean isInBucket(Context context, int percent) {
        return shouldRecord(context, percent);
    }
}
