// Stand-in for the user-tag SDK's worker (org.adoto.xut, private, not served): runs the app's tag upload.
package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.usertag.work.TagUploadTask;
import app.usertag.work.WorkSettings;

/**
 * The scheduled job WorkScheduler enqueues: it runs the upload (app.usertag.work.TagUploadTask)
 * with the job's data on the sync's executor; a failed upload is retried by WorkManager's backoff.
 * DelayedTask is the same run for the short delays WorkScheduler posts to its handler.
 */
public class AdotoUserTagWorker extends Worker {
    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return upload(getInputData()) ? Result.success() : Result.retry();
    }

    static boolean upload(Data data) {
        try {
            return Boolean.TRUE.equals(WorkSettings.get().getExecutor().submit(new TagUploadTask(data)).get());
        } catch (Exception e) {
            return false;
        }
    }

    public static final class DelayedTask implements Runnable {
        public final String name;
        public final Data data;

        public DelayedTask(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            upload(data);
        }
    }
}
