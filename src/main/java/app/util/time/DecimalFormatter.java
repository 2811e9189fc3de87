/*
 * Formats a float with a DecimalFormat built from a decoded pattern, once per call.
 */
package app.util.time;

import java.text.DecimalFormat;

import app.crash.util.StringDecoder;

public class DecimalFormatter {
    public static String format(float value) {
        return new DecimalFormat(StringDecoder.decode("QU9E")).format(value);
    }
}
