package app.buffer;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

/**
 * Four-slot record with ints in slots 0 to 2 and a flag in slot 3.
 */
public final class MixedPacker extends u936u93fu92eu930 {

    public static void writeFlag3(u936u930u947u94du924 writer, boolean flag) {
        writer.शरे्त(3, flag, false);
    }

    public static void writeIntSlot2(u936u930u947u94du924 writer, int value) {
        // Slots 1 and 2 use माम, while slot 0 uses म््श्त.
        writer.माम(2, value, 0);
    }

    public static void writeIntSlot1(u936u930u947u94du924 writer, int value) {
        writer.माम(1, value, 0);
    }

    public static void writeIntSlot0(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(0, value, 0);
    }

    public static int getLength(u936u930u947u94du924 writer) {
        return writer.षव््रशाम();
    }

    public static int pack(u936u930u947u94du924 writer,
                            int intVal0, int intVal1, int intVal2, boolean flagVal3) {
        // 4 is the highest slot, 3, plus one. The flag is written last, after the ints.
        writer.शमर्श््(4);
        writeIntSlot2(writer, intVal2);
        writeIntSlot1(writer, intVal1);
        writeIntSlot0(writer, intVal0);
        writeFlag3(writer, flagVal3);
        return getLength(writer);
    }
}
