/*
 * Reads and writes a three-slot FlatBuffers table holding a string, a vector of longs and a vector
 * of ints. The string and both vectors must be built first, with the builder's string method,
 * createLongsVector and createIntVector. Their offsets then go to createItemList. Readers attach
 * through initRoot and fetch each field through its vtable slot.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ItemList extends Table {

  public ItemList init(int bbPos, ByteBuffer bb) {
    this.bb_pos = bbPos;
    this.bb = bb;
    return this;
  }
  public static ItemList getRootAsItemList(ByteBuffer bb) { return initRoot(bb, new ItemList()); }
  public static ItemList initRoot(ByteBuffer bb, ItemList obj) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
  }


  public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * Vtable offset 6 is slot 1, and __vector gives the first element's position, so element 2 sits
   * 16 bytes in. j is not checked here against getLongsLength(), so callers keep it below that.
   */
  public long getLongsElement(int j) { int o = __offset(6); return o != 0 ? bb.getLong(__vector(o) + j * 8) : 0;  }
  public int getLongsLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }

  public int getIntsElement(int j) { int o = __offset(8); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0; }
  public int getIntsLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }




  public static int createItemList(FlatBufferBuilder builder, int fields, int second, int offsetField2) {
    builder.startObject(3);
    ItemList.addIntField2(builder, offsetField2);
    ItemList.addSecond(builder, second);
    ItemList.addIntField0(builder, fields);
    return ItemList.endItemList(builder);
  }

  /**
   * The builder writes back to front, so elements go in from last to first and come out in array
   * order. An empty array gives an empty vector.
   */
  public static int createLongsVector(FlatBufferBuilder builder, long[] data) { builder.startVector(8, data.length, 8); for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]); return builder.endVector(); }

  public static int createIntVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addIntField0(FlatBufferBuilder builder, int fields) { builder.addOffset(0, fields, 0); }

  public static void addSecond(FlatBufferBuilder builder, int second) { builder.addOffset(1, second, 0); }


  public static void addIntField2(FlatBufferBuilder builder, int offsetField2) { builder.addOffset(2, offsetField2, 0); }

  public static int endItemList(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
