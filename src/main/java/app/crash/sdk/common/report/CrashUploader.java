package app.crash.sdk.common.report;

import android.content.Context;

import app.crash.sdk.common.internal.process.CrashReport;
import app.crash.sdk.common.internal.process.ProcessInfo;
import app.crash.sdk.common.internal.runtime.CrashManager;

/** Catches the process's uncaught Java exceptions into the store, then hands them on. */
public final class CrashUploader implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final CrashStore store;
    public final ProcessInfo processInfo;
    public final CrashManager crashManager;
    public Thread.UncaughtExceptionHandler previous;

    public CrashUploader(Context context, CrashStore store, ProcessInfo processInfo, CrashManager crashManager) {
        this.context = context;
        this.store = store;
        this.processInfo = processInfo;
        this.crashManager = crashManager;
    }

    public synchronized void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        store.addReport(CrashReport.of(store.type, processInfo.processInfo, thread, throwable));
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
