/*
 * Builds a three-slot FlatBuffers table: writeRecord opens the object, adds each slot, and finish
 * returns the table's offset. Slot 1's value must be an offset already finished in this builder.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AppConfig2 extends Table {
  public static void writeField2(FlatBufferBuilder writer, byte value) {
    writer.addByte(2, value, 0);
  }

  public static void writeField1(FlatBufferBuilder writer, int value) {
    writer.addOffset(1, value, 0);
  }

  public static void writeField0(FlatBufferBuilder writer, int value) {
    writer.addInt(0, value, 0);
  }

  public static int writeByteArray(FlatBufferBuilder writer, int[] values) {
    writer.startVector(4, values.length, 4);
    // Added from last to first because the builder writes backwards, so readers get the elements
    // in array order.
    for (int i = values.length - 1; i >= 0; i--) writer.addOffset(values[i]);
    return writer.endVector();
  }

  public static int finish(FlatBufferBuilder writer) {
    return writer.endObject();
  }

  public static int writeRecord(FlatBufferBuilder writer, int field0, int field1, byte field2) {
    writer.startObject(3);
    // Wider fields go first to keep alignment padding small.
    writeField1(writer, field1);
    writeField0(writer, field0);
    writeField2(writer, field2);
    return finish(writer);
  }
}
