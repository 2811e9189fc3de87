/*
 * Holds two byte arrays and gives them back as Strings through ByteUtils.decodeString, decoding
 * again on every call.
 */
package app.device.util;

public class StringConstants {

    // Obfuscated bytes - swapNibbles used for decoding
    public static final byte[] KEY_A = {};
    public static final byte[] KEY_B = {};

    public static final String getKeyA() {
        return ByteUtils.decodeString(KEY_A);
    }

    public static String getKeyB() {
        return ByteUtils.decodeString(KEY_B);
    }
}
