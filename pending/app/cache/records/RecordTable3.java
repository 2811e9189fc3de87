package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import lib.flat.codec.BitWriter;
import lib.flat.codec.Codec;

@SuppressWarnings("unused")
public final class RecordTable3 extends Codec {
  public static RecordTable3 getRootAsRecord(ByteBuffer _bb) { return getRootAsRecord(_bb, new RecordTable3()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the 4-byte root offset at the
   * current position; the table starts that far past it, e.g. position 8 with stored 20 gives
   * bb_pos 28.
   */
  public static RecordTable3 getRootAsRecord(ByteBuffer _bb, RecordTable3 obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.initAt(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Returns this so one instance can be re-pointed at other tables without allocating.
   */
  public RecordTable3 initAt(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }
  // Length of the string vector stored at vtable offset 6.
  public int version() { int o = fieldOffset(6); return o != 0 ? vectorLength(o) : 0; }
  /**
   * A zero field offset means the field is absent, so 0 is returned without reading.
   */
  public byte flag() { int o = fieldOffset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte status() { int o = fieldOffset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte kind() { int o = fieldOffset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }
  // Length of the string vector stored at vtable offset 14.
  public int count() { int o = fieldOffset(14); return o != 0 ? vectorLength(o) : 0; }
  public long timestamp() { int o = fieldOffset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * i must stay below version(); each element is a 4-byte slot, so i = 3 reads 12 bytes past the
   * vector start. Null when the field is absent.
   */
  public String labelAt(int i) { int o = fieldOffset(6); return o != 0 ? readString(indirect(o) + i * 4) : null; }
  public String nameAt(int i) { int o = fieldOffset(14); return o != 0 ? readString(indirect(o) + i * 4) : null; }
  public String tag() { int o = fieldOffset(18); return o != 0 ? readString(o + bb_pos) : null; }
  public String label() { int o = fieldOffset(16); return o != 0 ? readString(o + bb_pos) : null; }
  public String description() { int o = fieldOffset(22); return o != 0 ? readString(o + bb_pos) : null; }

  public static int createRecord(BitWriter builder,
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
    // The count of 10 must cover slots 0 through 9 used by the add methods below.
    builder.startTable(10);
    // Fields go in widest first, the 8-byte timestamp, then 4-byte ints, then bytes, which keeps
    // alignment padding small.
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

  public static void addId(BitWriter builder, int id) { builder.addInt(0, id, 0); }
  public static void addVersion(BitWriter builder, int version) { builder.addInt(1, version, 0); }
  public static void addFlag(BitWriter builder, byte flag) { builder.addByte(2, flag, 0); }
  public static void addStatus(BitWriter builder, byte status) { builder.addByte(3, status, 0); }
  public static void addKind(BitWriter builder, byte kind) { builder.addByte(4, kind, 0); }
  public static void addCount(BitWriter builder, int count) { builder.addInt(5, count, 0); }
  public static void addRank(BitWriter builder, int rank) { builder.addInt(6, rank, 0); }
  public static void addSize(BitWriter builder, int size) { builder.addInt(7, size, 0); }
  public static void addTimestamp(BitWriter builder, long timestamp) { builder.addLong(8, timestamp, 0L); }
  public static void addExtra(BitWriter builder, int extra) { builder.addInt(9, extra, 0); }
  /**
   * Elements are added last to first so the finished vector keeps data's order; each is a 4-byte
   * offset, matching the i * 4 stride in labelAt.
   */
  public static int createLabelsVector(BitWriter builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createNamesVector(BitWriter builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createTagsVector(BitWriter builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int endRecord(BitWriter builder) {
    int end = builder.endObject();
    return end;
  }


}
