/*
 * Sends "neptune" events through AppEnv, optionally sampled by PercentBucket.shouldRecord against
 * a percent bucket that the caller supplies or that is read from config.
 */
package app.image.cache2;

import android.os.Bundle;

import app.core.AppEnv;
import app.device.util.PercentBucket;

public class AppConfig2 {

    public static void reportIfAllowed(int id, Bundle data, int bucket) {
        if (PercentBucket.shouldRecord(AppEnv.getContext2(), bucket)) {
            AppEnv.sendEvent("neptune", id, data);
        }
    }

    public static void report(int id, Bundle data, boolean checkBucket) {
        if (checkBucket) {
            // bucket is looked up, 10 when missing
            String percentStr = AppEnv.getConfig("yGMhWU0", String.valueOf(10));
            // A non-numeric config value makes parseInt throw NumberFormatException, so the event
            // is neither sampled nor sent.
            int bucket = Integer.parseInt(percentStr);
            if (PercentBucket.shouldRecord(AppEnv.getContext2(), bucket)) {
                AppEnv.sendEvent("neptune", id, data);
            }
        } else {
            AppEnv.sendEvent("neptune", id, data);
        }
    }
}
