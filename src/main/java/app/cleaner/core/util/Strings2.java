package app.cleaner.core.util;

import app.crash.util.StringDecoder;

/**
 * Hidden strings of the permission screens; passed through StringDecoder.
 */
public final class Strings2 {
    public static String decode(String s) {
        return StringDecoder.decode(s);
    }
}
