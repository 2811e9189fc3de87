package app.main.core.util;

import app.crash.util.StringDecoder;

/**
 * Hidden strings of the VIP order page and its view-model suppliers; passed through StringDecoder.
 */
public final class Strings2 {
    public static String decode(String s) {
        return StringDecoder.decode(s);
    }
}
