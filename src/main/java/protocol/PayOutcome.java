package protocol;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A reply's input as a request reads it: big-endian numbers ahead of the reply's buffer.
 */
public final class PayOutcome {
    private final DataInputStream in;

    public PayOutcome(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public short readShort() {
        try {
            return in.readShort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
