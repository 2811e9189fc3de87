/*
 * Writes a five-slot FlatBuffers table in one call: createFlags opens the object, fills every slot
 * through the per-slot adders and returns the finished table's offset.
 */
package app.cache.records;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Flags extends Table {

    public static int createFlags(FlatBufferBuilder builder,
                                   byte enabled, byte visible, int locked, byte priority, int score) {
        builder.startObject(5);
        // Four-byte values go in before single bytes so the builder pads less; slot numbers, not
        // call order, decide where a reader finds each field.
        addIntSlot4(builder, score);
        addIntSlot2(builder, locked);
        addByteSlot3(builder, priority);
        addByteSlot1(builder, visible);
        addByteSlot0(builder, enabled);
        return endFlags(builder);
    }

    /**
     * A value equal to the default 0 is not written, which leaves the slot absent.
     */
    public static void addByteSlot0(FlatBufferBuilder builder, byte enabled) { builder.addByte(0, enabled, 0); }
    public static void addByteSlot1(FlatBufferBuilder builder, byte visible) { builder.addByte(1, visible, 0); }
    public static void addIntSlot2(FlatBufferBuilder builder, int locked)   { builder.addOffset(2, locked, 0); }
    public static void addByteSlot3(FlatBufferBuilder builder, byte priority){ builder.addByte(3, priority, 0); }
    public static void addIntSlot4(FlatBufferBuilder builder, int score)     { builder.addOffset(4, score, 0); }

    public static int endFlags(FlatBufferBuilder builder) {
        return builder.endObject();
    }
}
