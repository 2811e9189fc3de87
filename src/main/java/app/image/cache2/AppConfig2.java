package app.image.cache2;

import android.os.Bundle;

import base.device.common.LeveledDir;
import app.device.util.PercentBucket;

public class AppConfig2 {

    public static void reportIfAllowed(int id, Bundle data, int bucket) {
        if (PercentBucket.allow(LeveledDir.current(), bucket)) {
            LeveledDir.send("neptune", id, data);
        }
    }

    public static void report(int id, Bundle data, boolean checkBucket) {
        if (checkBucket) {
            // bucket is looked up, 10 when missing
            String percentStr = LeveledDir.lookup("yGMhWU0", String.valueOf(10));
            int bucket = Integer.parseInt(percentStr);
            if (PercentBucket.allow(LeveledDir.current(), bucket)) {
                LeveledDir.send("neptune", id, data);
            }
        } else {
            LeveledDir.send("neptune", id, data);
        }
    }
}
