/*
 * Writes a three-slot table: slot 0 takes an offset to an object already finished in the same
 * builder, and slots 1 and 2 take single bytes.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Builds a table with one 4-byte field and two byte fields. */
public final class ItemBuilder2 extends Table {
    public static void addQuantity(FlatBufferBuilder builder, int quantity) {
        builder.addOffset(0, quantity, 0);
    }

    public static void addByteSlot2(FlatBufferBuilder builder, byte value) {
        builder.addByte(2, value, 0);
    }

    public static void addByteSlot1(FlatBufferBuilder builder, byte value) {
        builder.addByte(1, value, 0);
    }

    public static int endItem(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    /**
     * The 4-byte offset goes in before the two bytes so that they share the tail without padding.
     */
    public static int createItem(FlatBufferBuilder builder, int quantity, byte slot1, byte slot2) {
        builder.startObject(3);
        addQuantity(builder, quantity);
        addByteSlot2(builder, slot2);
        addByteSlot1(builder, slot1);
        return endItem(builder);
    }
}
