package app.crash.sdk.common.report.internal;

import android.content.Context;

import app.cache.text.RuntimeInfo;
import app.cache.text.TaskRunner;
import app.crash.sdk.callback.CrashListener;
import app.crash.sdk.common.internal.process.ProcessInfo;
import app.crash.sdk.common.internal.runtime.CrashManager;
import app.crash.sdk.common.report.CrashStore;

/** Sends the stored crashes in the background when asked to flush, while uploading is on. */
public final class UploadManager {
    public final Context context;
    public final TaskRunner executors;
    public final CrashStore store;
    public volatile boolean upload = true;
    public volatile boolean running;

    public UploadManager(Context context, TaskRunner executors, CrashStore store) {
        this.context = context;
        this.executors = executors;
        this.store = store;
    }

    public static UploadManager init(Context context, ProcessInfo processInfo, CrashManager crashManager,
                                     TaskRunner executors, RuntimeInfo runtimeInfo, CrashStore store,
                                     CrashListener listener) {
        return new UploadManager(context, executors, store);
    }

    public boolean isRunning() {
        return running;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public synchronized void flush() {
        if (!upload || running) {
            return;
        }
        running = true;
        executors.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    store.uploadCrashes(store.getCrashList(), 0, false, false, false);
                } finally {
                    running = false;
                }
            }
        });
    }
}
