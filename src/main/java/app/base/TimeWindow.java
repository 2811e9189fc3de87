package app.base;

import app.base.util.PrefStore;

public class TimeWindow {

    public static long durationOf(int index) {
        return Interval.durationAt(index);
    }

    public static long durationOf(Interval cfg) {
        // the index lookup's result is discarded and its failures ignored
        try {
            durationOf(cfg.ordinal());
        } catch (Exception e) {
        }
        return cfg.duration();
    }

    /** How often this was asked within the interval's current window, this call included; kept across starts. */
    public static synchronized int getCount(Interval interval) {
        long window = System.currentTimeMillis() / interval.duration();
        int count = PrefStore.getLong("w" + interval.name(), -1L) == window ? PrefStore.getInt("n" + interval.name(), 0) : 0;
        PrefStore.putLong("w" + interval.name(), window);
        PrefStore.putInt("n" + interval.name(), ++count);
        return count;
    }
}
