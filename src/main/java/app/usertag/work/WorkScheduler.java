/*
 * Schedules the user tag worker either as a handler callback or as a WorkManager one-time job,
 * depending on the delay. Short delays replace any pending handler callback. Longer ones cancel
 * tagged work and enqueue a unique request that needs a network connection. Scheduling failures
 * are reported as a stats event rather than thrown.
 */
package app.usertag.work;

import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.core.AppEnv;
import app.thread.BackgroundExecutor;
import app.stats.report.event.StatsReporter;
import app.crash.util.StringDecoder;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;

public class WorkScheduler {
    /**
     * Bound to the shared background handler thread, so delayed tasks run off the main thread.
     */
    public static Handler handler = new Handler(BackgroundExecutor.getHandlerThread().getLooper());

    public static void schedule(Data complicatedTaskResult, long delayMillis) {
        // Delays under 15 minutes run on the handler instead of being scheduled as a job
        if (delayMillis < 900000L) {
            // Removing every pending callback first leaves only the newest short-delay task
            // queued. For example, 60000 ms posts one DelayedTask after a minute.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.DelayedTask(StringDecoder.decode(""), complicatedTaskResult), delayMillis);
            return;
        }
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiresBatteryNotLow(false);
        Constraints request = builder.build();
        try {
            // Existing work with the decoded tag is cancelled before the new request is enqueued.
            WorkManager.getInstance(AppEnv.getContext2())
                    .cancelAllWorkByTag(StringDecoder.decode(""));
            OneTimeWorkRequest.Builder workerBuilder = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class);
            workerBuilder.setInputData(complicatedTaskResult);
            workerBuilder.setConstraints(request);
            workerBuilder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS);
            // If the worker asks for a retry, retries back off linearly in 10-second steps.
            workerBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS);
            OneTimeWorkRequest build = workerBuilder.build();
            // KEEP leaves any pending unique work with this name in place and drops the new
            // request.
            WorkManager.getInstance(AppEnv.getContext2())
                    .enqueueUniqueWork(StringDecoder.decode(""), ExistingWorkPolicy.KEEP, build);
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), e.getMessage());
            StatsReporter.report(84037493, bundle, true);
        }
    }
}
