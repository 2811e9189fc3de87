/*
 * Sets up ANR detection by passing the task checker to AnrMonitor, and on older Android releases
 * also starts native ANR capture. The other static methods hand ignore checks, shutdown and error
 * reports straight to AnrMonitor.
 */
package app.crash;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

import anr.monitor.AnrMonitor;

/**
 * ANR检测初始化
 */
public final class AnrInitializer {

    public static void init(Application application, BaseTaskChecker baseTaskChecker) {
        AnrMonitor.init(baseTaskChecker);
        // Native capture starts only on API level 23 or lower. Newer releases rely on AnrMonitor
        // alone.
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }

    public static boolean isIgnored(String activityName) {
        return AnrMonitor.isIgnored(activityName);
    }

    public static void stop() {
        AnrMonitor.close();
    }

    public static void report(Throwable e) {
        AnrMonitor.report(e);
    }
}
