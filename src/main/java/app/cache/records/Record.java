/*
 * Reads and writes an eight-slot FlatBuffers table, with seven longs in slots 0 to 6 and a string
 * offset in slot 7. createRecord writes each slot through its add method between startObject and
 * endRecord. The getters read the same slots back through vtable offsets 4 to 18. Setter and
 * getter names differ for the same slot, so the slot number is what ties them together.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Record extends Table {

  public Record init(int bbPos, ByteBuffer bb) {
    this.bb_pos = bbPos;
    this.bb = bb;
    return this;
  }
  public static Record getRootAsRecord(ByteBuffer bb) { return initRoot(bb, new Record()); }
  public static Record initRoot(ByteBuffer bb, Record obj) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
  }


  /**
   * Vtable offset 4 is slot 0, which addLongField0 writes. A stored 0 is left out by the builder
   * unless it forces defaults, so a zero and a missing field both read back as 0L.
   */
  public long getStartTime() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getLongField6() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getLongField8() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getRating() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getLongField12() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }


  public long getLongField14() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getLongField16() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  /**
   * Slot 7, written by addIntField7; this returns null when no string offset was stored.
   */
  public String getLabel() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }


  /**
   * Arguments land in slots by their add call, not by their position. startTime goes to slot 4,
   * which getLongField12 reads, and field0 goes to slot 0, which getStartTime reads. field7 must
   * be the offset of a string already finished in this builder.
   */
  public static int createRecord(FlatBufferBuilder builder, long field0, long field1, long field2, long field3, long startTime, long field5, long field6, int field7) {
    builder.startObject(8);
    Record.addLongField6(builder, field6);
    Record.addLongField5(builder, field5);
    Record.addStartTime(builder, startTime);
    Record.addLongField3(builder, field3);
    Record.addLongField2(builder, field2);
    Record.addLongField1(builder, field1);
    Record.addLongField0(builder, field0);
    Record.addIntField7(builder, field7);
    return Record.endRecord(builder);
  }

  public static void addLongField0(FlatBufferBuilder builder, long field0) { builder.addLong(0, field0, 0L); }

  /**
   * Slot 1, read back by getLongField6.
   */
  public static void addLongField1(FlatBufferBuilder builder, long label) { builder.addLong(1, label, 0L); }

  public static void addLongField2(FlatBufferBuilder builder, long field2) { builder.addLong(2, field2, 0L); }

  public static void addLongField3(FlatBufferBuilder builder, long rating) { builder.addLong(3, rating, 0L); }

  public static void addStartTime(FlatBufferBuilder builder, long startTime) { builder.addLong(4, startTime, 0L); }

  public static void addLongField5(FlatBufferBuilder builder, long field5) { builder.addLong(5, field5, 0L); }

  public static void addLongField6(FlatBufferBuilder builder, long field6) { builder.addLong(6, field6, 0L); }

  public static void addIntField7(FlatBufferBuilder builder, int field7) { builder.addOffset(7, field7, 0); }

  public static int endRecord(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
