package app.buffer;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

/**
 * Five-slot record with ints in slots 2 and 4 and bytes in slots 0, 1 and 3.
 */
public final class BytePacker extends u936u93fu92eu930 {

    public static void writeIntSlot0(u936u930u947u94du924 writer, int value) {
        // Writes slot 2, so intVal0 of pack lands in slot 2.
        writer.म््श्त(2, value, 0);
    }

    public static void writeIntSlot4(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(4, value, 0);
    }

    public static void writeByte1(u936u930u947u94du924 writer, byte value) {
        writer.षेवषशष(1, value, 0);
    }

    public static void writeByte0(u936u930u947u94du924 writer, byte value) {
        writer.षेवषशष(0, value, 0);
    }

    public static void writeByte3(u936u930u947u94du924 writer, byte value) {
        writer.षेवषशष(3, value, 0);
    }

    public static int getLength(u936u930u947u94du924 writer) {
        return writer.षव््रशाम();
    }

    public static int pack(u936u930u947u94du924 writer,
                            byte byteVal3, byte byteVal2, int intVal0, byte byteVal5, int intVal1) {
        writer.शमर्श््(5);
        // Ints go before bytes. The mapping is intVal1 to 4, intVal0 to 2, byteVal5 to 3, byteVal2
        // to 1, and byteVal3 to 0.
        writeIntSlot4(writer, intVal1);
        writeIntSlot0(writer, intVal0);
        writeByte3(writer, byteVal5);
        writeByte1(writer, byteVal2);
        writeByte0(writer, byteVal3);
        return getLength(writer);
    }
}
