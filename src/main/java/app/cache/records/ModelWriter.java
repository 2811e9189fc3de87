/*
 * Writes a ten-slot FlatBuffers table and vectors of offsets. writeRecord places every argument
 * with addOffset, so each must be the offset of an object already built in the same builder, or 0
 * to leave the slot out. Each create...Vector helper likewise stores offsets rather than raw ints,
 * so the objects it points to must exist before the vector is started, and the vectors and their
 * contents must be finished before writeRecord opens its object, because the builder does not
 * allow nested construction.
 */
package app.cache.records;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ModelWriter extends Table {

    public static int writeRecord(FlatBufferBuilder builder, int keyspace, int cf, int mae, int estimated_partition_count, int userId, int chan_buff_size, int id, int information_count, int until, int bytes_validated) {
        builder.startObject(10);
        // Slots are added from 9 down to 0; each adder names its slot, so call order does not
        // change where a reader finds a field, and an argument of 0 is not written.
        addIntSlot9(builder, bytes_validated);
        addIntSlot8(builder, until);
        addIntSlot7(builder, information_count);
        addIntSlot6(builder, id);
        addIntSlot5(builder, chan_buff_size);
        addIntSlot4(builder, userId);
        addIntSlot3(builder, estimated_partition_count);
        addIntSlot2(builder, mae);
        addIntSlot1(builder, cf);
        addIntSlot0(builder, keyspace);
        return endTable(builder);
    }

    public static void addIntSlot9(FlatBufferBuilder builder, int bytes_validated) { builder.addOffset(9, bytes_validated, 0); }
    public static void addIntSlot8(FlatBufferBuilder builder, int until) { builder.addOffset(8, until, 0); }
    public static void addIntSlot7(FlatBufferBuilder builder, int information_count) { builder.addOffset(7, information_count, 0); }
    public static void addIntSlot6(FlatBufferBuilder builder, int id) { builder.addOffset(6, id, 0); }
    public static void addIntSlot5(FlatBufferBuilder builder, int chan_buff_size) { builder.addOffset(5, chan_buff_size, 0); }
    public static void addIntSlot4(FlatBufferBuilder builder, int userId) { builder.addOffset(4, userId, 0); }
    public static void addIntSlot3(FlatBufferBuilder builder, int estimated_partition_count) { builder.addOffset(3, estimated_partition_count, 0); }
    public static void addIntSlot2(FlatBufferBuilder builder, int mae) { builder.addOffset(2, mae, 0); }
    public static void addIntSlot1(FlatBufferBuilder builder, int cf) { builder.addOffset(1, cf, 0); }
    public static void addIntSlot0(FlatBufferBuilder builder, int keyspace) { builder.addOffset(0, keyspace, 0); }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    /**
     * addOffset turns each absolute offset in data into one relative to the element's own
     * position, so entries must come from this builder; elements are added last to first so
     * data[0] ends up first in the vector.
     */
    public static int createKeysVector(FlatBufferBuilder builder, int[] data) {
        // startVector takes element size 4, the element count and alignment 4; an empty array
        // gives a vector of length 0.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
    /**
     * Same layout and rules as createKeysVector: four-byte elements, four-byte alignment, offsets
     * stored relative to each element, added in reverse.
     */
    public static int createCountsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
    public static int createLevelsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
    public static int createIdsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
    public static int createWeightsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
    public static int createScoresVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
    public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
    public static int createRanksVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
}
