package app.power;

/**
 * Mutable holder whose fields default to 0 until set. All of its fields are also public and
 * writable directly.
 */
public final class BatteryReading {
    public long timeMillis;
    public long value;
    public int kind;
    public long extra;
    public long duration;

    public final void setTimeMillis(long value) {
        timeMillis = value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public final void setReserved(long value) {
        this.duration = value;
    }

    public final void setKind(int value) {
        this.kind = value;
    }

    public final long getValue() {
        return value;
    }

    public final int getKind() {
        return kind;
    }

    public final void setExtra(long extra) {
        this.extra = extra;
    }

    public final long getExtra() {
        return extra;
    }

    /** The day's screen-on time (the third map of the discharge report). */
    public final long getDuration() {
        return duration;
    }

    /** The day's charged amount, as the stats page counts it. */
    public final long getCount() {
        return value;
    }

    public final long getTimeMillis() {
        return timeMillis;
    }
}
