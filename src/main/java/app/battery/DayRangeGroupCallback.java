/*
 * Wraps a callback that expects PowerStats grouped by day. It receives a flat list and keys each
 * stat by the local midnight of its start day. Stats whose end time falls outside that same day
 * are dropped. Errors are forwarded unchanged, and the map is delivered even when it is empty.
 */
package app.battery;

import android.util.ArrayMap;

import app.power.PowerStats;
import app.power.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class DayRangeGroupCallback implements ResultCallback {
    public final ResultCallback<Map<Long, List<PowerStats>>> callback;

    public DayRangeGroupCallback(ResultCallback<Map<Long, List<PowerStats>>> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onError(int i10, String str) {
        this.callback.onError(i10, str);
    }

    // Groups the stats by the start of their day, keeping only those inside that day.
    @Override
    public void onResult(Object obj) {
        // The result is cast to a list of PowerStats. An empty list delivers an empty map.
        List<PowerStats> list = (List) obj;
        ArrayMap<Long, List<PowerStats>> arrayMap = new ArrayMap<>();
        if (!list.isEmpty()) {
            for (PowerStats powerStats : list) {
                long timestamp = powerStats.getStartTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                // Zeroing HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND (fields 11 to 14) gives the
                // first millisecond of the start day. That value is both the lower bound and the
                // map key.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long timeInMillis = calendar.getTimeInMillis();
                long timestamp2 = powerStats.getStartTime();
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(timestamp2);
                // Setting the same fields to 23, 59, 59 and 999 gives the last millisecond of the
                // start day. A stat from 22:00 to 01:00 the next day is therefore dropped, while
                // one ending at 23:59:59.999 is kept.
                calendar2.set(11, 23);
                calendar2.set(12, 59);
                calendar2.set(13, 59);
                calendar2.set(14, 999);
                long timeInMillis2 = calendar2.getTimeInMillis();
                long timestamp3 = powerStats.getEndTime();
                // A stat is kept only if it also ends within the day it starts on, both ends included.
                if (timeInMillis <= timestamp3 && timestamp3 <= timeInMillis2) {
                    // Kept stats from the same day share one list, filled in input order.
                    if (arrayMap.get(timeInMillis) == null) {
                        arrayMap.put(timeInMillis, new ArrayList<>());
                    }
                    List<PowerStats> list2 = arrayMap.get(timeInMillis);
                    if (list2 != null) {
                        list2.add(powerStats);
                    }
                }
            }
        }
        this.callback.onResult(arrayMap);
    }
}
