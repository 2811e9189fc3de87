/*
 * Writes and reads a FlatBuffers table of nine fields: floats, a double, ints, a long and a string
 * offset. Writers build the name string first, then call createPageTable, and endPageTable returns
 * the table's offset. Readers wrap a finished buffer with getRootAsPageTable and then call the
 * getters. Each getter looks its slot up in the vtable and falls back to a default when the slot
 * is absent.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PageTable extends Table {

    public static void addRatio(FlatBufferBuilder builder, float ratio) { builder.addFloat(1, ratio, 0.0); }

    public static void addScale(FlatBufferBuilder builder, float scale) { builder.addFloat(0, scale, 0.0); }

    public static void addPageSize(FlatBufferBuilder builder, int pageSize) { builder.addInt(6, pageSize, 0); }

    public static PageTable getRootAsPageTable(ByteBuffer bb) { return initRoot(bb, new PageTable()); }

    public static PageTable initRoot(ByteBuffer _bb, PageTable o) {
        // FlatBuffers data is little-endian, so the byte order is set before reading. The int at
        // the buffer's position is the root table's offset from that position; a position of 0
        // with a stored 12 puts the table at byte 12.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return o.initFrom(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    /**
     * Fields are added largest first: the 8-byte time and weight, then the 4-byte ints, name
     * offset and floats, which keeps alignment padding small. Any value equal to its zero default
     * is not written, so its getter returns the default. The name offset must come from a string
     * built before startObject, since the builder rejects nested construction.
     */
    public static int createPageTable(FlatBufferBuilder builder, float scale, float ratio, double weight, int count, int size, int base, int pageSize, long time, int name) {
        builder.startObject(9);
        PageTable.addTime(builder, time);
        PageTable.addWeight(builder, weight);
        PageTable.addName(builder, name);
        PageTable.addPageSize(builder, pageSize);
        PageTable.addBase(builder, base);
        PageTable.addSize(builder, size);
        PageTable.addCount(builder, count);
        PageTable.addRatio(builder, ratio);
        PageTable.addScale(builder, scale);
        return PageTable.endPageTable(builder);
    }

    public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(3, count, 0); }

    public static void addWeight(FlatBufferBuilder builder, double weight) { builder.addDouble(2, weight, 0.0); }

    public static void addName(FlatBufferBuilder builder, int name) { builder.addOffset(8, name, 0); }

    public static int endPageTable(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static void addTime(FlatBufferBuilder builder, long time) { builder.addLong(7, time, 0); }

    public static void addBase(FlatBufferBuilder builder, int base) { builder.addInt(5, base, 0); }

    public static void addSize(FlatBufferBuilder builder, int size) { builder.addInt(4, size, 0); }

    /**
     * Records where this table starts in bb; every getter adds its vtable entry to bb_pos.
     */
    public PageTable initFrom(int i, ByteBuffer bb) { bb_pos = i; this.bb = bb; return this; }

    /**
     * Each getter reads vtable offset 4 + 2 × slot, so count in slot 3 is at 10. __offset returns
     * 0 when the slot was not written, and then the default is returned.
     */
    public int getCount() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public int getSize() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public float getRatio() { int o = __offset(6); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0F; }

    public int getBase() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public int getPageSize() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    /**
     * Slot 8 is at vtable offset 20; this returns null, not an empty string, when no name was
     * written.
     */
    public String getName() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }

    public double getWeight() { int o = __offset(8); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }

    public float getScale() { int o = __offset(4); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0F; }

    public long getTime() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
}
