package app.cache.records;

import serial.io.tables.BitWriter;
import serial.io.tables.Codec;

public final class FlagRecord extends Codec {

    public static void addTag(BitWriter builder, int tag) { builder.putInt(1, tag, 0); }

    public static void addFlagId(BitWriter builder, int flagId) { builder.putInt(0, flagId, 0); }

    public static int endFlagRecord(BitWriter builder) {
        return builder.endTable();
    }

    /**
     * There are only two slots, hence startTable(2). The tag in slot 1 is added before flagId in
     * slot 0.
     */
    public static int writeFlagRecord(BitWriter builder, int flagId, int tag) {
        builder.startTable(2);
        FlagRecord.addTag(builder, tag);
        FlagRecord.addFlagId(builder, flagId);
        return FlagRecord.endFlagRecord(builder);
    }
}
