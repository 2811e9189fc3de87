package app.channel.info;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.screen.ScreenMonitor;

/**
 * The analytics trackers, one per log name. An event sent before the hub started
 * (MetricsBootstrap) waits in MetricsBootstrap.infos and is recorded when it starts.
 */
public final class AccountRepository {
    private static final Map<String, Tracker> TRACKERS = new HashMap<>();

    public static synchronized Tracker getTracker(String name) {
        Tracker tracker = TRACKERS.get(name);
        if (tracker == null) {
            tracker = new Tracker(name);
            TRACKERS.put(name, tracker);
        }
        return tracker;
    }

    /** One event: its log, code, values and time. */
    public static final class Entry {
        public final String name;
        public final int code;
        public final Bundle extras;
        public final long time;

        public Entry(String name, int code, Bundle extras, long time) {
            this.name = name;
            this.code = code;
            this.extras = extras;
            this.time = time;
        }
    }

    public static final class Tracker {
        public final String name;

        Tracker(String name) {
            this.name = name;
        }

        public void dispatch(int code, Bundle extras) {
            Entry entry = new Entry(name, code, extras != null ? new Bundle(extras) : null, System.currentTimeMillis());
            synchronized (MetricsBootstrap.class) {
                if (MetricsBootstrap.isNotReady(name)) {
                    MetricsBootstrap.infos.add(entry);
                    return;
                }
            }
            ScreenMonitor.getInstance().getStarted(entry);
        }
    }
}
