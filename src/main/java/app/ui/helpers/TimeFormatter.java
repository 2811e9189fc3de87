/*
 * Formats millisecond durations as short or long hour, minute and second text, and
 * epoch-millisecond strings as dates through the shared format; all joining text comes from
 * StringDecoder.
 */
package app.ui.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crash.util.StringDecoder;

/**
 * 时间格式化工具
 */
public class TimeFormatter {

    public static SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));

    /**
     * 将毫秒时长格式化为短文本（小时超过 99 时返回固定文本）
     */
    public static String formatShort(long millis) {

        // Integer division truncates: 125500 ms gives second 125, minute 2 and res 5, the seconds
        // left within the minute.
        long second = millis / 1000L;
        long minute = second / 60L;
        long res = second % 60L;

        if (minute < 60L) {
            // Under one hour, zero minutes returns the seconds count; otherwise the branch depends
            // on whether res has one digit.
            if (minute == 0L) {
                return res + StringDecoder.decode("");
            } else if (res < 10L) {
                return minute + StringDecoder.decode("");
            } else {
                return minute + StringDecoder.decode("");
            }
        } else {
            long hours = minute / 60L;

            // More than 99 hours returns one fixed text; for example 360000000 ms gives hours 100.
            if (hours > 99L) {
                return StringDecoder.decode("");
            }

            long minutes = minute % 60L;

            if (res < 10L) {
                return hours + StringDecoder.decode("") + minutes + StringDecoder.decode("");
            }
            return hours + StringDecoder.decode("") + minutes + StringDecoder.decode("");
        }
    }

    /**
     * 将毫秒时长格式化为时/分/秒文本（小时上限为 1000）
     */
    public static String formatLong(long time) {

        long maxHours = 1000L;
        long minutes;
        long hours;
        if (time < 1000L) {
            return StringDecoder.decode("");
        }

        long second = time / 1000L;

        long totalSeconds = second % 60L;
        long totalMinutes = second / 60L;
        // For 3725000 ms, second is 3725, totalSeconds 5 and totalMinutes 62, so hours is 1 and
        // minutes 2.
        if (totalMinutes >= 60L) {
            hours = totalMinutes / 60L;
            minutes = totalMinutes % 60L;
        } else {
            hours = 0L;
            minutes = totalMinutes;
        }

        String secondsText;
        if (totalSeconds < 10L) {
            secondsText = new StringBuilder().append(StringDecoder.decode("")).append(totalSeconds).append(StringDecoder.decode("")).toString();
        } else {
            secondsText = new StringBuilder().append(totalSeconds).append(StringDecoder.decode("")).toString();
        }

        String minutesText;
        // Extra text before a one-digit minute is added only when there is at least one hour.
        if (minutes < 10L && hours < 1L) {
            minutesText = new StringBuilder().append(minutes).append(StringDecoder.decode("")).toString();
        } else if (minutes < 10L) {
            minutesText = StringDecoder.decode("") + minutes + StringDecoder.decode("");
        } else {
            minutesText = new StringBuilder().append(minutes).append(StringDecoder.decode("")).toString();
        }

        String hoursText;
        if (hours < 10L) {
            hoursText = hours + StringDecoder.decode("");
        } else {
            // Hours of 10 to 1000 pass through; above 1000, maxHours keeps its starting 1000,
            // which caps both the text and hours.
            if (hours <= 1000L) {
                maxHours = hours;
            }
            hoursText = maxHours + StringDecoder.decode("");
            hours = maxHours;
        }

        // Seconds are dropped whenever hours is nonzero; below one hour the result is minutes then
        // seconds.
        return hours != 0L ? hoursText + minutesText : minutesText + secondsText;
    }

    /**
     * 将毫秒时间戳字符串按固定格式格式化
     */
    public static String formatTimestamp(String value) {
        // A null or non-numeric value makes new Long throw NumberFormatException.
        long oldtime = new Long(value);
        Date date = new Date(oldtime);
        return format.format(date);
    }

}
