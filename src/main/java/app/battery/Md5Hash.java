/*
 * Computes once, when the class loads, an MD5 hex digest of the fixed string "source" and exposes
 * it as value. md5Hash hashes the string's bytes, then maps each digest byte to two characters
 * from the HexChars.value table.
 */
package app.battery;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hash {

    /** Hex MD5 digest of "source", or "" if it cannot be computed. */
    public static final String value = md5Hash("source");

    private static String md5Hash(String hashName) {
        byte[] byteArray = null;
        byte[] encrypted = null;
        // getBytes uses the platform default charset; empty input leaves pwd null, so the method
        // returns an empty string.
        byte[] byteArray1 = hashName.getBytes();
        byte[] pwd;
        if (byteArray1 == null ||
            (pwd = byteArray1).length <= 0) pwd = null;
        if (pwd != null) {
            try {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.update(pwd);
                    encrypted = messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                    // With MD5 unavailable, encrypted stays null and the method returns an empty
                    // string.
                    e.printStackTrace();
            }
        }
        byteArray = encrypted;
                if (byteArray != null && byteArray.length > 0) {
                    // Two characters per byte, so MD5's 16 bytes give 32.
                    int length = byteArray.length << 1;
                    char[] chars = new char[length];
                    // j advances twice per byte, high nibble first; the mask after the shift
                    // strips sign extension: byte 0xAB is -85, shifts to -6 and masks to 10, while
                    // its low nibble gives 11.
                    for (int i = 0, j = 0; i < byteArray.length; i++) {
                        // 右移4位就去掉低位 ab == a
                        int v1 = (byteArray[i] >> 4) & 0x0F;
                        int v2 = byteArray[i] & 0x0F;
                        chars[j++] = HexChars.value[v1];
                        chars[j++] = HexChars.value[v2];
                    }
                    return new String(chars);
                }
                return "";
    
    }
}
