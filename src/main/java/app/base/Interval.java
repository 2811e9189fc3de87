package app.base;

/** The report windows, each with its length in ms. */
public enum Interval {
    DAY(86_400_000L);

    public final long duration;

    Interval(long duration) {
        this.duration = duration;
    }

    public long duration() {
        return duration;
    }

    public static long durationAt(int index) {
        return values()[index].duration;
    }
}
