package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import serial.io.tables.BitWriter;
import serial.io.tables.Codec;

public final class PageTable extends Codec {

    public static void addRatio(BitWriter builder, float ratio) { builder.putFloat(1, ratio, 0.0); }

    public static void addScale(BitWriter builder, float scale) { builder.putFloat(0, scale, 0.0); }

    public static void addPageSize(BitWriter builder, int pageSize) { builder.putIntField(6, pageSize, 0); }

    public static PageTable getRootAsPageTable(ByteBuffer bb) { return initRoot(bb, new PageTable()); }

    /**
     * Sets little-endian order on the caller's buffer, and that order stays set after return. The
     * int at the current position is an offset from that position to the table: position 8 holding
     * 16 puts the table at 24. The position itself is not moved.
     */
    public static PageTable initRoot(ByteBuffer _bb, PageTable o) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return o.initFrom(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    /**
     * Adds the 8-byte time and weight first, then the 4-byte fields. The highest slot is 8, for
     * name, so the table is started with 9.
     */
    public static int createPageTable(BitWriter builder, float scale, float ratio, double weight, int count, int size, int base, int pageSize, long time, int name) {
        builder.startTable(9);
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

    public static void addCount(BitWriter builder, int count) { builder.putIntField(3, count, 0); }

    public static void addWeight(BitWriter builder, double weight) { builder.putDouble(2, weight, 0.0); }

    public static void addName(BitWriter builder, int name) { builder.putInt(8, name, 0); }

    public static int endPageTable(BitWriter builder) {
        return builder.endTable();
    }

    public static void addTime(BitWriter builder, long time) { builder.putLong(7, time, 0); }

    public static void addBase(BitWriter builder, int base) { builder.putIntField(5, base, 0); }

    public static void addSize(BitWriter builder, int size) { builder.putIntField(4, size, 0); }

    public PageTable initFrom(int i, ByteBuffer bb) { offset = i; bytes = bb; return this; }

    /**
     * The vtable offset is 4 plus twice the slot: count in slot 3 reads at 10, and name in slot 8
     * reads at 20. A zero result means the field is absent, and the written default of 0 is
     * returned.
     */
    public int getCount() { int o = vtableOffset(10); return o != 0 ? bytes.getInt(o + offset) : 0; }

    public int getSize() { int o = vtableOffset(12); return o != 0 ? bytes.getInt(o + offset) : 0; }

    public float getRatio() { int o = vtableOffset(6); return o != 0 ? bytes.getFloat(o + offset) : 0.0F; }

    public int getBase() { int o = vtableOffset(14); return o != 0 ? bytes.getInt(o + offset) : 0; }

    public int getPageSize() { int o = vtableOffset(16); return o != 0 ? bytes.getInt(o + offset) : 0; }

    /**
     * Unlike the numeric getters, an absent name gives null rather than a zero.
     */
    public String getName() { int o = vtableOffset(20); return o != 0 ? readString(o + offset) : null; }

    public double getWeight() { int o = vtableOffset(8); return o != 0 ? bytes.getDouble(o + offset) : 0.0; }

    public float getScale() { int o = vtableOffset(4); return o != 0 ? bytes.getFloat(o + offset) : 0.0F; }

    public long getTime() { int o = vtableOffset(18); return o != 0 ? bytes.getLong(o + offset) : 0L; }
}
