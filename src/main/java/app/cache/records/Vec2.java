/*
 * Writes a two-slot FlatBuffers table of ints x and y in slots 0 and 1. createVec2 runs
 * startObject, both adds and endVec2, then returns the table offset. Zero values are omitted as
 * defaults unless the builder forces them.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

// struct Vec2 has 2 fields!
public final class Vec2 extends Table {


  public static int createVec2(FlatBufferBuilder builder, int x, int y) {
    builder.startObject(2);
    Vec2.addY(builder, y);
    Vec2.addX(builder, x);
    return Vec2.endVec2(builder);
  }

  public static void addX(FlatBufferBuilder builder, int x) { builder.addInt(0, x, 0); }

  public static void addY(FlatBufferBuilder builder, int y) { builder.addInt(1, y, 0); }

  public static int endVec2(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
