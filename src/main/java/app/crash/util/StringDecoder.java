package app.crash.util;

/**
 * The app's hidden strings pass through here; this build hands each one back as it is given.
 * get and text are the same pass under the names some callers use.
 */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return decode(s);
    }

    public static String text(String s) {
        return decode(s);
    }
}
