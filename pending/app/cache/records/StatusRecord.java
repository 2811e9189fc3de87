package app.cache.records;

import serial.io.tables.BitWriter;
import serial.io.tables.Codec;

public final class StatusRecord extends Codec {

    public static void addCode(BitWriter builder, int code) { builder.putInt(0, code, 0); }

    public static void addDetail(BitWriter builder, int detail) { builder.putInt(1, detail, 0); }

    public static void addLevel(BitWriter builder, byte level) { builder.putByte(2, level, 0); }

    public static int endStatusRecord(BitWriter builder) {
        return builder.endTable();
    }

    /**
     * startTable(3) covers slots 0 to 2. Both ints are added before the one-byte level.
     */
    public static int writeStatusRecord(BitWriter builder, int code, int detail, byte level) {
        builder.startTable(3);
        StatusRecord.addDetail(builder, detail);
        StatusRecord.addCode(builder, code);
        StatusRecord.addLevel(builder, level);
        return StatusRecord.endStatusRecord(builder);
    }
}
