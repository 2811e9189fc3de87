/*
 * Writes a four-slot FlatBuffers table of plain ints through createHeader, which wraps the
 * per-slot adders between startObject and endObject.
 */
package app.cache.records;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Header extends Table {

    /**
     * All four arguments are stored as plain ints with default 0, not as offsets. The 4 passed to
     * startObject covers slots 0 to 3.
     */
    public static int createHeader(FlatBufferBuilder builder,
                                    int endianness, int version, int alignment, int field_count) {
        builder.startObject(4);
        // Slots are added from 3 down to 0; since each adder names its own slot, reordering these
        // calls would not move any field.
        addIntSlot3(builder, field_count);
        addIntSlot2(builder, alignment);
        addIntSlot1(builder, version);
        addIntSlot0(builder, endianness);
        return endHeader(builder);
    }

    /**
     * A zero argument is dropped from the buffer, so a reader sees the slot as absent and gets its
     * default 0 anyway.
     */
    public static void addIntSlot3(FlatBufferBuilder builder, int field_count) { builder.addInt(3, field_count, 0); }
    public static void addIntSlot2(FlatBufferBuilder builder, int alignment)  { builder.addInt(2, alignment, 0); }
    public static void addIntSlot1(FlatBufferBuilder builder, int version)    { builder.addInt(1, version, 0); }
    public static void addIntSlot0(FlatBufferBuilder builder, int endianness) { builder.addInt(0, endianness, 0); }

    public static int endHeader(FlatBufferBuilder builder) {
        return builder.endObject();
    }
}
