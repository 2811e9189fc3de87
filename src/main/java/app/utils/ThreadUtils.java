package app.utils;

import android.os.Looper;

import java.util.concurrent.Callable;

import bolts.Task;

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
            Task.call(task, Task.UI_THREAD_EXECUTOR);
        }
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null here, so this returns false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
