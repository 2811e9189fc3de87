/*
 * Turns millisecond timestamps into formatted strings, integers and day boundaries using
 * SimpleDateFormat and Calendar in the default time zone. The date-text methods end in format or
 * formatWithPattern. dayOfMonth feeds both startOfToday and recentDays, and startOfToday also
 * builds on startOfMonth. Callers reach these instance methods through INSTANCE.
 */
package app.util.time;

import android.util.Log;

import defPackage.CacheActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

/**
 * 时间工具类
 * 用于格式化时间
 */
public final class TimeUtils {

    public static final TimeUtils INSTANCE = new TimeUtils();

    // 用同一格式比较给定时间与当前时间
    public final boolean isSameAsNow(long timeMs) {
        // Both timestamps go through the same decoded pattern, so the result is true exactly when
        // the two formatted strings are equal.
        return Intrinsics.areEqual(INSTANCE.format(timeMs, StringDecoder.decode("")),
                INSTANCE.format(System.currentTimeMillis(), StringDecoder.decode("")));
    }

    public final boolean isSameDay(long timeMs) {
        return isSameAsNow(timeMs);
    }

    public final String formatDate(long timeMs, String pattern) {
        return format(timeMs, pattern);
    }

    public final int dateFieldValue(long timeMs) {
        // Zero and negative timestamps return 0 without formatting. Otherwise the formatted text
        // is parsed, and Integer.parseInt throws NumberFormatException if it is not a decimal
        // integer.
        if (timeMs > 0L) {
            String fieldStr = formatWithPattern(StringDecoder.decode(""), timeMs);
            Log.d(StringDecoder.decode(""),formatWithPattern(StringDecoder.decode(""), timeMs));
            Log.d(StringDecoder.decode(""),fieldStr);
            return Integer.parseInt(fieldStr);
        } else {
            return 0;
        }
    }

    public final int dayOfMonth(long timeMs) {
        if (timeMs > 0L) {
            String dayStr = formatWithPattern(StringDecoder.decode(""), timeMs);
            Log.d(StringDecoder.decode(""),formatWithPattern(StringDecoder.decode(""), timeMs));
            Log.d(StringDecoder.decode(""),dayStr);
            return Integer.parseInt(dayStr);
        } else {
            return 0;
        }
    }

    public final long startOfToday() {

        // Adds (d − 1) fixed 24-hour days to the month start, where d is dayOfMonth for now; for
        // example, d = 15 adds 14 × 86,400,000 = 1,209,600,000 ms.
        long monthStart = startOfMonth();
        int dayOfMonth = dayOfMonth(System.currentTimeMillis());
        return monthStart + TimeUnit.DAYS.toMillis((long) (dayOfMonth - 1));
    }

    public final String formatDuration(long durationMs) {
        if (durationMs < 60000L) {
            return StringDecoder.decode("");
        }
        long ms;
        if (durationMs < 3600000L) {
            long minutes = durationMs / 60000;
            long seconds = (durationMs % 60000) / 1000;

                return
                        minutes +
                                StringDecoder.decode("");

        } else {
            // ms keeps the full duration because durationMs is replaced by its remainder below;
            // for example, 5,400,000 ms gives hours = 1 and remainder 1,800,000, so minutes = 30.
            ms = durationMs;
            long hours = durationMs / 3600000;
            durationMs %= 3600000;
            long minutes = durationMs / 60000;
            long seconds = (ms % 60000) / 1000;
            // A whole number of hours, such as 7,200,000 ms giving hours = 2 and minutes = 0, uses
            // the hours-only form.
            if (minutes <= 0) {
                return
                        hours +
                                StringDecoder.decode("");
            }else {

                return
                        hours +
                                StringDecoder.decode("") +
                                minutes +
                                StringDecoder.decode("");
            }

        }
    }
    public final long startOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        return cal.getTimeInMillis();
    }

    public final List<Integer> recentDays() {
        long now = System.currentTimeMillis();
        List<Integer> result = new ArrayList<>();

        // Collects seven values, starting at now and stepping back CacheActivity.DAY_MILLIS each
        // time. Reversing puts the oldest first, so the last element is the value for now.
        for (int index = 0; index < 7; ++index) {
            result.add(INSTANCE.dayOfMonth(now));
            now -= CacheActivity.DAY_MILLIS;
        }

        CollectionsKt.reverse(result);
        return result;
    }

    public final String format(long timeMs, String  pattern) {
        // A new SimpleDateFormat per call means no formatter instance is shared between calls or
        // threads. An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String result = dateFormat.format(new Date(timeMs));
        return result;
    }

    public final String formatWithPattern(String pattern, long timeMs) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String result = dateFormat.format(new Date(timeMs));
        return result;
    }

}
