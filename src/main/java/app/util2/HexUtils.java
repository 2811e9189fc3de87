package app.util2;

import java.util.Arrays;

import okio.ByteString;

public final class HexUtils {

    /**
     * Converts a byte array to hex string representation.
     */
    public static final String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Lower-case hex, two characters per byte.
        return ByteString.Companion.of(Arrays.copyOf(bytes, bytes.length)).hex();
    }
}
