package app.http.signing;

import android.util.Base64;

/**
 * Base64 for the request signatures and their keys: text without line breaks (NO_WRAP).
 */
public final class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
