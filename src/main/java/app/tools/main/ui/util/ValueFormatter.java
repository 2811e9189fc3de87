package app.tools.main.ui.util;

import java.text.NumberFormat;

/**
 * Formats a number given as text with the locale's digit grouping; other text stays as it is.
 */
public final class ValueFormatter {

    public static final String formatValue(String value) {
        try {
            return NumberFormat.getInstance().format(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
