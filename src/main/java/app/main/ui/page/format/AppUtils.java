package app.main.ui.page.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts of a charge record row: when it ended and how long it lasted. */
public final class AppUtils {
    public static String formatDuration(Long time) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String formatDifference(Long millis) {
        if (millis == null || millis < 0) {
            return "";
        }
        long minutes = millis / 60000L;
        return String.format(Locale.US, "%d:%02d", minutes / 60L, minutes % 60L);
    }
}
