package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.battery.HexChars;

/**
 * Content digests for the duplicate finder.
 */
public final class EncryptUtils {
    /** Lower-case hex digits, indexed by nibble value. */
    public static final char[] HEX_DIGITS = HexChars.value;

    /**
     * MD5 of everything the stream holds; the stream is closed. Null for a null stream.
     */
    public static byte[] encryptMD5File(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md5.update(buffer, 0, n);
            }
            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        } finally {
            in.close();
        }
    }
}
