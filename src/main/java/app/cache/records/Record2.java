/*
 * Builds and reads a thirteen-slot FlatBuffers table mixing longs, doubles, floats, ints, a byte
 * and three string offsets. createRecord2 takes the values in slot order v0 to v12 and adds them
 * grouped by size. getRootAsRecord2 wraps a finished buffer, and each getter named SlotK reads
 * slot (K - 4) / 2, so getIntSlot4 reads v0 and getStringSlot28 reads v12.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Record2 extends Table {

    // ── static factory helpers ──────────────────────────────────────────────

    public static Record2 init(ByteBuffer _bb, Record2 obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // Switches the caller's buffer itself to little-endian, then adds the root offset stored
        // at the current position to that position to find the table.
        return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static int createRecord2(FlatBufferBuilder builder,
                                     int v0, int v1, double v2, double v3, double v4,
                                     float v5, float v6, byte v7, int v8, float v9,
                                     int v10, long v11, int v12) {
        // Strings for the offset slots 1, 10 and 12 must be finished in this builder before this
        // call, because the builder does not allow nested construction.
        builder.startObject(13);
        // Eight-byte fields go first, then four-byte ints, floats and offsets, and the single byte
        // last, so no value needs padding after a smaller one.
        addLongSlot11(builder, v11);
        addDoubleSlot4(builder, v4);
        addDoubleSlot3(builder, v3);
        addDoubleSlot2(builder, v2);
        addIntSlot12(builder, v12);
        addIntSlot10(builder, v10);
        addFloatSlot9(builder, v9);
        addIntSlot8(builder, v8);
        addFloatSlot6(builder, v6);
        addFloatSlot5(builder, v5);
        addIntSlot1(builder, v1);
        addIntSlot0(builder, v0);
        addByteSlot7(builder, v7);
        return endRecord(builder);
    }

    public static void addLongSlot11(FlatBufferBuilder builder, long v)      { builder.addLong(11, v, 0L); }
    public static void addDoubleSlot4(FlatBufferBuilder builder, double v)   { builder.addDouble(4, v, 0.0); }
    public static void addDoubleSlot3(FlatBufferBuilder builder, double v)   { builder.addDouble(3, v, 0.0); }
    public static void addDoubleSlot2(FlatBufferBuilder builder, double v)   { builder.addDouble(2, v, 0.0); }
    public static void addIntSlot12(FlatBufferBuilder builder, int v)       { builder.addOffset(12, v, 0); }
    public static void addIntSlot10(FlatBufferBuilder builder, int v)       { builder.addOffset(10, v, 0); }
    /**
     * Floats are passed to addFloat with a double default of 0.0; a value equal to that default is
     * skipped.
     */
    public static void addFloatSlot9(FlatBufferBuilder builder, float v)    { builder.addFloat(9, v, 0.0); }
    public static void addIntSlot8(FlatBufferBuilder builder, int v)        { builder.addInt(8, v, 0); }
    public static void addFloatSlot6(FlatBufferBuilder builder, float v)   { builder.addFloat(6, v, 0.0); }
    public static void addFloatSlot5(FlatBufferBuilder builder, float v)   { builder.addFloat(5, v, 0.0); }
    public static void addByteSlot7(FlatBufferBuilder builder, byte v)    { builder.addByte(7, v, 0); }
    public static void addIntSlot1(FlatBufferBuilder builder, int v)        { builder.addOffset(1, v, 0); }
    public static void addIntSlot0(FlatBufferBuilder builder, int v)        { builder.addInt(0, v, 0); }

    public static int endRecord(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static Record2 getRootAsRecord2(ByteBuffer _bb) {
        return init(_bb, new Record2());
    }

    // ── field accessors ─────────────────────────────────────────────────────

    public Record2 wrap(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

    /**
     * Each getter looks up its vtable entry; 0 there means the slot is absent and the getter
     * returns its default, otherwise the value sits that many bytes past the table start.
     */
    public int  getIntSlot4()  { int o = __offset(4);  return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public String getStringSlot6() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public double getDoubleSlot8() { int o = __offset(8);  return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
    public double getDoubleSlot10(){ int o = __offset(10); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
    public double getDoubleSlot12(){ int o = __offset(12); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
    public float getFloatSlot14()  { int o = __offset(14); return o != 0 ? bb.getFloat(o + bb_pos) : 0f; }
    public float getFloatSlot16()  { int o = __offset(16); return o != 0 ? bb.getFloat(o + bb_pos) : 0f; }
    public byte getByteSlot18()    { int o = __offset(18); return o != 0 ? bb.get(o + bb_pos) : 0; }
    public int  getIntSlot20()    { int o = __offset(20); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public float getFloatSlot22()  { int o = __offset(22); return o != 0 ? bb.getFloat(o + bb_pos) : 0f; }
    public long getLongSlot26()   { int o = __offset(26); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    /**
     * String getters follow the stored relative offset to the string and decode it;
     * getStringSlot24 reads v10 and getStringSlot28 reads v12.
     */
    public String getStringSlot28() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
    public String getStringSlot24() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
}
