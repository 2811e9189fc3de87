package app.buffer;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

/**
 * Two-slot record: slot 0 takes first and slot 1 takes extra.
 */
public final class ValuePacker extends u936u93fu92eu930 {

    public static void writeFirst(u936u930u947u94du924 writer, int first) {
        writer.म््श्त(0, first, 0);
    }

    public static void writeIntSlot1(u936u930u947u94du924 writer, int value) {
        writer.म््श्त(1, value, 0);
    }

    public static int writeArray(u936u930u947u94du924 writer, int[] values) {
        writer.षते््(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            writer.तशु्मषतुु(values[i]);
        }
        return writer.तमर();
    }

    public static int getLength(u936u930u947u94du924 writer) {
        return writer.षव््रशाम();
    }

    public static int pack(u936u930u947u94du924 writer, int first, int extra) {
        // 2 equals the highest slot, 1, plus one.
        writer.शमर्श््(2);
        // extra is written before first, so the higher slot comes first.
        writeIntSlot1(writer, extra);
        writeFirst(writer, first);
        return getLength(writer);
    }
}
