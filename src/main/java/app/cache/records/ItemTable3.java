/*
 * Writes and reads an item table in a FlatBuffer. createItem opens a five-slot object, adds four
 * offset slots and one byte slot, and closes it. The reader finds the root table in a
 * little-endian buffer, and each accessor looks its field up through the vtable, returning 0 when
 * the field is absent.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ItemTable3 extends Table {
  public static ItemTable3 getRootAsItem(ByteBuffer _bb) { return getRootAsItem(_bb, new ItemTable3()); }
  /**
   * The int at the buffer's position is the root offset relative to that position, so adding the
   * two gives the table start.
   */
  public static ItemTable3 getRootAsItem(ByteBuffer _bb, ItemTable3 obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.initAt(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ItemTable3 initAt(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }
  /**
   * Vtable offset 6 is slot 1, from 4 + 2 × slot; __offset returns 0 when the table omits that
   * slot, so 0 comes back.
   */
  public int parentId() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int limit() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int childId() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Offset 10 is slot 3, the only byte-sized slot createItem writes.
   */
  public byte enabled() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public int nextId() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  public static int createItem(FlatBufferBuilder builder,
      int parent,
      int next,
      int child,
      byte level,
      int link) {
    builder.startObject(5);
    ItemTable3.addLink(builder, link);
    ItemTable3.addChild(builder, child);
    ItemTable3.addNext(builder, next);
    ItemTable3.addParent(builder, parent);
    ItemTable3.addLevel(builder, level);
    return ItemTable3.endItem(builder);
  }

  public static void addParent(FlatBufferBuilder builder, int parent) { builder.addOffset(0, parent, 0); }
  public static void addNext(FlatBufferBuilder builder, int next) { builder.addOffset(1, next, 0); }
  public static void addChild(FlatBufferBuilder builder, int child) { builder.addOffset(2, child, 0); }
  public static void addLevel(FlatBufferBuilder builder, byte level) { builder.addByte(3, level, 0); }
  public static void addLink(FlatBufferBuilder builder, int link) { builder.addOffset(4, link, 0); }
  public static int endItem(FlatBufferBuilder builder) {
    int end = builder.endObject();
    return end;
  }


}
