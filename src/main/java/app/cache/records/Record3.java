package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Table with a byte field, a long field and another byte field. */
public final class Record3 extends Table {
    /**
     * Repoints this instance at another table so one object can be reused without a new
     * allocation.
     */
    public Record3 reset(int index, ByteBuffer byteBuffer) {
        bb_pos = index;
        bb = byteBuffer;
        return this;
    }

    /**
     * Reads the root offset as little-endian at the buffer's current position and adds that
     * position. For example, position 16 holding 24 puts the table at 40. This also switches the
     * caller's buffer to little-endian.
     */
    public static Record3 initFrom(ByteBuffer byteBuffer, Record3 record3) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        int index = byteBuffer.getInt(byteBuffer.position());
        index += byteBuffer.position();
        record3.reset(index, byteBuffer);
        return record3;
    }

    public static void addLongSlot1(FlatBufferBuilder builder, long value) {
        builder.addLong(1, value, 0L);
    }

    public static Record3 fromBuffer(ByteBuffer byteBuffer) {
        Record3 record3 = new Record3();
        initFrom(byteBuffer, record3);
        return record3;
    }

    /**
     * The long goes first so the one-byte fields pack after it without padding. Slots 0 to 2 need
     * a table of 3.
     */
    public static int createRecord3(FlatBufferBuilder builder, byte slot0, long slot1, byte slot2) {
        builder.startObject(3);
        addLongSlot1(builder, slot1);
        addByteSlot2(builder, slot2);
        addByteSlot0(builder, slot0);
        return endRecord(builder);
    }

    public static void addByteSlot0(FlatBufferBuilder builder, byte value) {
        builder.addByte(0, value, 0);
    }

    public static void addByteSlot2(FlatBufferBuilder builder, byte value) {
        builder.addByte(2, value, 0);
    }

    public static int endRecord(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    /** Byte value of slot 2, or 0 when the field is absent. */
    public byte getFlag() {
        // Vtable entries start at byte 4 and take 2 bytes each, so slot 2 sits at 4 + 2*2 = 8. A
        // result of 0 means the field was omitted or the vtable ends before it.
        int fieldPos = __offset(8);
        return fieldPos != 0 ? bb.get(fieldPos + bb_pos) : 0;
    }

    /** Long value of slot 1, or 0 when the field is absent. */
    public long getTimestamp() {
        int fieldPos = __offset(6);
        return fieldPos != 0 ? bb.getLong(fieldPos + bb_pos) : 0L;
    }

    /** Byte value of slot 0, or 0 when the field is absent. */
    public byte getKind() {
        int fieldPos = __offset(4);
        return fieldPos != 0 ? bb.get(fieldPos + bb_pos) : 0;
    }
}
