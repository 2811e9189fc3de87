package u924u936u92eu947.u936u930u924.u936u930u947u94du924;

import android.content.Context;
import android.content.Intent;

import app.cache.throttle.SyncThrottle;
import app.cache9.EventReporter;
import app.crash.util.StringDecoder;

/**
 * Tells the app's own receivers how an update check ended: the updates it listed, whether it
 * finished, its error code and how long it took.
 */
public final class StatusBroadcaster {
    public static void report(Context context, SyncThrottle.TaskEvent event, int count, boolean finished, short error, long elapsed) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        intent.putExtra("source", EventReporter.sourceFlag(event));
        intent.putExtra("mode", event.mode);
        intent.putExtra("count", count);
        intent.putExtra("finished", finished);
        intent.putExtra("error", error);
        intent.putExtra("elapsed", elapsed);
        context.sendBroadcast(intent);
    }
}
