/*
 * Builds a FlatBuffers table with one int slot for a count; pack opens the table, writes the count
 * and closes it, returning the table's offset. An int vector from writeArray must be finished
 * before pack starts, because the builder refuses to nest a vector inside an open table.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ArrayPacker extends Table {

    public static void writeCount(FlatBufferBuilder writer, int count) {
        writer.addInt(0, count, 0);
    }

    public static int writeArray(FlatBufferBuilder writer, int[] values) {
        writer.startVector(4, values.length, 4);
        // The builder grows backward, so {7,8,9} is added as 9,8,7 and reads back as 7,8,9.
        for (int i = values.length - 1; i >= 0; i--) {
            writer.addInt(values[i]);
        }
        return writer.endVector();
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    public static int pack(FlatBufferBuilder writer, int count) {
        writer.startObject(1);
        writeCount(writer, count);
        return getLength(writer);
    }
}
