package app.date;

import java.util.Calendar;

/** Calendar helpers of the charge diary. */
public final class DateUtils {

    /** The day of the month the time falls on. */
    public static int formatDuration(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** The number of days of a month (1-12) of a year. */
    public static int daysInMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
