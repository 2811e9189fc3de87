/*
 * Builds a six-slot cache table with a FlatBufferBuilder. createCacheDao adds the four-byte fields
 * first and the one-byte marker last, so the byte does not force padding between ints. Payload is
 * an offset to a vector built earlier with createPayloadVector.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class CacheDao extends Table {

  public static int createCacheDao(FlatBufferBuilder builder,
      int id,
      int capacity,
      byte marker,
      int size,
      int payload,
      int stamp) {
    builder.startObject(6);
    CacheDao.addStamp(builder, stamp);
    CacheDao.addPayload(builder, payload);
    CacheDao.addSize(builder, size);
    CacheDao.addCapacity(builder, capacity);
    CacheDao.addId(builder, id);
    CacheDao.addMarker(builder, marker);
    return CacheDao.endDao(builder);
  }

  public static void addId(FlatBufferBuilder builder, int id) { builder.addInt(0, id, 0); }
  public static void addCapacity(FlatBufferBuilder builder, int capacity) { builder.addInt(1, capacity, 0); }
  public static void addMarker(FlatBufferBuilder builder, byte marker) { builder.addByte(2, marker, 0); }
  public static void addSize(FlatBufferBuilder builder, int size) { builder.addInt(3, size, 0); }
  public static void addPayload(FlatBufferBuilder builder, int payloadOffset) { builder.addOffset(4, payloadOffset, 0); }
  /**
   * Entries are pushed back to front because the builder grows downward, so {a,b,c} is written
   * c,b,a and reads back a,b,c. Each entry must be an offset created before startVector.
   */
  public static int createPayloadVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addStamp(FlatBufferBuilder builder, int stamp) { builder.addInt(5, stamp, 0); }
  public static int endDao(FlatBufferBuilder builder) {
    int end = builder.endObject();
    return end;
  }


}
