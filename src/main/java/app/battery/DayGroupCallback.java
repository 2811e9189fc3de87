/*
 * Wraps a callback that expects PowerStats grouped by day. It receives a flat list, buckets each
 * stat under the local midnight of its start time, and hands the map on. Errors are forwarded
 * unchanged.
 */
package app.battery;

import android.util.ArrayMap;

import app.power.PowerStats;
import app.power.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class DayGroupCallback implements ResultCallback {
    public final ResultCallback<Map<Long, List<PowerStats>>> callback;

    public DayGroupCallback(ResultCallback<Map<Long, List<PowerStats>>> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onError(int i10, String str) {
        this.callback.onError(i10, str);
    }

    // Groups the stats by the start of their day.
    @Override
    public void onResult(Object obj) {
        // The result is cast to a list of PowerStats. An empty list still delivers an empty map.
        List<PowerStats> list = (List) obj;
        ArrayMap<Long, List<PowerStats>> arrayMap = new ArrayMap<>();
        if (!list.isEmpty()) {
            for (PowerStats powerStats : list) {
                long timestamp = powerStats.getStartTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing them
                // turns a start of 14:30 into 00:00 of the same local day, which becomes the key.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long timeInMillis = calendar.getTimeInMillis();
                // The list for a day is created on first use, and later stats from that day are
                // appended in input order.
                if (arrayMap.get(timeInMillis) == null) {
                    arrayMap.put(timeInMillis, new ArrayList<>());
                }
                List<PowerStats> list2 = arrayMap.get(timeInMillis);
                if (list2 != null) {
                    list2.add(powerStats);
                }
            }
        }
        this.callback.onResult(arrayMap);
    }
}
