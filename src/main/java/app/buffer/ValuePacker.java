/*
 * Writes a two-slot FlatBuffers table of ints, with first in slot 0 and extra in slot 1, and
 * offers an int-vector helper. pack opens, fills and closes the table, returning its offset.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ValuePacker extends Table {

    public static void writeFirst(FlatBufferBuilder writer, int first) {
        // A first of 0 matches the default and is not stored; readers get 0 either way.
        writer.addInt(0, first, 0);
    }

    public static void writeIntSlot1(FlatBufferBuilder writer, int value) {
        writer.addInt(1, value, 0);
    }

    public static int writeArray(FlatBufferBuilder writer, int[] values) {
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            writer.addInt(values[i]);
        }
        return writer.endVector();
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    public static int pack(FlatBufferBuilder writer, int first, int extra) {
        writer.startObject(2);
        writeIntSlot1(writer, extra);
        writeFirst(writer, first);
        return getLength(writer);
    }
}
