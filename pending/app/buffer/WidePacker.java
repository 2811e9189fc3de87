package app.buffer;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

/**
 * Eleven-slot record: a long in slot 2, a byte in slot 3, and ints in every other slot.
 */
public final class WidePacker extends u936u93fu92eu930 {

    public static void writeIntSlot0(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(0, value, 0);
    }

    public static void writeIntSlot1(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(1, value, 0);
    }

    public static void writeIntSlot9(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(9, value, 0);
    }

    public static void writeIntSlot5(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(5, value, 0);
    }

    public static void writeIntSlot8(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(8, value, 0);
    }

    public static void writeLong2(u936u930u947u94du924 writer, long value) {
        writer.तर(2, value, 0L);
    }

    public static void writeByte3(u936u930u947u94du924 writer, byte value) {
        writer.षेवषशष(3, value, 0);
    }

    public static void writeIntSlot6(u936u930u947u94du924 writer, int value) {
        // Slots 4 and 6 go through माम, while the other int slots use म््श्त.
        writer.माम(6, value, 0);
    }

    public static void writeIntSlot4(u936u930u947u94du924 writer, int value) {
        writer.माम(4, value, 0);
    }

    public static int getLength(u936u930u947u94du924 writer) {
        return writer.षव््रशाम();
    }

    public static void writeIntSlot7(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(7, value, 0);
    }

    public static int pack(u936u930u947u94du924 writer,
                            int intVal0, int intVal1, long longVal2, byte byteVal3,
                            int intVal4, int intVal5, int intVal6, int intVal7,
                            int intVal8, int intVal9, int intVal10) {
        // 11 is the highest slot, 10, plus one. A slot past 10 needs a larger count.
        writer.शमर्श््(11);
        // The long comes first, then the ints from slot 10 down to 0, with the byte last. Slots 2
        // and 3 are skipped in the int run.
        writeLong2(writer, longVal2);
        writeIntSlot10(writer, intVal10);
        writeIntSlot9(writer, intVal9);
        writeIntSlot8(writer, intVal8);
        writeIntSlot7(writer, intVal7);
        writeIntSlot6(writer, intVal6);
        writeIntSlot5(writer, intVal5);
        writeIntSlot4(writer, intVal4);
        writeIntSlot1(writer, intVal1);
        writeIntSlot0(writer, intVal0);
        writeByte3(writer, byteVal3);
        return getLength(writer);
    }

    public static void writeIntSlot10(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(10, value, 0);
    }
}
