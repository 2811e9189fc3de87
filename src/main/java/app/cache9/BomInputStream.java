package app.cache9;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file that may start with a UTF-8 byte order mark.
 */
public final class BomInputStream extends BufferedInputStream {
    public BomInputStream(InputStream in) {
        super(in);
    }

    /** Skips the mark (EF BB BF) when the stream starts with it. */
    public void skipBom() throws IOException {
        mark(3);
        if (read() != 0xEF || read() != 0xBB || read() != 0xBF) {
            reset();
        }
    }
}
