package app.quicksettings;

import app.crash.util.StringDecoder;

/**
 * Utility class to format durations in a human-readable format
 */
public class DurationFormatter {

    /**
     * Formats a duration given in minutes to a human-readable string
     *
     * @param minutes Duration in minutes
     * @return Formatted duration
     */
    public static String formatMinutes(int minutes) {
        if (minutes < 1)
            return StringDecoder.decode("");
        else if (minutes < 60)
            return minutes + StringDecoder.decode("");
        else {
            long hours = minutes / 60;
            long remainingMinutes = minutes % 60;

            if (remainingMinutes > 0)
                return hours + StringDecoder.decode("")
                       + remainingMinutes + StringDecoder.decode("");
            else
                return hours + StringDecoder.decode("");
        }
    }

    /**
     * Formats a duration given in milliseconds to a human-readable string
     *
     * @param millis Duration in milliseconds
     * @return Formatted duration
     */
    public static String formatMillis(long millis) {
        if (millis < 60000) {
            return StringDecoder.decode("");
        } else if (millis < 3600000) {
            long minutes = millis / 60000;
            long seconds = (millis % 60000) / 1000;
            return minutes + StringDecoder.decode("");
        } else {
            long hours = millis / 3600000;
            long minutes = (millis % 3600000) / 60000;
            long seconds = (millis % 60000) / 1000;
            if (minutes > 0)
                return hours + StringDecoder.decode("") + minutes
                       + StringDecoder.decode("");
            else
                return hours + StringDecoder.decode("");
        }
    }
}
