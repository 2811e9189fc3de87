/*
 * Serializes a 29-slot FlatBuffers table covering slots 0 to 28, mostly ints, with bytes in slots
 * 14 to 17 and 23. writeRecord is the only method here that opens the object: it calls every slot
 * writer once and returns the offset from finish. The single-slot writers also work between a
 * caller's own startObject(29) and finish. The three vector helpers must run before any object is
 * opened, since the builder rejects nested construction.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CursorUtils extends Table {
  public static void writeField14(FlatBufferBuilder writer, byte value) {
    // Passing 0 writes nothing, since addByte drops values equal to the default; readers then see
    // 0.
    writer.addByte(14, value, 0);
  }

  public static void writeField5(FlatBufferBuilder writer, int value) {
    writer.addInt(5, value, 0);
  }

  public static int writeInts(FlatBufferBuilder writer, int[] values) {
    writer.startVector(4, values.length, 4);
    // Added from last to first because the builder fills its buffer from the end, so {1, 2, 3}
    // reads back as 1, 2, 3.
    for (int i = values.length - 1; i >= 0; i--) writer.addInt(values[i]);
    return writer.endVector();
  }

  public static void writeField26(FlatBufferBuilder writer, int value) {
    writer.addInt(26, value, 0);
  }

  public static void writeField17(FlatBufferBuilder writer, byte value) {
    writer.addByte(17, value, 0);
  }

  public static void writeField7(FlatBufferBuilder writer, int value) {
    writer.addInt(7, value, 0);
  }

  public static void writeField1(FlatBufferBuilder writer, int value) {
    writer.addInt(1, value, 0);
  }

  public static void writeField25(FlatBufferBuilder writer, int value) {
    writer.addInt(25, value, 0);
  }

  public static void writeField20(FlatBufferBuilder writer, int value) {
    writer.addInt(20, value, 0);
  }

  public static void writeField6(FlatBufferBuilder writer, int value) {
    writer.addInt(6, value, 0);
  }

  public static void writeField2(FlatBufferBuilder writer, int value) {
    writer.addInt(2, value, 0);
  }

  public static void writeField24(FlatBufferBuilder writer, int value) {
    writer.addInt(24, value, 0);
  }

  public static void writeField9(FlatBufferBuilder writer, int value) {
    writer.addInt(9, value, 0);
  }

  public static void writeField10(FlatBufferBuilder writer, int value) {
    writer.addInt(10, value, 0);
  }

  public static void writeField0(FlatBufferBuilder writer, int value) {
    writer.addInt(0, value, 0);
  }

  public static void writeField22(FlatBufferBuilder writer, int value) {
    writer.addInt(22, value, 0);
  }

  public static void writeField13(FlatBufferBuilder writer, int value) {
    writer.addInt(13, value, 0);
  }

  public static void writeField12(FlatBufferBuilder writer, int value) {
    writer.addInt(12, value, 0);
  }

  public static int writeIntList(FlatBufferBuilder writer, int[] values) {
    writer.startVector(4, values.length, 4);
    // Produces the same layout as writeInts.
    for (int i = values.length - 1; i >= 0; i--) writer.addInt(values[i]);
    return writer.endVector();
  }

  public static int writeByteArray(FlatBufferBuilder writer, int[] values) {
    writer.startVector(4, values.length, 4);
    // Each entry is a 4-byte offset to something already built in this writer, stored relative to
    // its own position.
    for (int i = values.length - 1; i >= 0; i--) writer.addOffset(values[i]);
    return writer.endVector();
  }

  public static void writeField23(FlatBufferBuilder writer, byte value) {
    writer.addByte(23, value, 0);
  }

  public static void writeField15(FlatBufferBuilder writer, byte value) {
    writer.addByte(15, value, 0);
  }

  public static void writeField8(FlatBufferBuilder writer, int value) {
    writer.addInt(8, value, 0);
  }

  public static void writeField21(FlatBufferBuilder writer, int value) {
    writer.addInt(21, value, 0);
  }

  public static void writeField27(FlatBufferBuilder writer, int value) {
    writer.addInt(27, value, 0);
  }

  public static int finish(FlatBufferBuilder writer) {
    // Closes the table opened by startObject, writes its vtable and returns the table's offset;
    // calling it with no open object fails.
    return writer.endObject();
  }

  public static void writeField16(FlatBufferBuilder writer, byte value) {
    writer.addByte(16, value, 0);
  }

  public static void writeField19(FlatBufferBuilder writer, int value) {
    writer.addInt(19, value, 0);
  }

  public static void writeField11(FlatBufferBuilder writer, int value) {
    writer.addInt(11, value, 0);
  }

  public static void writeField28(FlatBufferBuilder writer, int value) {
    writer.addInt(28, value, 0);
  }

  /**
   * Arguments map one to one onto slots, so fieldN goes to slot N.
   */
  public static int writeRecord(
      FlatBufferBuilder writer,
      int field0,
      int field1,
      int field2,
      int field3,
      int field4,
      int field5,
      int field6,
      int field7,
      int field8,
      int field9,
      int field10,
      int field11,
      int field12,
      int field13,
      byte field14,
      byte field15,
      byte field16,
      byte field17,
      int field18,
      int field19,
      int field20,
      int field21,
      int field22,
      byte field23,
      int field24,
      int field25,
      int field26,
      int field27,
      int field28) {
    // The 29 reserved slots cover indices 0 through 28; a slot index at or above this count falls
    // outside the slots reserved here.
    writer.startObject(29);
    // All 24 int slots are added before the 5 byte slots so alignment padding stays small; the
    // order does not change which slot a value lands in.
    writeField28(writer, field28);
    writeField27(writer, field27);
    writeField26(writer, field26);
    writeField25(writer, field25);
    writeField24(writer, field24);
    writeField22(writer, field22);
    writeField21(writer, field21);
    writeField20(writer, field20);
    writeField19(writer, field19);
    writeField18(writer, field18);
    writeField13(writer, field13);
    writeField12(writer, field12);
    writeField11(writer, field11);
    writeField10(writer, field10);
    writeField9(writer, field9);
    writeField8(writer, field8);
    writeField7(writer, field7);
    writeField6(writer, field6);
    writeField5(writer, field5);
    writeField4(writer, field4);
    writeField3(writer, field3);
    writeField2(writer, field2);
    writeField1(writer, field1);
    writeField0(writer, field0);
    // The byte slots 23, 17, 16, 15 and 14 come last; a zero in any of them is omitted from the
    // buffer.
    writeField23(writer, field23);
    writeField17(writer, field17);
    writeField16(writer, field16);
    writeField15(writer, field15);
    writeField14(writer, field14);
    // A parent table, a vector or the builder's own finish call takes this returned offset to
    // refer to the record.
    return finish(writer);
  }

  public static void writeField4(FlatBufferBuilder writer, int value) {
    writer.addInt(4, value, 0);
  }

  public static void writeField3(FlatBufferBuilder writer, int value) {
    writer.addInt(3, value, 0);
  }

  public static void writeField18(FlatBufferBuilder writer, int value) {
    // Like every slot writer here, this must run while the object is open, between startObject and
    // finish.
    writer.addInt(18, value, 0);
  }
}
