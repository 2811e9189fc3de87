/*
 * Builds and reads a FlatBuffers table whose slots hold a string offset, an int vector, a long and
 * another string offset. Writers create the vector and strings first and pass their offsets to
 * createItem. Readers call getRootAsItem and then the getters, which find slot n at vtable offset
 * 4 + 2n.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Item extends Table {

    // ── static factory helpers ──────────────────────────────────────────────

    public static Item init(ByteBuffer _bb, Item obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer's position is the root offset relative to that position; with
        // position 0 holding 12, the table starts at byte 12.
        return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static int createItem(FlatBufferBuilder builder,
                                  int key, int values, long ts, int scope) {
        builder.startObject(4);
        addLongSlot2(builder, ts);
        addIntSlot3(builder, scope);
        addIntSlot1(builder, values);
        addIntSlot0(builder, key);
        return endItem(builder);
    }

    public static void addIntSlot0(FlatBufferBuilder builder, int key)   { builder.addOffset(0, key, 0); }
    public static void addIntSlot1(FlatBufferBuilder builder, int values){ builder.addOffset(1, values, 0); }
    public static void addLongSlot2(FlatBufferBuilder builder, long ts) { builder.addLong(2, ts, 0L); }
    public static void addIntSlot3(FlatBufferBuilder builder, int scope){ builder.addOffset(3, scope, 0); }

    public static int endItem(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    // vector builder for values (int[])
    public static int createValuesVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // The builder fills back to front, so adding the last element first leaves data[0] first:
        // {5, 7, 9} is added as 9, 7, 5 and read back at index 0 as 5.
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static Item getRootAsItem(ByteBuffer _bb) {
        return init(_bb, new Item());
    }

    // ── field accessors ─────────────────────────────────────────────────────

    public Item wrap(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    /** field: key (string) */
    public String getStringSlot4() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /** field: values (int[] → vector) */
    public int getValuesLengthSlot6() {
        int o = __offset(6);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * j must lie in 0 to getValuesLengthSlot6() - 1; element j starts j * 4 bytes past the
     * vector's first element.
     */
    public int getIntAtSlot6(int j) {
        int o = __offset(6);
        return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0;
    }

    /** field: ts (long) */
    public long getLongSlot8() {
        int o = __offset(8);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    /** field: scope (string) */
    public String getStringSlot10() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
