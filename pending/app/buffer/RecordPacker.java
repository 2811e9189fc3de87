package app.buffer;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

/**
 * Nine-slot record: slot 0 is the count, slots 1, 2 and 6 to 8 are ints, 3 and 4 are longs, and 5
 * is a short.
 */
public final class RecordPacker extends u936u93fu92eu930 {

    public static void writeCount(u936u930u947u94du924 writer, int count) {
        writer.म््श्त(0, count, 0);
    }

    public static void writeShort(u936u930u947u94du924 writer, short value) {
        writer.शावम(5, value, 0);
    }

    public static void writeIntSlot8(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(8, value, 0);
    }

    public static void writeLong4(u936u930u947u94du924 writer, long value) {
        writer.तर(4, value, 0L);
    }

    public static void writeIntSlot7(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(7, value, 0);
    }

    public static void writeLong3(u936u930u947u94du924 writer, long value) {
        writer.तर(3, value, 0L);
    }

    public static int writeArray(u936u930u947u94du924 writer, int[] values) {
        writer.षते््(4, values.length, 4);
        // Reverse order: element values.length - 1 is handed over first. An empty array still
        // makes the opening call with length 0.
        for (int i = values.length - 1; i >= 0; i--) {
            writer.तशु्मषतुु(values[i]);
        }
        return writer.तमर();
    }

    public static void writeIntSlot2(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(2, value, 0);
    }

    public static void writeIntSlot1(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(1, value, 0);
    }

    public static int getLength(u936u930u947u94du924 writer) {
        return writer.षव््रशाम();
    }

    public static void writeIntSlot6(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(6, value, 0);
    }

    public static int pack(u936u930u947u94du924 writer, int count, int intSlot1, int intSlot2,
                            long longSlot3, long longSlot4, short shortVal,
                            int intSlot6, int intSlot7, int intSlot8) {
        // 9 is the highest slot, 8, plus one. Adding a slot means raising it.
        writer.शमर्श््(9);
        // Fields go in widest first: both longs, then the ints, with the short last. This order
        // differs from both argument order and slot order.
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
