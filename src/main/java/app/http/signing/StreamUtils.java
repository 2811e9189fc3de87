package app.http.signing;

import java.io.IOException;
import java.io.InputStream;

import app.io.util.IoUtils;

/**
 * Reads a response body to its end; a failed read gives null.
 */
public final class StreamUtils {
    public static byte[] readAll(InputStream input) {
        try {
            return IoUtils.toByteArray(input);
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readSimple(InputStream input) {
        return readAll(input);
    }

    public static byte[] readBuffered(InputStream input) {
        return readAll(input);
    }
}
