package app.util2;

/**
 * Day-precision date text for scan results, through the shared formatter of LeveledDir.
 */
public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();
    public static final DateUtils formatter = INSTANCE;

    /** The day of the time in millis as yyyy-MM-dd, or "" when it can't be formatted. */
    public final String format(long time) {
        return LeveledDir.DateFormatter.INSTANCE.format(time);
    }
}
