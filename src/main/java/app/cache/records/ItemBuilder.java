/*
 * Writes a seven-slot FlatBuffers table with a long in slot 0 and ints in slots 1 to 6. createItem
 * opens the table, adds every slot and closes it, then returns the table's offset in the builder.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ItemBuilder extends Table {

  public static void addField0(FlatBufferBuilder builder, long field0) {
    // Because the default is 0, the builder skips writing the field when the value is 0, unless it
    // forces defaults.
    builder.addLong(0, field0, 0L);
  }

  public static void addField3(FlatBufferBuilder builder, int field3) {
    builder.addInt(3, field3, 0);
  }

  public static void addField5(FlatBufferBuilder builder, int field5) {
    builder.addInt(5, field5, 0);
  }

  public static void addField2(FlatBufferBuilder builder, int field2) {
    builder.addInt(2, field2, 0);
  }

  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addInt(1, field1, 0);
  }

  public static void addField6(FlatBufferBuilder builder, int field6) {
    builder.addInt(6, field6, 0);
  }

  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addInt(4, field4, 0);
  }

  public static int endItem(FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public static int createItem(FlatBufferBuilder builder, long field0, int field1,
      int field2, int field3, int field4, int field5, int field6) {
    builder.startObject(7);
    // The 8-byte long goes in first and the ints after it, so larger values are packed before
    // smaller ones and less padding is needed.
    ItemBuilder.addField0(builder, field0);
    ItemBuilder.addField6(builder, field6);
    ItemBuilder.addField5(builder, field5);
    ItemBuilder.addField4(builder, field4);
    ItemBuilder.addField3(builder, field3);
    ItemBuilder.addField2(builder, field2);
    ItemBuilder.addField1(builder, field1);
    return ItemBuilder.endItem(builder);
  }
}
