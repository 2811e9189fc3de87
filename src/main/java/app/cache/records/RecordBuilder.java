/*
 * Builds a seventeen-slot table. createRecord calls startObject(17), adds every slot through the
 * per-field add methods and closes the table with endRecord, which returns its offset. Slot 2
 * holds an offset to data written beforehand, slot 14 holds a byte, slots 11 and 12 hold longs,
 * and the rest hold ints. createVector writes a separate int vector and returns its offset.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class RecordBuilder extends Table {

  public static void addField14(FlatBufferBuilder builder, byte field14) {
    // The third argument is the default. A value equal to it is omitted unless the builder forces
    // defaults, and readers then get the default back.
    builder.addByte(14, field14, 0);
  }

  public static void addField9(FlatBufferBuilder builder, int field9) {
    builder.addInt(9, field9, 0);
  }

  public static void addField11(FlatBufferBuilder builder, long field11) {
    builder.addLong(11, field11, 0L);
  }

  public static int endRecord(FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public static void addField5(FlatBufferBuilder builder, int field5) {
    builder.addInt(5, field5, 0);
  }

  public static void addField13(FlatBufferBuilder builder, int field13) {
    builder.addInt(13, field13, 0);
  }

  public static void addField12(FlatBufferBuilder builder, long field12) {
    builder.addLong(12, field12, 0L);
  }

  public static void addField10(FlatBufferBuilder builder, int field10) {
    builder.addInt(10, field10, 0);
  }

  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addInt(4, field4, 0);
  }

  public static void addField16(FlatBufferBuilder builder, int field16) {
    builder.addInt(16, field16, 0);
  }

  public static int createVector(FlatBufferBuilder builder, int[] data) {
    // Elements are 4 bytes at 4-byte alignment. Writing back to front is needed because the
    // builder fills from the end, so {5,6} is written as 6 then 5 and reads back as 5,6.
    builder.startVector(4, data.length, 4);
    // elements are written back to front
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }

  public static void addField0(FlatBufferBuilder builder, int field0) {
    builder.addInt(0, field0, 0);
  }

  public static void addField2(FlatBufferBuilder builder, int field2) {
    // Stores a reference, so the target must already exist in the builder before startObject; the
    // builder rejects starting a string or vector while a table is open.
    builder.addOffset(2, field2, 0);
  }

  public static void addField7(FlatBufferBuilder builder, int field7) {
    builder.addInt(7, field7, 0);
  }

  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addInt(1, field1, 0);
  }

  public static void addField6(FlatBufferBuilder builder, int field6) {
    builder.addInt(6, field6, 0);
  }

  public static void addField15(FlatBufferBuilder builder, int field15) {
    builder.addInt(15, field15, 0);
  }

  public static int createRecord(FlatBufferBuilder builder, int field0, int field1,
      int field2, int field3, int field4, int field5, int field6, int field7,
      int field8, int field9, int field10, long field11, long field12, int field13,
      byte field14, int field15, int field16) {
    builder.startObject(17);
    // Longs go first, then ints from slot 16 down, then the single byte last. Adding from the
    // largest size down keeps alignment padding small, and slot order within a size class does not
    // affect reading.
    RecordBuilder.addField12(builder, field12);
    RecordBuilder.addField11(builder, field11);
    RecordBuilder.addField16(builder, field16);
    RecordBuilder.addField15(builder, field15);
    RecordBuilder.addField13(builder, field13);
    RecordBuilder.addField10(builder, field10);
    RecordBuilder.addField9(builder, field9);
    RecordBuilder.addField8(builder, field8);
    RecordBuilder.addField7(builder, field7);
    RecordBuilder.addField6(builder, field6);
    RecordBuilder.addField5(builder, field5);
    RecordBuilder.addField4(builder, field4);
    RecordBuilder.addField3(builder, field3);
    RecordBuilder.addField2(builder, field2);
    RecordBuilder.addField1(builder, field1);
    RecordBuilder.addField0(builder, field0);
    RecordBuilder.addField14(builder, field14);
    return RecordBuilder.endRecord(builder);
  }

  public static void addField8(FlatBufferBuilder builder, int field8) {
    builder.addInt(8, field8, 0);
  }

  public static void addField3(FlatBufferBuilder builder, int field3) {
    builder.addInt(3, field3, 0);
  }
}
