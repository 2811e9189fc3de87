/*
 * Writes a five-slot FlatBuffers table of three int-sized slots and two booleans. pack opens the
 * table, calls each slot writer once and closes it, returning the table's offset.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FlagPacker extends Table {

    public static void writeFlag1(FlatBufferBuilder writer, boolean flag) {
        // A false flag equals the default, so the builder skips it and the slot stays absent;
        // readers still see false.
        writer.addBoolean(1, flag, false);
    }

    public static void writeFlag2(FlatBufferBuilder writer, boolean flag) {
        writer.addBoolean(2, flag, false);
    }

    public static void writeIntSlot3(FlatBufferBuilder writer, int value) {
        writer.addInt(3, value, 0);
    }

    public static void writeIntSlot0(FlatBufferBuilder writer, int value) {
        writer.addInt(0, value, 0);
    }

    public static void writeIntSlot4(FlatBufferBuilder writer, int value) {
        // Slot 4 goes through addOffset, not through addInt as slots 0 and 3 do.
        writer.addOffset(4, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    /**
     * Arguments map to slots as follows: intVal0 to 0, flagVal4 to 1, flagVal3 to 2, intVal2 to 3
     * and intVal1 to 4.
     */
    public static int pack(FlatBufferBuilder writer,
                            int intVal0, boolean flagVal4, boolean flagVal3,
                            int intVal2, int intVal1) {
        writer.startObject(5);
        writeIntSlot4(writer, intVal1);
        writeIntSlot3(writer, intVal2);
        writeIntSlot0(writer, intVal0);
        writeFlag2(writer, flagVal3);
        writeFlag1(writer, flagVal4);
        return getLength(writer);
    }
}
