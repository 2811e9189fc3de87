package app.cache9;

import android.os.Bundle;
import app.codec.plugin.BaseSource;
import app.cache.throttle.SyncThrottle.TaskEvent;
import app.cache.throttle.UsageHelper;
import app.core.AppEnv;
import app.device.util.ByteUtils;
import app.device.util.PercentBucket;

/**
 * Builds one Bundle per event kind and sends it under KEY.
 */
public final class EventReporter {

    public static final EventReporter INSTANCE = new EventReporter();

    public static final String KEY = ByteUtils.decodeString(new byte[]{52, -58, -10, 87, 70});

    /**
     * -1 means the config has not been read yet. Any other value is the cached result.
     */
    public static int sampleState = -1;

    // The sampling switch is read once and cached.
    public static boolean isSampled() {
        if (sampleState == -1) {
            // Defaults to 1, so sampling is on when the config has no value.
            sampleState = UsageHelper.getIntConfig("laxh5jG", 1);
        }
        return sampleState == 1;
    }

    public static String sourceFlag(TaskEvent event) {
        // "1" for a temporary entry, "0" otherwise.
        return event.entry.temporary ? "1" : "0";
    }

    public static String getKey() {
        return KEY;
    }

    public static void logArchive(TaskEvent event, String filePath, int errorCode, int fileSize) {
        Bundle p = new Bundle();
        p.putString("action_s", "AR");
        p.putString("source_s", sourceFlag(event));
        if (filePath != null) p.putString("name_s", filePath);
        p.putInt("count_l", errorCode);
        p.putInt("number_l", fileSize);
        send(p, true);
    }

    public static void logBatchFrame(TaskEvent event, int count) {
        Bundle p = new Bundle();
        p.putString("action_s", "BFR");
        p.putString("source_s", sourceFlag(event));
        p.putInt("count_l", count);
        send(p, true);
    }

    public static void logCacheResult(TaskEvent event, int version, int flag) {
        Bundle p = new Bundle();
        p.putString("action_s", "ACR");
        p.putString("source_s", sourceFlag(event));
        p.putInt("count_l", version);
        // 1 on release builds, 0 otherwise.
        p.putInt("number_l", AppEnv.isReleaseBuild() ? 1 : 0);
        p.putInt("publish_time_l", flag);
        // Passes false, so cache results are never dropped by sampling.
        send(p, false);
    }

    public static void logFetchQueue(TaskEvent event, int count) {
        Bundle p = new Bundle();
        p.putString("action_s", "FQ");
        p.putString("source_s", sourceFlag(event));
        p.putInt("count_l", count);
        send(p, true);
    }

    public static void logFinished(String name, String event, long startTime, int code) {
        Bundle p = new Bundle();
        p.putString("action_s", "FN");
        p.putString("name_s", name);
        p.putInt("number_l", code);
        p.putString("id_s", event);
        p.putLong("duration_l", startTime);
        send(p, true);
    }

    public static void logFrame(TaskEvent event, int errorCode) {
        Bundle p = new Bundle();
        p.putString("action_s", "FR");
        p.putString("source_s", sourceFlag(event));
        p.putInt("count_l", errorCode);
        send(p, true);
    }

    public static void logNewBinding(int errorCode, String event, String startTime) {
        Bundle p = new Bundle();
        p.putString("action_s", "NB");
        p.putString("source_s", event);
        p.putString("name_s", startTime);
        p.putInt("count_l", errorCode);
        send(p, true);
    }

    public static void logPublish(TaskEvent event, long time, AppEntry file, DeviceInfo account) {
        Bundle p = new Bundle();
        p.putString("action_s", "AU");
        p.putString("source_s", sourceFlag(event));
        p.putString("name_s", file.name);
        p.putString("key_s", account.key);
        p.putString("value_s", account.value);
        p.putLong("publish_time_l", file.publishTime);
        long publishTime = file.publishTime;
        // Delay is receive time minus publish time, e.g. 5000 - 3000 = 2000. It is 0 when no
        // publish time was set, so the raw time is not reported as a delay.
        p.putLong("receive_time_cost_l", publishTime != 0 ? time - publishTime : 0);
        send(p, true);
    }

    /**
     * Drops the event silently when there is no source or the source is disabled. Uses a different
     * event id from send().
     */
    public static void sendIfAllowed(Bundle params) {
        BaseSource source = UsageHelper.getSource();
        if (source != null) {
            if (!source.isEnabled()) return;
            AppEnv.sendEvent(KEY, 67247477, params);
        }
    }

    // When sampling is on, sampled events are dropped unless the device falls in the bucket.
    public static void send(Bundle params, boolean countSuccessEvent) {
        if (countSuccessEvent && isSampled() && !PercentBucket.shouldRecord(AppEnv.getContext2(), 1)) {
            return;
        }
        AppEnv.sendEvent(KEY, 84045941, params);
    }
}
