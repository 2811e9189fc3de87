package helper.internal.log.util;

import android.content.res.Resources;

public final class DebugLog {
    /** The screen width in pixels. */
    public static float getTag() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
