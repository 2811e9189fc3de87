/*
 * Builds a FlatBuffers table that mixes three offset fields with a short, two ints and a byte. It
 * can be built one field at a time or in a single writeSensorRecord call. The offsets for
 * sequence, pressure and level have to be created before the table is started.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SensorRecord extends Table {

    public static void addSequence(FlatBufferBuilder builder, int sequence) { builder.addOffset(0, sequence, 0); }

    public static void addPressure(FlatBufferBuilder builder, int pressure) { builder.addOffset(1, pressure, 0); }

    /**
     * Slots 4 and 5 hold inline ints, unlike slots 0 to 2, which take offsets; a zero equals the
     * default and is not stored.
     */
    public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(4, count, 0); }

    public static void addFlags(FlatBufferBuilder builder, short flags) { builder.addShort(3, flags, 0); }

    public static void addMode(FlatBufferBuilder builder, byte mode) { builder.addByte(6, mode, 0); }

    public static void addValue(FlatBufferBuilder builder, int value) { builder.addInt(5, value, 0); }

    public static void addLevel(FlatBufferBuilder builder, int level) { builder.addOffset(2, level, 0); }

    public static int endSensorRecord(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    /**
     * Builds the whole record in one call. startObject(7) has to cover the highest slot used here
     * (6, for mode), plus one.
     */
    public static int writeSensorRecord(FlatBufferBuilder builder, int sequence, int pressure, int level, short flags, int count, int value, byte mode) {
        builder.startObject(7);
        // Four-byte fields go first, then the short, then the byte, so each smaller field packs
        // after the larger ones with little padding.
        SensorRecord.addValue(builder, value);
        SensorRecord.addCount(builder, count);
        SensorRecord.addLevel(builder, level);
        SensorRecord.addPressure(builder, pressure);
        SensorRecord.addSequence(builder, sequence);
        SensorRecord.addFlags(builder, flags);
        SensorRecord.addMode(builder, mode);
        return SensorRecord.endSensorRecord(builder);
    }
}
