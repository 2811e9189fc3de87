/*
 * Defines a ten-slot record table. createRecord writes scalars into slots 0 to 9, the vector
 * helpers build vectors of string offsets, and the root and accessor methods read a finished
 * buffer. Each accessor reaches its slot through vtable offset 4 + 2 × slot, so offset 6 is slot 1
 * and offset 22 is slot 9. A field left out of the table reads back as 0 or null.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class RecordTable3 extends Table {
  public static RecordTable3 getRootAsRecord(ByteBuffer _bb) { return getRootAsRecord(_bb, new RecordTable3()); }
  /**
   * Passing an existing obj lets one accessor be reused across many records instead of allocating
   * each time.
   */
  public static RecordTable3 getRootAsRecord(ByteBuffer _bb, RecordTable3 obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.initAt(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public RecordTable3 initAt(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }
  // Length of the string vector stored at vtable offset 6.
  public int version() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public byte flag() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte status() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte kind() { int o = __offset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }
  // Length of the string vector stored at vtable offset 14.
  public int count() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Offset 20 is slot 8, which addTimestamp writes as an eight-byte long.
   */
  public long timestamp() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * __vector gives the first element, and each element is a four-byte offset to a string, so entry
   * i starts at i × 4; i = 2 reads bytes 8 to 11. Keep i below version().
   */
  public String labelAt(int i) { int o = __offset(6); return o != 0 ? __string(__vector(o) + i * 4) : null; }
  public String nameAt(int i) { int o = __offset(14); return o != 0 ? __string(__vector(o) + i * 4) : null; }
  /**
   * Offsets 16, 18 and 22 are slots 6, 7 and 9; __string follows the offset stored there to a
   * length-prefixed string.
   */
  public String tag() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public String label() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public String description() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }

  public static int createRecord(FlatBufferBuilder builder,
      int id,
      int version,
      byte flag,
      byte status,
      byte kind,
      int count,
      int rank,
      int size,
      long timestamp,
      int extra) {
    builder.startObject(10);
    // The eight-byte timestamp goes first, then the four-byte ints, then the three bytes, so each
    // field lands aligned with the least padding; the add order need not follow slot order.
    RecordTable3.addTimestamp(builder, timestamp);
    RecordTable3.addExtra(builder, extra);
    RecordTable3.addSize(builder, size);
    RecordTable3.addRank(builder, rank);
    RecordTable3.addCount(builder, count);
    RecordTable3.addVersion(builder, version);
    RecordTable3.addId(builder, id);
    RecordTable3.addKind(builder, kind);
    RecordTable3.addStatus(builder, status);
    RecordTable3.addFlag(builder, flag);
    return RecordTable3.endRecord(builder);
  }

  public static void addId(FlatBufferBuilder builder, int id) { builder.addInt(0, id, 0); }
  public static void addVersion(FlatBufferBuilder builder, int version) { builder.addInt(1, version, 0); }
  public static void addFlag(FlatBufferBuilder builder, byte flag) { builder.addByte(2, flag, 0); }
  public static void addStatus(FlatBufferBuilder builder, byte status) { builder.addByte(3, status, 0); }
  public static void addKind(FlatBufferBuilder builder, byte kind) { builder.addByte(4, kind, 0); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(5, count, 0); }
  public static void addRank(FlatBufferBuilder builder, int rank) { builder.addInt(6, rank, 0); }
  public static void addSize(FlatBufferBuilder builder, int size) { builder.addInt(7, size, 0); }
  public static void addTimestamp(FlatBufferBuilder builder, long timestamp) { builder.addLong(8, timestamp, 0L); }
  public static void addExtra(FlatBufferBuilder builder, int extra) { builder.addInt(9, extra, 0); }
  /**
   * Strings are written in reverse so that data[0] reads as element 0, and each string must be
   * created before the vector starts, because the builder rejects nested construction.
   */
  public static int createLabelsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createNamesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createTagsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int endRecord(FlatBufferBuilder builder) {
    int end = builder.endObject();
    return end;
  }


}
