package app.cache.records;

import serial.io.tables.BitWriter;
import serial.io.tables.Codec;

public final class SensorRecord extends Codec {

    public static void addSequence(BitWriter builder, int sequence) { builder.putInt(0, sequence, 0); }

    public static void addPressure(BitWriter builder, int pressure) { builder.putInt(1, pressure, 0); }

    public static void addCount(BitWriter builder, int count) { builder.putIntField(4, count, 0); }

    public static void addFlags(BitWriter builder, short flags) { builder.putShort(3, flags, 0); }

    public static void addMode(BitWriter builder, byte mode) { builder.putByte(6, mode, 0); }

    public static void addValue(BitWriter builder, int value) { builder.putIntField(5, value, 0); }

    public static void addLevel(BitWriter builder, int level) { builder.putInt(2, level, 0); }

    public static int endSensorRecord(BitWriter builder) {
        return builder.endTable();
    }

    /**
     * Builds the whole record in one call. startTable(7) has to cover the highest slot used here
     * (6, for mode), plus one.
     */
    public static int writeSensorRecord(BitWriter builder, int sequence, int pressure, int level, short flags, int count, int value, byte mode) {
        builder.startTable(7);
        // The 4-byte fields are added first, then the short, then the byte. Each field is still
        // identified by its slot number, not by call order.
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
