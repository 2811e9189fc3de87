/*
 * Writes, through a FlatBufferBuilder, one table with thirty slots (ids 0 to 29) and the 4-byte
 * vectors that its offset slots can point to. The builder does not allow nesting, so vectors and
 * other referenced objects must be finished first. After that, either createConfig writes the
 * table, or the caller calls startObject(30), the add methods and endConfig. Every add method
 * passes 0 as the default, so a zero value is left out of the buffer and reads back as the
 * default. The builder fills its buffer from the end, which is why each vector loop runs from the
 * last element down.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Builds a table with thirty fields and the vectors it refers to. */
public final class ConfigBuilder extends Table {
    public static void addMarker(FlatBufferBuilder builder, byte value) {
        builder.addByte(2, value, 0);
    }

    /**
     * addOffset stores value as a distance relative to the field's own position. So value must be
     * an offset returned when an object or vector was finished in this same builder, and 0 means
     * the field is absent.
     */
    public static void addWidth(FlatBufferBuilder builder, int value) {
        builder.addOffset(6, value, 0);
    }

    public static void addSlot22(FlatBufferBuilder builder, int value) {
        builder.addOffset(22, value, 0);
    }

    /**
     * Each element is a 4-byte int aligned to 4. Walking from data.length - 1 down to 0 leaves
     * data[0] first when read. For {7, 8, 9} the builder writes 9, then 8, then 7, and endVector
     * puts the length 3 in front. An empty array gives a vector of length 0.
     */
    public static int createOffsetsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Slot 27 is written with addInt, so the plain int is stored as given rather than turned into
     * a relative offset.
     */
    public static void addSlot27(FlatBufferBuilder builder, int value) {
        builder.addInt(27, value, 0);
    }

    public static void addSlot14(FlatBufferBuilder builder, int value) {
        builder.addOffset(14, value, 0);
    }

    public static int createVector1(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot7(FlatBufferBuilder builder, int value) {
        builder.addOffset(7, value, 0);
    }

    /**
     * Like slot 27, slot 1 holds a raw int, not a reference.
     */
    public static void addSlot1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static int createVector2(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot19(FlatBufferBuilder builder, int value) {
        builder.addOffset(19, value, 0);
    }

    public static void addSlot16(FlatBufferBuilder builder, int value) {
        builder.addOffset(16, value, 0);
    }

    /**
     * Unlike the int vectors, addOffset turns each element into a relative offset. Every entry of
     * data must therefore be the offset of an object already finished in this builder, such as a
     * table returned by an end method.
     */
    public static int createVector3(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot18(FlatBufferBuilder builder, int value) {
        builder.addOffset(18, value, 0);
    }

    public static void addSlot17(FlatBufferBuilder builder, int value) {
        builder.addOffset(17, value, 0);
    }

    public static void addSlot23(FlatBufferBuilder builder, int value) {
        builder.addOffset(23, value, 0);
    }

    public static int createVector4(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot4(FlatBufferBuilder builder, int value) {
        builder.addOffset(4, value, 0);
    }

    /**
     * Slot 13 goes through addOffset like the other offset slots, so value is taken as a position
     * in this builder.
     */
    public static void addThreshold(FlatBufferBuilder builder, int value) {
        builder.addOffset(13, value, 0);
    }

    public static void addSlot8(FlatBufferBuilder builder, int value) {
        builder.addOffset(8, value, 0);
    }

    public static void addSlot25(FlatBufferBuilder builder, int value) {
        builder.addOffset(25, value, 0);
    }

    public static void addBufferSize(FlatBufferBuilder builder, int value) {
        builder.addOffset(24, value, 0);
    }

    public static int createRangesVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot0(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    /**
     * Like createVector3, this vector holds references, so its elements follow the same rule: each
     * must be an already-finished object's offset.
     */
    public static int createVector5(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot10(FlatBufferBuilder builder, int value) {
        builder.addOffset(10, value, 0);
    }

    public static int createVector6(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createVector7(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot21(FlatBufferBuilder builder, int value) {
        builder.addOffset(21, value, 0);
    }

    public static int createVector8(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot26(FlatBufferBuilder builder, int value) {
        builder.addOffset(26, value, 0);
    }

    public static void addSlot5(FlatBufferBuilder builder, int value) {
        builder.addOffset(5, value, 0);
    }

    /**
     * One of the four byte slots, with ids 2, 3, 20 and 29. Each takes one byte with no alignment
     * padding of its own.
     */
    public static void addSlot3(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public static int createVector9(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addSlot12(FlatBufferBuilder builder, int value) {
        builder.addOffset(12, value, 0);
    }

    public static void addSlot28(FlatBufferBuilder builder, int value) {
        builder.addOffset(28, value, 0);
    }

    /**
     * The third vector of references, built the same way as createVector3 and createVector5.
     */
    public static int createVector10(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Closes the table opened by startObject and writes its vtable. Call it exactly once per
     * startObject.
     */
    public static int endConfig(FlatBufferBuilder builder) {
        // The returned int is the table's offset. The caller passes it to the builder's finish or
        // to a parent table's offset slot.
        return builder.endObject();
    }

    public static void addByteSlot20(FlatBufferBuilder builder, byte value) {
        builder.addByte(20, value, 0);
    }

    public static void addSlot11(FlatBufferBuilder builder, int value) {
        builder.addOffset(11, value, 0);
    }

    public static void addSlot9(FlatBufferBuilder builder, int value) {
        builder.addOffset(9, value, 0);
    }

    public static void addSlot15(FlatBufferBuilder builder, int value) {
        builder.addOffset(15, value, 0);
    }

    /**
     * Opens thirty slots because checksum uses id 29, the highest one. The parameters map to ids
     * in their order: slot0 is id 0, marker is id 2 and checksum is id 29. startObject throws if a
     * table or vector is still open, so every vector passed in must be built before this call.
     */
    public static int createConfig(FlatBufferBuilder builder, int slot0, int slot1, byte marker, byte slot3, int slot4, int slot5, int width, int slot7, int slot8, int slot9, int slot10, int slot11, int slot12, int threshold, int slot14, int slot15, int slot16, int slot17, int slot18, int slot19, byte byteSlot20, int slot21, int slot22, int slot23, int bufferSize, int slot25, int slot26, int slot27, int slot28, byte checksum) {
        builder.startObject(30);
        // The 4-byte fields go in first, from id 28 down to id 0. The four one-byte fields (ids
        // 29, 20, 3, 2) go in last, so they pack together after the ints and need little padding.
        // The order of add calls changes only the layout, never which id a value lands in.
        addSlot28(builder, slot28);
        addSlot27(builder, slot27);
        addSlot26(builder, slot26);
        addSlot25(builder, slot25);
        addBufferSize(builder, bufferSize);
        addSlot23(builder, slot23);
        addSlot22(builder, slot22);
        addSlot21(builder, slot21);
        addSlot19(builder, slot19);
        addSlot18(builder, slot18);
        addSlot17(builder, slot17);
        addSlot16(builder, slot16);
        addSlot15(builder, slot15);
        addSlot14(builder, slot14);
        addThreshold(builder, threshold);
        addSlot12(builder, slot12);
        addSlot11(builder, slot11);
        addSlot10(builder, slot10);
        addSlot9(builder, slot9);
        addSlot8(builder, slot8);
        addSlot7(builder, slot7);
        addWidth(builder, width);
        addSlot5(builder, slot5);
        addSlot4(builder, slot4);
        addSlot1(builder, slot1);
        addSlot0(builder, slot0);
        addChecksum(builder, checksum);
        addByteSlot20(builder, byteSlot20);
        addSlot3(builder, slot3);
        addMarker(builder, marker);
        return endConfig(builder);
    }

    /**
     * None of the create methods is tied to a slot here; the caller passes each result to one of
     * the offset add methods.
     */
    public static int createVector11(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Id 29 is the last of the thirty slots that startObject(30) reserves; a higher id would fall
     * outside the vtable.
     */
    public static void addChecksum(FlatBufferBuilder builder, byte value) {
        builder.addByte(29, value, 0);
    }

    public static int createVector12(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }
}
