/*
 * Reads and writes a four-slot FlatBuffers table, with two float vectors in slots 0 and 1, a long
 * in slot 2 and a string in slot 3. The vectors come from createFloatVector and
 * createSamplesVector and the string from the builder, all before createStats, which takes their
 * offsets. Readers index the vectors through getFloats and getSamples, bounded by the matching
 * length methods.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Stats extends Table {

  public Stats init(int bbPos, ByteBuffer bb) {
    this.bb_pos = bbPos;
    this.bb = bb;
    return this;
  }
  public static Stats getRootAsStats(ByteBuffer bb) { return initRoot(bb, new Stats()); }
  public static Stats initRoot(ByteBuffer bb, Stats obj) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
  }


  /**
   * Vtable offset 4 is slot 0. Each float is 4 bytes, so index 3 is 12 bytes past the vector
   * start. An absent vector reads as length 0.
   */
  public float getFloats(int j) { int o = __offset(4); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public int getFloatsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }

  public float getSamples(int j) { int o = __offset(6); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public int getSamplesLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }


  public long getLongField8() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public String getTitle() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }




  /**
   * int1 and int2 become the float vector offsets in slots 0 and 1. string, added through
   * addCount, is the string offset in slot 3 that getTitle reads.
   */
  public static int createStats(FlatBufferBuilder builder, int int1, int int2, long longField, int string) {
    builder.startObject(4);
    Stats.addLongField2(builder, longField);
    Stats.addCount(builder, string);
    Stats.addIntField1(builder, int2);
    Stats.addIntField0(builder, int1);
    return Stats.endStats(builder);
  }

  public static int createFloatVector(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }

  public static int createSamplesVector(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static void addIntField0(FlatBufferBuilder builder, int int1) { builder.addOffset(0, int1, 0); }

  public static void addIntField1(FlatBufferBuilder builder, int int2) { builder.addOffset(1, int2, 0); }

  public static void addLongField2(FlatBufferBuilder builder, long longField) { builder.addLong(2, longField, 0L); }

  public static void addCount(FlatBufferBuilder builder, int string) { builder.addOffset(3, string, 0); }

  public static int endStats(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
