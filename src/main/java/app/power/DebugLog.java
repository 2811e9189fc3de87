package app.power;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A debug log entry of the battery monitor (time and message).
 */
public final class DebugLog {
    public final long time;
    public final String message;

    public DebugLog(long time, String message) {
        this.time = time;
        this.message = message;
    }

    /** The saved debug entries; nothing in the app writes any, so the list is empty. */
    public static List<DebugLog> load(Context context) {
        return new ArrayList<>();
    }
}
