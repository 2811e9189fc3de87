/*
 * Writes a nine-slot FlatBuffers table of ints, two longs and a short, and offers an int-vector
 * helper. pack opens the table, adds the longs first, then the ints, then the short, and closes it
 * with endObject, returning the table's offset. Any vector must be finished with writeArray before
 * pack starts, since the builder refuses to nest a vector inside an open table.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordPacker extends Table {

    public static void writeCount(FlatBufferBuilder writer, int count) {
        writer.addInt(0, count, 0);
    }

    public static void writeShort(FlatBufferBuilder writer, short value) {
        writer.addShort(5, value, 0);
    }

    public static void writeIntSlot8(FlatBufferBuilder writer, int value) {
        writer.addInt(8, value, 0);
    }

    public static void writeLong4(FlatBufferBuilder writer, long value) {
        writer.addLong(4, value, 0L);
    }

    public static void writeIntSlot7(FlatBufferBuilder writer, int value) {
        writer.addInt(7, value, 0);
    }

    public static void writeLong3(FlatBufferBuilder writer, long value) {
        writer.addLong(3, value, 0L);
    }

    /**
     * Values are added last to first because the builder grows backward, which leaves values[0] at
     * the start of the vector; an empty array gives a zero-length vector.
     */
    public static int writeArray(FlatBufferBuilder writer, int[] values) {
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            writer.addInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeIntSlot2(FlatBufferBuilder writer, int value) {
        writer.addInt(2, value, 0);
    }

    public static void writeIntSlot1(FlatBufferBuilder writer, int value) {
        writer.addInt(1, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    public static void writeIntSlot6(FlatBufferBuilder writer, int value) {
        writer.addInt(6, value, 0);
    }

    public static int pack(FlatBufferBuilder writer, int count, int intSlot1, int intSlot2,
                            long longSlot3, long longSlot4, short shortVal,
                            int intSlot6, int intSlot7, int intSlot8) {
        // The 8-byte fields go in first, then the 4-byte ones, then the 2-byte one, so that
        // alignment padding between fields stays small.
        writer.startObject(9);
        writeLong4(writer, longSlot4);
        writeLong3(writer, longSlot3);
        writeIntSlot8(writer, intSlot8);
        writeIntSlot7(writer, intSlot7);
        writeIntSlot6(writer, intSlot6);
        writeIntSlot2(writer, intSlot2);
        writeIntSlot1(writer, intSlot1);
        writeCount(writer, count);
        writeShort(writer, shortVal);
        return getLength(writer);
    }
}
