/*
 * Swaps the two four-bit halves of each byte, so 0x4A becomes 0xA4, and builds a String from the
 * swapped bytes.
 */
package app.device.util;

public class ByteUtils {
    public static byte[] swapNibbles(byte[] input) {
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            output[i] = (byte)(((input[i] & 0x0F) << 4) | ((input[i] >> 4) & 0x0F));
        }
        return output;
    }

    public static String decodeString(byte[] encoded) {
        return new String(swapNibbles(encoded));
    }
}
