package app.power;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.battery.EventRecord;
import app.power.history.BatteryLog;

/**
 * A logged battery state (time, level, charging), read from the br table.
 */
public final class BatteryStateRecord {
    public final long timestamp;
    public final int level;
    public final boolean charging;

    public BatteryStateRecord(long timestamp, int level, boolean charging) {
        this.timestamp = timestamp;
        this.level = level;
        this.charging = charging;
    }

    /** The states logged in [start, end], oldest first. */
    public static List<BatteryStateRecord> query(Context context, long start, long end) {
        List<BatteryStateRecord> list = new ArrayList<>();
        for (BatteryLog log : EventRecord.factory.get(context).batteryDao().queryRange(start, end)) {
            list.add(new BatteryStateRecord(log.timestamp, log.level, log.charging));
        }
        return list;
    }
}
