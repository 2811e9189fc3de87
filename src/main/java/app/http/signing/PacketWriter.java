package app.http.signing;

/**
 * A request body on its way out. The type-1 framing (writeStart, writeEnd) is not visible in
 * the app, so the body goes as it is; write(offset, value) sets one byte.
 */
public final class PacketWriter {
    private final byte[] data;

    public PacketWriter(byte[] data) {
        this.data = data;
    }

    public void writeStart() {
    }

    public void writeEnd() {
    }

    public void write(int offset, int value) {
        if (offset < data.length) {
            data[offset] = (byte) value;
        }
    }

    public byte[] toBytes() {
        return data;
    }
}
