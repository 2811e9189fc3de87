/*
 * Writes and reads a three-slot table. createItem builds one from an offset, an int and a long.
 * getRootAsItem wraps a finished buffer, and the getters read slots by vtable offset, returning 0
 * or null when a slot is absent.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ItemTable extends Table {

  public static ItemTable initItem(ByteBuffer _bb, ItemTable obj) {
  _bb.order(ByteOrder.LITTLE_ENDIAN);
  // The first int at the buffer's position is the root offset, counted from that position; for
  // example, position 0 holding 12 puts the table at 12.
  return ((ItemTable)obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public static void addField2(FlatBufferBuilder builder, long field2) {
    builder.addLong(2, field2, 0L);
  }

  public static ItemTable getRootAsItem(ByteBuffer _bb) {
    return initItem(_bb, new ItemTable());
  }

  public static int createItem(FlatBufferBuilder builder, int field0, int field1,
      long field2) {
    builder.startObject(3);
    ItemTable.addField2(builder, field2);
    ItemTable.addField1(builder, field1);
    ItemTable.addField0(builder, field0);
    return ItemTable.endItem(builder);
  }

  public static void addField0(FlatBufferBuilder builder, int field0) {
    // field0 is an offset to data already written, so that data must be built before startObject.
    builder.addOffset(0, field0, 0);
  }

  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addInt(1, field1, 0);
  }

  public static int endItem(FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public ItemTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }

  public long getField8() {
    int o = __offset(8);
    return (o != 0) ? bb.getLong(o + bb_pos) : 0L;
  }

  public String getField6() {
    int o = __offset(4);
    return (o != 0) ? __string(o + bb_pos) : null;
  }

  public int getQuantity() {
    int o = __offset(6);
    return (o != 0) ? bb.getInt(o + bb_pos) : 0;
  }
}
