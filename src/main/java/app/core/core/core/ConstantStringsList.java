package app.core.core.core;

import app.crash.util.StringDecoder;

/**
 * Hidden strings of the main screens; passed through StringDecoder.
 */
public final class ConstantStringsList {
    public static String get(String s) {
        return StringDecoder.decode(s);
    }
}
