/*
 * Builds a FlatBuffers table whose eight fields are all offsets to data written earlier, plus
 * helpers that write int vectors. A caller first builds each vector with one of the create helpers
 * and keeps the returned offsets. It then passes them to writeSensorBatch, which opens the table,
 * stores each offset in its slot and closes it. The builder rejects starting a vector while a
 * table is open, so every vector must exist before writeSensorBatch is called.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SensorBatch extends Table {

    /**
     * Like every add method here, this uses addOffset, so the argument is taken as an offset
     * returned by the builder. A 0 matches the default and leaves slot 0 out.
     */
    public static void addSize(FlatBufferBuilder builder, int size) { builder.addOffset(0, size, 0); }

    public static void addRevision(FlatBufferBuilder builder, int revision) { builder.addOffset(6, revision, 0); }

    public static void addTimestamp(FlatBufferBuilder builder, int timestamp) { builder.addOffset(1, timestamp, 0); }

    public static void addSamples(FlatBufferBuilder builder, int samples) { builder.addOffset(4, samples, 0); }

    public static void addQuality(FlatBufferBuilder builder, int quality) { builder.addOffset(7, quality, 0); }

    public static void addChunk(FlatBufferBuilder builder, int chunk) { builder.addOffset(2, chunk, 0); }

    /**
     * Each element is 4 bytes with 4-byte alignment. The builder writes from the end of the buffer
     * toward the front, so the loop goes from last to first and the vector reads back in array
     * order: for {7, 8, 9} it adds 9, then 8, then 7. An empty array gives a vector of length
     * zero.
     */
    public static int createOffsetsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    /**
     * Same element size, alignment and back-to-front order as createOffsetsVector.
     */
    public static int createValuesVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createIdsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createCodesVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static void addLength(FlatBufferBuilder builder, int length) { builder.addOffset(5, length, 0); }

    /**
     * endObject writes the vtable for the fields added since startObject and returns the table's
     * offset, for use in a parent table or when finishing the buffer.
     */
    public static int endSensorBatch(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static int createLevelsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static void addVersion(FlatBufferBuilder builder, int version) { builder.addOffset(3, version, 0); }

    /**
     * startObject(8) covers slots 0 to 7. Fields are added from slot 7 down to slot 0. A field with
     * a new, higher slot also needs a larger count passed to startObject.
     */
    public static int writeSensorBatch(FlatBufferBuilder builder, int size, int timestamp, int chunk, int version, int samples, int length, int revision, int quality) {
        builder.startObject(8);
        // Each argument must be an offset obtained before the startObject call above, such as one
        // returned by createSamplesVector.
        SensorBatch.addQuality(builder, quality);
        SensorBatch.addRevision(builder, revision);
        SensorBatch.addLength(builder, length);
        SensorBatch.addSamples(builder, samples);
        SensorBatch.addVersion(builder, version);
        SensorBatch.addChunk(builder, chunk);
        SensorBatch.addTimestamp(builder, timestamp);
        SensorBatch.addSize(builder, size);
        return SensorBatch.endSensorBatch(builder);
    }

    /**
     * Also builds a vector of 4-byte ints in array order; its offset is what addSamples expects.
     */
    public static int createSamplesVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createHashesVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }
}
