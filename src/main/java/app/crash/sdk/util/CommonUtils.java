package app.crash.sdk.util;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.image.cache2.FileLocker;

/** The crash SDK's helpers: the application context, and named file locks shared between processes. */
public final class CommonUtils {
    public static final Map<String, FileLocker> LOCKS = new HashMap<>();

    public static Context getContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** Tries the lock named by name (a file under the files folder's "locks") for up to timeoutMs. */
    public static boolean tryLock(Context context, String name, long timeoutMs) {
        FileLocker locker;
        synchronized (LOCKS) {
            locker = LOCKS.get(name);
            if (locker == null) {
                locker = new FileLocker(context, new File(context.getFilesDir(), "locks").getPath(), name);
                LOCKS.put(name, locker);
            }
        }
        long end = SystemClock.uptimeMillis() + timeoutMs;
        while (!locker.tryLock()) {
            if (SystemClock.uptimeMillis() >= end) {
                return false;
            }
            SystemClock.sleep(100);
        }
        return true;
    }

    public static void unlock(Context context, String name) {
        FileLocker locker;
        synchronized (LOCKS) {
            locker = LOCKS.remove(name);
        }
        if (locker != null) {
            locker.release();
        }
    }
}
