package app.buffer;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

/**
 * Static helpers for a one-slot record whose slot 0 holds the count.
 */
public final class ArrayPacker extends u936u93fu92eu930 {

    public static void writeCount(u936u930u947u94du924 writer, int count) {
        writer.म््श्त(0, count, 0);
    }

    public static int writeArray(u936u930u947u94du924 writer, int[] values) {
        writer.षते््(4, values.length, 4);
        // Elements go to the writer last to first: {1, 2, 3} passes 3, then 2, then 1. An empty
        // array skips the loop.
        for (int i = values.length - 1; i >= 0; i--) {
            writer.तशु्मषतुु(values[i]);
        }
        return writer.तमर();
    }

    public static int getLength(u936u930u947u94du924 writer) {
        return writer.षव््रशाम();
    }

    public static int pack(u936u930u947u94du924 writer, int count) {
        // 1 is the highest slot used, 0, plus one.
        writer.शमर्श््(1);
        writeCount(writer, count);
        return getLength(writer);
    }
}
