// Stand-in for the ANR monitor SDK (anr.monitor; private, not served): a watchdog thread that finds stalls of the main thread.
package anr.monitor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crash.BaseTaskChecker;

/**
 * Posts a tick to the main thread every 5 s; a tick that has not run by the next check is a stall,
 * reported once with the main thread's stack. It keeps no ignore list, so no activity is ignored.
 */
public final class AnrMonitor {
    public static final long TIMEOUT_MS = 5000;

    private static volatile BaseTaskChecker checker;
    private static volatile Thread watchdog;

    public static synchronized void init(BaseTaskChecker anrChecker) {
        checker = anrChecker;
        if (watchdog == null) {
            watchdog = new Thread(AnrMonitor::watch);
            watchdog.setDaemon(true);
            watchdog.start();
        }
    }

    private static void watch() {
        Handler main = new Handler(Looper.getMainLooper());
        AtomicBoolean ran = new AtomicBoolean(true);
        boolean reported = false;
        while (Thread.currentThread() == watchdog) {
            if (ran.getAndSet(false)) {
                reported = false;
                AtomicBoolean tick = ran;
                main.post(() -> tick.set(true));
            }
            try {
                Thread.sleep(TIMEOUT_MS);
            } catch (InterruptedException e) {
                return;
            }
            if (!ran.get() && !reported) {
                Throwable anr = new Throwable();
                anr.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
                report(anr);
                reported = true;
            }
        }
    }

    public static boolean isIgnored(String activityName) {
        return false;
    }

    public static synchronized void close() {
        Thread thread = watchdog;
        watchdog = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public static void report(Throwable e) {
        BaseTaskChecker c = checker;
        if (c != null) {
            c.onAnr(e);
        }
    }
}
