package app.cache.text;

import android.os.Build;

/** The device a crash happened on, as the crash reports name it. */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String describe() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE
                + ", API " + Build.VERSION.SDK_INT + ")";
    }
}
