/*
 * Writes an eleven-slot FlatBuffers table: one long in slot 2, one byte in slot 3 and int-sized
 * values in the other nine slots. pack opens the table, adds the long, then the int-sized slots
 * from 10 down to 0, then the byte, and closes it with endObject, returning the table's offset.
 * The slot writers are only usable while pack's table is open.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class WidePacker extends Table {

    public static void writeIntSlot0(FlatBufferBuilder writer, int value) {
        writer.addInt(0, value, 0);
    }

    public static void writeIntSlot1(FlatBufferBuilder writer, int value) {
        writer.addInt(1, value, 0);
    }

    public static void writeIntSlot9(FlatBufferBuilder writer, int value) {
        writer.addInt(9, value, 0);
    }

    public static void writeIntSlot5(FlatBufferBuilder writer, int value) {
        writer.addInt(5, value, 0);
    }

    public static void writeIntSlot8(FlatBufferBuilder writer, int value) {
        writer.addInt(8, value, 0);
    }

    public static void writeLong2(FlatBufferBuilder writer, long value) {
        writer.addLong(2, value, 0L);
    }

    public static void writeByte3(FlatBufferBuilder writer, byte value) {
        writer.addByte(3, value, 0);
    }

    public static void writeIntSlot6(FlatBufferBuilder writer, int value) {
        // Slots 4 and 6 go through addOffset, while the other int slots use addInt.
        writer.addOffset(6, value, 0);
    }

    public static void writeIntSlot4(FlatBufferBuilder writer, int value) {
        writer.addOffset(4, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    public static void writeIntSlot7(FlatBufferBuilder writer, int value) {
        writer.addInt(7, value, 0);
    }

    /**
     * Each intValN goes to slot N, longVal2 goes to slot 2 and byteVal3 goes to slot 3.
     */
    public static int pack(FlatBufferBuilder writer,
                            int intVal0, int intVal1, long longVal2, byte byteVal3,
                            int intVal4, int intVal5, int intVal6, int intVal7,
                            int intVal8, int intVal9, int intVal10) {
        // The count of eleven covers slots 0 to 10. The long goes first and the byte last, so that
        // alignment padding stays small.
        writer.startObject(11);
        writeLong2(writer, longVal2);
        writeIntSlot10(writer, intVal10);
        writeIntSlot9(writer, intVal9);
        writeIntSlot8(writer, intVal8);
        writeIntSlot7(writer, intVal7);
        writeIntSlot6(writer, intVal6);
        writeIntSlot5(writer, intVal5);
        writeIntSlot4(writer, intVal4);
        writeIntSlot1(writer, intVal1);
        writeIntSlot0(writer, intVal0);
        writeByte3(writer, byteVal3);
        return getLength(writer);
    }

    public static void writeIntSlot10(FlatBufferBuilder writer, int value) {
        writer.addInt(10, value, 0);
    }
}
