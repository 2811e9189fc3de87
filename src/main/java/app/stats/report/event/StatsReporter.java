package app.stats.report.event;

import android.os.Bundle;

import java.util.Map;

import app.core.AppEnv;
import app.crash.util.StringDecoder;

/**
 * The user-tag part's events, sent through the app's event callback.
 */
public final class StatsReporter {
    /** The user-tag part's event code (WorkScheduler reports under it). */
    public static final int EVENT = 84037493;

    public static void report(int code, Bundle bundle, boolean immediate) {
        AppEnv.sendBundle(StringDecoder.decode(""), code, bundle);
    }

    /** Reports the tag values that the server sent and that are now kept. */
    public static void markSent(Map<String, String> values) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        Sender.send(bundle);
    }

    public static final class Sender {
        public static void send(Bundle bundle) {
            report(EVENT, bundle, true);
        }
    }
}
