package app.cache9;

import serial.flat.base.BitWriter;
import serial.flat.base.Codec;

public final class UpdateRequestEncoder extends Codec {
    /**
     * addInt skips values equal to the default 0, so an op or magic of 0 is not written.
     */
    public static int encodeHeader(BitWriter buf, int op, int magic) {
        buf.startObject(2);
        buf.addInt(1, magic, 0);
        buf.addInt(0, op, 0);
        return buf.endObject();
    }
}
