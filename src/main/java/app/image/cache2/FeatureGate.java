/*
 * Every argument, including the empty LoadCallback marker, is ignored, so callers get a constant
 * answer and no callback runs.
 */
package app.image.cache2;

import android.content.Context;

/**
 * Always allows and never blocks.
 */
public class FeatureGate {

    public interface LoadCallback {
    }

    public static boolean isAllowed(Context context, String category, String param, LoadCallback callback) {
        return true;
    }

    public static boolean isBlocked(String activityName) {
        return false;
    }
}
