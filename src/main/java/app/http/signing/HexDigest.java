/*
 * Hashes a byte array with MessageDigest and renders the digest as lowercase hex; any failure
 * returns null.
 */
package app.http.signing;

import java.security.MessageDigest;

import app.crash.util.StringDecoder;

public class HexDigest {

    public static String toHex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int n = 0; n < b.length; n++) {
            // Widens the signed byte to 0..255, e.g. -1 becomes 255 and prints as "ff".
            int stmp = (int) b[n];
            if (stmp < 0)
                stmp += 256;
            // Values below 16 get a decoded prefix ahead of their single hex digit.
            if (stmp < 16)
                sb.append(StringDecoder.decode("Ug=="));
            sb.append(Integer.toHexString(stmp));
        }
        return sb.toString();
    }

    public static String digest(byte[] b) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("LyVB"));
            digest.update(b);
            return toHex(digest.digest());
        } catch (Exception e) {
        }
        return null;
    }
}
