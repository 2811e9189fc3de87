/*
 * Formats a byte count by dividing by 1024 until the value reaches at least 1, and picks a random
 * integer in an inclusive range.
 */
package app.prironix;

import java.text.DecimalFormat;
import java.util.Random;

import app.crash.util.StringDecoder;

public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();

    /**
     * Returns Size String
     *
     * @param size in bytes
     * @return String
     */
    public final String format(long size) {
        DecimalFormat format = new DecimalFormat(StringDecoder.decode(""));
        // The largest unit is tried first; 1536 bytes stays below 1 here and at the next step,
        // then becomes 1.5.
        double unit = size / 1024.0 / 1024.0 / 1024.0;
        if (unit >= 1L) {
            return format.format(unit) + StringDecoder.decode("");
        }
        unit = size / 1024.0 / 1024.0;
        if (unit >= 1L) {
            return format.format(unit) + StringDecoder.decode("");
        }
        unit = size / 1024.0;
        if (unit >= 1L) {
            return format.format(unit) + StringDecoder.decode("");
        }
        // Sizes under 1024, including zero and negatives, are printed as the raw count.
        return size + StringDecoder.decode("");
    }

    public final int randomBetween(int min, int max) {
        if (min == max) {
            return min;
        }

        // Bounds may come in either order; min 5, max 2 draws nextInt(4) + 2, giving 2 to 5
        // inclusive.
        int _min = Math.min(min, max);
        int _max = Math.max(min, max);
        return (new Random()).nextInt(_max - _min + 1) + _min;
    }
}
