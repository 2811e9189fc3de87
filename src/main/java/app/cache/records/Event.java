/*
 * Reads and writes a two-slot FlatBuffers table, with a long in slot 0 and a string offset in slot
 * 1. Readers attach to a little-endian buffer through initRoot. Writers call createEvent, or
 * startObject, the add methods and endEvent, once the string is already built.
 */
package app.cache.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

// struct Event has 2 fields!
public final class Event extends Table {

  public Event init(int bbPos, ByteBuffer bb) {
    this.bb_pos = bbPos;
    this.bb = bb;
    return this;
  }
  public static Event getRootAsEvent(ByteBuffer bb) { return initRoot(bb, new Event()); }
  public static Event initRoot(ByteBuffer bb, Event obj) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    // The first four bytes at the buffer position are an offset to the root table, so a stored 12
    // at position 0 puts the table at 12.
    return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
  }


  public long getLongField4() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public String getName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }


  public static int createEvent(FlatBufferBuilder builder, long longField4, int field1) {
    builder.startObject(2);
    Event.addLongField0(builder, longField4);
    Event.addIntField1(builder, field1);
    return Event.endEvent(builder);
  }

  public static void addLongField0(FlatBufferBuilder builder, long longField4) { builder.addLong(0, longField4, 0L); }

  public static void addIntField1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }

  public static int endEvent(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
