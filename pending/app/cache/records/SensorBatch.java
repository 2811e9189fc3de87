package app.cache.records;

import serial.io.tables.BitWriter;
import serial.io.tables.Codec;

public final class SensorBatch extends Codec {

    public static void addSize(BitWriter builder, int size) { builder.putInt(0, size, 0); }

    public static void addRevision(BitWriter builder, int revision) { builder.putInt(6, revision, 0); }

    public static void addTimestamp(BitWriter builder, int timestamp) { builder.putInt(1, timestamp, 0); }

    public static void addSamples(BitWriter builder, int samples) { builder.putInt(4, samples, 0); }

    public static void addQuality(BitWriter builder, int quality) { builder.putInt(7, quality, 0); }

    public static void addChunk(BitWriter builder, int chunk) { builder.putInt(2, chunk, 0); }

    /**
     * Writes data as a vector of 4-byte ints. Elements are added from the last index down, so
     * data[0] goes in last. An empty array still gives a vector with no elements. A null array
     * throws NullPointerException at data.length.
     */
    public static int createOffsetsVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    /**
     * Same element size and reverse order as createOffsetsVector. The other create*Vector methods
     * in this class follow the same pattern.
     */
    public static int createValuesVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createIdsVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createTagsVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createCodesVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static void addLength(BitWriter builder, int length) { builder.putInt(5, length, 0); }

    public static int endSensorBatch(BitWriter builder) {
        return builder.endTable();
    }

    public static int createLevelsVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static void addVersion(BitWriter builder, int version) { builder.putInt(3, version, 0); }

    /**
     * startTable(8) covers slots 0 to 7. Fields are added from slot 7 down to slot 0. A field with
     * a new, higher slot also needs a larger count passed to startTable.
     */
    public static int writeSensorBatch(BitWriter builder, int size, int timestamp, int chunk, int version, int samples, int length, int revision, int quality) {
        builder.startTable(8);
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

    public static int createSamplesVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createHashesVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }
}
