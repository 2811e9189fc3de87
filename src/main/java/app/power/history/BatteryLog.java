package app.power.history;

/**
 * One row of the br table: id, time (ts), battery level (ll) and whether it was charging (cg).
 */
public final class BatteryLog {
    public final int id;
    public final long timestamp;
    public final int level;
    public final boolean charging;

    public BatteryLog(int id, long timestamp, int level, boolean charging) {
        this.id = id;
        this.timestamp = timestamp;
        this.level = level;
        this.charging = charging;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getLevel() {
        return level;
    }

    public final boolean isCharging() {
        return charging;
    }
}
