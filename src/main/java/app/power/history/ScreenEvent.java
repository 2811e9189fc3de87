package app.power.history;

/**
 * One row of the sr table: id, time (ts) and whether the screen turned on (iso).
 */
public final class ScreenEvent {
    public final int id;
    public final long time;
    public final boolean screenOn;

    public ScreenEvent(int id, long time, boolean screenOn) {
        this.id = id;
        this.time = time;
        this.screenOn = screenOn;
    }

    public final long getTime() {
        return time;
    }

    public final boolean isScreenOn() {
        return screenOn;
    }
}
