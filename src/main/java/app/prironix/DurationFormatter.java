/*
 * Turns a millisecond duration into text of whole minutes, or whole hours plus leftover minutes,
 * always dropping the seconds.
 */
package app.prironix;

import app.crash.util.StringDecoder;

public class DurationFormatter {
    /**
     * Returns Duration String
     *
     * @param duration in milliseconds
     * @return String
     */
    public static String format(long duration) {
        StringBuilder sb = new StringBuilder();

        // Anything under one minute, negative values included, yields an empty string.
        if (duration < 60000L) {
            return "";
        } else if (duration < 3600000L) {
            long min = duration / 60000L;
            long sec = (duration % 60000L) / 1000L;
            // 150000 ms gives min 2, followed by the decoded minute suffix.
            sb.append(min).append(StringDecoder.decode("h+ny"));
        } else {
            long hour = duration / 3600000L;
            long min = (duration % 3600000L) / 60000L;
            long sec = (duration % 60000L) / 1000L;
            // 5400000 ms gives hour 1 and min 30, while exactly 3600000 ms gives min 0, so only
            // the hour part is written.
            if (min > 0) {
                sb.append(hour).append(StringDecoder.decode("hPbC")).append(min).append(StringDecoder.decode("h+ny"));
            } else {
                sb.append(hour).append(StringDecoder.decode("hPbC"));
            }
        }

        return sb.toString();
    }
}
