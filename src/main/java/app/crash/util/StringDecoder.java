package app.crash.util;

/**
 * The app's hidden strings pass through here; this build hands each one back as it is given.
 */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
