package crash.common.util.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class Streams {

    public static void closeQuietly(Closeable c) {
        app.io.util.IoUtils.closeQuietly(c);
    }

    public static void closeOutputQuietly(OutputStream out) {
        try {
            if (out != null) {
                out.flush();
            }
        } catch (IOException ignored) {
        }
        closeQuietly(out);
    }
}
