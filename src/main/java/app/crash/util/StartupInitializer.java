package app.crash.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Chart positions of times: the hour of a log (today's level line, x 0..24) and the day of month
 * of a day (the weekly bars, whose x labels are the last seven days).
 */
public final class StartupInitializer {
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    public final int getHourIndex(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /** A DailyRecord's date is its day of month. */
    public final int getDayIndex(String date) {
        return Integer.parseInt(date);
    }

    /** The days of month of today and the six days before, oldest first. */
    public final List<Integer> getValues() {
        List<Integer> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(calendar.get(Calendar.DAY_OF_MONTH));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        Collections.reverse(days);
        return days;
    }
}
