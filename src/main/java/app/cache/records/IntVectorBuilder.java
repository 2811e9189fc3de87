/*
 * Static helpers that write into a FlatBufferBuilder: two of them write a 4-byte int vector and
 * return its offset, and createPair writes a two-int table. The add methods only work between
 * startObject and endObject, and createPair makes those calls around them.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class IntVectorBuilder extends Table {

  public static void addFirst(FlatBufferBuilder builder, int first) {
    builder.addInt(0, first, 0);
  }

  public static void addSecond(FlatBufferBuilder builder, int second) {
    builder.addInt(1, second, 0);
  }

  public static int createVector(FlatBufferBuilder builder, int[] data) {
    // Element size 4 and alignment 4 match an int. The builder fills its buffer from the end, so
    // writing data[2], data[1], data[0] leaves {a,b,c} readable in index order.
    builder.startVector(4, data.length, 4);
    // elements are written back to front
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }

  public static int createIntVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    // elements are written back to front
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }

  public static int endVector(FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public static int createPair(FlatBufferBuilder builder, int first, int second) {
    builder.startObject(2);
    IntVectorBuilder.addSecond(builder, second);
    IntVectorBuilder.addFirst(builder, first);
    return IntVectorBuilder.endVector(builder);
  }
}
