/*
 * Builds and reads a thirteen-slot table. createRecord writes it through the per-slot add methods
 * between startObject and endRecord. getRootAsRecord wraps a finished buffer, and each getter
 * looks up its vtable entry and returns the stored value, or 0 or null if the entry is missing.
 * Getters take vtable byte offsets, not slot numbers: slot n sits at 4 + 2n, so offset 10 is slot
 * 3.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class RecordTable extends Table {

  public static RecordTable getRootAsRecord(ByteBuffer _bb) {
    // Creates a new instance on every call; calling initRecord directly lets a caller reuse one
    // instead.
    return initRecord(_bb, new RecordTable());
  }

  public long getField22() {
    int o = __offset(22);
    // __offset returns 0 when the vtable is too short or the entry is empty, which is how an
    // absent or default-valued field reads back as 0.
    return (o != 0) ? bb.getLong(o + bb_pos) : 0L;
  }

  public long getField24() {
    int o = __offset(24);
    return (o != 0) ? bb.getLong(o + bb_pos) : 0L;
  }

  public long getField28() {
    int o = __offset(28);
    return (o != 0) ? bb.getLong(o + bb_pos) : 0L;
  }

  public RecordTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }

  public byte getFlag() {
    int o = __offset(10);
    // Slot 3, at offset 10, is the byte written by addField3.
    return (o != 0) ? bb.get(o + bb_pos) : 0;
  }

  public String getField26() {
    int o = __offset(26);
    // __string follows the stored relative offset to a length-prefixed UTF-8 string and decodes
    // it, so each call builds a new String.
    return (o != 0) ? __string(o + bb_pos) : null;
  }

  public String getField14() {
    int o = __offset(14);
    return (o != 0) ? __string(o + bb_pos) : null;
  }

  public String getField6() {
    int o = __offset(6);
    return (o != 0) ? __string(o + bb_pos) : null;
  }

  public String getField12() {
    int o = __offset(12);
    return (o != 0) ? __string(o + bb_pos) : null;
  }

  public int getField16() {
    int o = __offset(16);
    return (o != 0) ? bb.getInt(o + bb_pos) : 0;
  }

  public int getSize() {
    int o = __offset(8);
    return (o != 0) ? bb.getInt(o + bb_pos) : 0;
  }

  public String getName() {
    int o = __offset(4);
    return (o != 0) ? __string(o + bb_pos) : null;
  }

  public static int createRecord(FlatBufferBuilder builder, int field0, int field1, int field2,
      byte field3, int field4, int field5, int field6, long field7, long field8, long field9,
      long field10, int field11, long field12) {
    builder.startObject(13);
    // Adding longs first, ints next and the byte last packs by size, which keeps padding small;
    // the order of slot numbers within each group does not matter to readers.
    RecordTable.addField12(builder, field12);
    RecordTable.addField10(builder, field10);
    RecordTable.addField9(builder, field9);
    RecordTable.addField8(builder, field8);
    RecordTable.addField7(builder, field7);
    RecordTable.addField11(builder, field11);
    RecordTable.addField6(builder, field6);
    RecordTable.addField5(builder, field5);
    RecordTable.addField4(builder, field4);
    RecordTable.addField2(builder, field2);
    RecordTable.addField1(builder, field1);
    RecordTable.addField0(builder, field0);
    RecordTable.addField3(builder, field3);
    return RecordTable.endRecord(builder);
  }

  public static void addField8(FlatBufferBuilder builder, long field8) {
    builder.addLong(8, field8, 0L);
  }

  public static void addField10(FlatBufferBuilder builder, long field10) {
    builder.addLong(10, field10, 0L);
  }

  public static void addField0(FlatBufferBuilder builder, int field0) {
    builder.addInt(0, field0, 0);
  }

  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addInt(4, field4, 0);
  }

  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addInt(1, field1, 0);
  }

  public static void addField5(FlatBufferBuilder builder, int field5) {
    builder.addInt(5, field5, 0);
  }

  public static void addField12(FlatBufferBuilder builder, long field12) {
    builder.addLong(12, field12, 0L);
  }

  public static RecordTable initRecord(ByteBuffer _bb, RecordTable obj) {
  _bb.order(ByteOrder.LITTLE_ENDIAN);
  // Sets little-endian order on the caller's buffer, since FlatBuffers data is little-endian. The
  // root offset at the current position, plus that position, gives the table start; for example,
  // position 8 holding 16 gives 24.
  return ((RecordTable)obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public static void addField6(FlatBufferBuilder builder, int field6) {
    builder.addOffset(6, field6, 0);
  }

  public static void addField7(FlatBufferBuilder builder, long field7) {
    builder.addLong(7, field7, 0L);
  }

  public static void addField2(FlatBufferBuilder builder, int field2) {
    builder.addOffset(2, field2, 0);
  }

  public static void addField3(FlatBufferBuilder builder, byte field3) {
    builder.addByte(3, field3, 0);
  }

  public static int endRecord(FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public static void addField9(FlatBufferBuilder builder, long field9) {
    builder.addLong(9, field9, 0L);
  }

  public static void addField11(FlatBufferBuilder builder, int field11) {
    builder.addInt(11, field11, 0);
  }
}
