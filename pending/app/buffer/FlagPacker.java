package app.buffer;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

/**
 * Five-slot record with ints in slots 0, 3 and 4 and flags in slots 1 and 2.
 */
public final class FlagPacker extends u936u93fu92eu930 {

    public static void writeFlag1(u936u930u947u94du924 writer, boolean flag) {
        writer.शरे्त(1, flag, false);
    }

    public static void writeFlag2(u936u930u947u94du924 writer, boolean flag) {
        writer.शरे्त(2, flag, false);
    }

    public static void writeIntSlot3(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(3, value, 0);
    }

    public static void writeIntSlot0(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(0, value, 0);
    }

    public static void writeIntSlot4(u936u930u947u94du924 writer, int value) {
        // Slot 4 goes through माम, not through म््श्त as slots 0 and 3 do.
        writer.माम(4, value, 0);
    }

    public static int getLength(u936u930u947u94du924 writer) {
        return writer.षव््रशाम();
    }

    public static int pack(u936u930u947u94du924 writer,
                            int intVal0, boolean flagVal4, boolean flagVal3,
                            int intVal2, int intVal1) {
        writer.शमर्श््(5);
        // Ints come first and flags last. intVal1 lands in slot 4, intVal2 in 3, flagVal3 in 2,
        // and flagVal4 in 1.
        writeIntSlot4(writer, intVal1);
        writeIntSlot3(writer, intVal2);
        writeIntSlot0(writer, intVal0);
        writeFlag2(writer, flagVal3);
        writeFlag1(writer, flagVal4);
        return getLength(writer);
    }
}
