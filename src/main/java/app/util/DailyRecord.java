package app.util;

/**
 * One day's bar of the weekly usage chart: the day (its day of month) and the amount.
 */
public final class DailyRecord {
    public final String date;
    public final long count;

    public DailyRecord(String date, long count) {
        this.date = date;
        this.count = count;
    }

    public final String getDate() {
        return date;
    }

    public final long getCount() {
        return count;
    }
}
