/*
 * Returns the default time zone's current UTC offset, daylight saving included, in the given unit.
 * UTC+5:30 gives 330 in minutes, but 5 in hours, because convert truncates.
 */
package app.device.util;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeZoneUtils {
    public static long getOffset(TimeUnit unit) {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        int offset = tz.getOffset(cal.getTimeInMillis());
        long converted = unit.convert(offset, TimeUnit.MILLISECONDS);
        return converted;
    }
}
