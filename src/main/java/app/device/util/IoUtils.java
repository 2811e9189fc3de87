package app.device.util;

import java.io.Closeable;

public class IoUtils {

    /**
     * Closes the resource; null is ignored and close errors are swallowed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {

        }
    }

    public static void closeQuietly(Closeable closeable) {
        close(closeable);
    }
}
