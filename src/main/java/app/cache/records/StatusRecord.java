/*
 * Builds a three-field FlatBuffers table, two offset fields and a one-byte level, which
 * writeStatusRecord writes between startObject and endObject.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class StatusRecord extends Table {

    public static void addCode(FlatBufferBuilder builder, int code) { builder.addOffset(0, code, 0); }

    public static void addDetail(FlatBufferBuilder builder, int detail) { builder.addOffset(1, detail, 0); }

    /**
     * A level of 0 equals the default and is left out of the buffer, so a reader sees the slot as
     * absent.
     */
    public static void addLevel(FlatBufferBuilder builder, byte level) { builder.addByte(2, level, 0); }

    public static int endStatusRecord(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    /**
     * startObject(3) covers slots 0 to 2. Both ints are added before the one-byte level.
     */
    public static int writeStatusRecord(FlatBufferBuilder builder, int code, int detail, byte level) {
        builder.startObject(3);
        StatusRecord.addDetail(builder, detail);
        StatusRecord.addCode(builder, code);
        StatusRecord.addLevel(builder, level);
        return StatusRecord.endStatusRecord(builder);
    }
}
