package app.usertag.work;

import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.core.AppEnv;
import app.thread.BackgroundExecutor;
import app.stats.report.event.StatsReporter;
import app.crash.util.StringDecoder;

import jobs.core.JobConstraints;
import jobs.core.JobData;
import jobs.core.JobManager;
import jobs.core.NetworkRequirement;
import jobs.core.OneTimeJobRequest;
import jobs.core.RetryPolicy;
import jobs.core.UniqueJobPolicy;

public class WorkScheduler {
    public static Handler handler = new Handler(BackgroundExecutor.get().getLooper());

    public static void schedule(JobData complicatedTaskResult, long delayMillis) {
        // Delays under 15 minutes run on the handler instead of being scheduled as a job
        if (delayMillis < 900000L) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.DelayedTask(StringDecoder.decode(""), complicatedTaskResult), delayMillis);
            return;
        }
        JobConstraints.Builder builder = new JobConstraints.Builder();
        builder.setRequiredNetwork(NetworkRequirement.CONNECTED);
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiresBatteryNotLow(false);
        JobConstraints request = builder.build();
        try {
            JobManager.getInstance(AppEnv.getContext2())
                    .cancelByTag(StringDecoder.decode(""));
            OneTimeJobRequest.Builder workerBuilder = new OneTimeJobRequest.Builder(AdotoUserTagWorker.class);
            workerBuilder.setInputData(complicatedTaskResult);
            workerBuilder.setConstraints(request);
            workerBuilder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS);
            workerBuilder.setBackoffCriteria(RetryPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS);
            OneTimeJobRequest build = workerBuilder.build();
            JobManager.getInstance(AppEnv.getContext2())
                    .enqueueUnique(StringDecoder.decode(""), UniqueJobPolicy.KEEP, build);
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), e.getMessage());
            StatsReporter.report(84037493, bundle, true);
        }
    }
}
