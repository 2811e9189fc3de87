/*
 * Writes a four-slot FlatBuffers table of three int-sized slots and a boolean in slot 3. pack
 * opens the table, writes slots 2, 1 and 0, then the flag, and closes it, returning the table's
 * offset.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MixedPacker extends Table {

    public static void writeFlag3(FlatBufferBuilder writer, boolean flag) {
        writer.addBoolean(3, flag, false);
    }

    public static void writeIntSlot2(FlatBufferBuilder writer, int value) {
        // Slots 1 and 2 use addOffset, while slot 0 uses addInt.
        writer.addOffset(2, value, 0);
    }

    public static void writeIntSlot1(FlatBufferBuilder writer, int value) {
        writer.addOffset(1, value, 0);
    }

    public static void writeIntSlot0(FlatBufferBuilder writer, int value) {
        writer.addInt(0, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    public static int pack(FlatBufferBuilder writer,
                            int intVal0, int intVal1, int intVal2, boolean flagVal3) {
        // The count given to startObject must exceed the highest slot written, here 3, or the
        // vtable has no entry for it.
        writer.startObject(4);
        writeIntSlot2(writer, intVal2);
        writeIntSlot1(writer, intVal1);
        writeIntSlot0(writer, intVal0);
        writeFlag3(writer, flagVal3);
        return getLength(writer);
    }
}
