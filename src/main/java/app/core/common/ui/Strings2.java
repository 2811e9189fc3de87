package app.core.common.ui;

import app.crash.util.StringDecoder;

/**
 * Hidden strings of the splash screen; passed through StringDecoder.
 */
public final class Strings2 {
    public static String decode(String s) {
        return StringDecoder.decode(s);
    }
}
