package app.utils;

import android.os.Looper;

import java.util.concurrent.Callable;

import u924u924u924u92e.u92eu947_2;

public class ThreadUtils {
    // Runs the task directly when already on the main thread, otherwise posts it to the UI executor.
    public static void runOnMainThread(Callable task) {
        if (isMainThread()) {
            try {
                // Exceptions thrown by the task are swallowed here and never reach the caller.
                task.call();
            } catch (Exception e) {
            }
        } else {
            u92eu947_2.षषाम्ेशतर(task, u92eu947_2.तर);
        }
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null here, so this returns false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
