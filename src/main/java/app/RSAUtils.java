package app;

import app.crash.util.StringDecoder;

/**
 * Hidden strings of the privacy screens; passed through StringDecoder.
 */
public final class RSAUtils {
    public static String decode(String s) {
        return StringDecoder.decode(s);
    }
}
