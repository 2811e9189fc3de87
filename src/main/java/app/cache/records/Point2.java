/*
 * Writes a four-slot FlatBuffers table, with int x in slot 0, offsets y and z in slots 1 and 2,
 * and a byte in slot 3. Only writing is provided here. createPoint2 runs the whole startObject,
 * add and endPoint sequence and returns the table's offset.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

// struct Point2 has 4 fields!
public final class Point2 extends Table {


  public static int createPoint2(FlatBufferBuilder builder, int x, int y, int z, byte anInt) {
    builder.startObject(4);
    Point2.addZ(builder, z);
    Point2.addY(builder, y);
    Point2.addX(builder, x);
    Point2.addByte(builder, anInt);
    return Point2.endPoint(builder);
  }

  public static void addX(FlatBufferBuilder builder, int x) { builder.addInt(0, x, 0); }

  public static void addY(FlatBufferBuilder builder, int y) { builder.addOffset(1, y, 0); }

  public static void addZ(FlatBufferBuilder builder, int z) { builder.addOffset(2, z, 0); }

  public static void addByte(FlatBufferBuilder builder, byte anInt) { builder.addByte(3, anInt, 0); }

  public static int endPoint(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
