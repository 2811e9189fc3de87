package app.cache9;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class UpdateRequestEncoder extends Table {
    /**
     * addInt skips values equal to the default 0, so an op or magic of 0 is not written.
     */
    public static int encodeHeader(FlatBufferBuilder buf, int op, int magic) {
        buf.startObject(2);
        buf.addInt(1, magic, 0);
        buf.addInt(0, op, 0);
        return buf.endObject();
    }
}
