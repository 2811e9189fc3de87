package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Builds a table with four long fields and one short field. */
public final class RecordBuilder2 extends Table {
    /**
     * A value equal to the default 0 is left out unless the builder forces defaults. Readers then
     * see an absent field and return 0, so the value still round-trips.
     */
    public static void addSmallValue(FlatBufferBuilder writer, short value) {
        writer.addShort(1, value, 0);
    }

    public static void addTimeStamp(FlatBufferBuilder writer, long value) {
        writer.addLong(3, value, 0L);
    }

    public static void addLongSlot2(FlatBufferBuilder writer, long value) {
        writer.addLong(2, value, 0L);
    }

    public static void addLongSlot0(FlatBufferBuilder writer, long value) {
        writer.addLong(0, value, 0L);
    }

    public static void addLongSlot4(FlatBufferBuilder writer, long value) {
        writer.addLong(4, value, 0L);
    }

    public static int endRecord(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    /**
     * Slot 4 is the highest one used, so startObject needs at least 5. The eight-byte fields go in
     * before the two-byte one so they need less alignment padding.
     */
    public static int buildRecord(FlatBufferBuilder writer, long slot0, short smallValue, long slot2, long timeStamp, long slot4) {
        writer.startObject(5);
        addLongSlot4(writer, slot4);
        addTimeStamp(writer, timeStamp);
        addLongSlot2(writer, slot2);
        addLongSlot0(writer, slot0);
        addSmallValue(writer, smallValue);
        return endRecord(writer);
    }
}
