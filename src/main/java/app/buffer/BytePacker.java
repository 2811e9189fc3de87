/*
 * Writes a five-slot FlatBuffers table of two ints and three bytes. pack opens the table, fills it
 * through the slot writers and closes it with endObject, returning the table's offset. The writers
 * therefore only work between startObject and endObject.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BytePacker extends Table {

    public static void writeIntSlot0(FlatBufferBuilder writer, int value) {
        writer.addInt(2, value, 0);
    }

    public static void writeIntSlot4(FlatBufferBuilder writer, int value) {
        writer.addInt(4, value, 0);
    }

    public static void writeByte1(FlatBufferBuilder writer, byte value) {
        writer.addByte(1, value, 0);
    }

    public static void writeByte0(FlatBufferBuilder writer, byte value) {
        writer.addByte(0, value, 0);
    }

    public static void writeByte3(FlatBufferBuilder writer, byte value) {
        writer.addByte(3, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    /**
     * Arguments land by slot as follows: byteVal3 in slot 0, byteVal2 in slot 1, intVal0 in slot
     * 2, byteVal5 in slot 3 and intVal1 in slot 4.
     */
    public static int pack(FlatBufferBuilder writer,
                            byte byteVal3, byte byteVal2, int intVal0, byte byteVal5, int intVal1) {
        writer.startObject(5);
        // The ints go in before the bytes so that the wider fields come first and alignment
        // padding stays small.
        writeIntSlot4(writer, intVal1);
        writeIntSlot0(writer, intVal0);
        writeByte3(writer, byteVal5);
        writeByte1(writer, byteVal2);
        writeByte0(writer, byteVal3);
        return getLength(writer);
    }
}
