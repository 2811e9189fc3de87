package app.cache.records;

import serial.io.tables.BitWriter;
import serial.io.tables.Codec;

public final class TickRecord extends Codec {

    public static void addKind(BitWriter builder, int kind) { builder.putInt(0, kind, 0); }

    public static void addEndTime(BitWriter builder, long endTime) { builder.putLong(2, endTime, 0); }

    public static void addStartTime(BitWriter builder, long startTime) { builder.putLong(1, startTime, 0); }

    /**
     * Same pattern as the int vectors, but with 8-byte elements. Entries go in from the last index
     * down.
     */
    public static int createTimesVector(BitWriter builder, long[] data) {
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]);
        return builder.endVector();
    }

    public static int endTickRecord(BitWriter builder) {
        return builder.endTable();
    }

    /**
     * Both longs are added before the int kind. startTable(3) covers slots 0 to 2.
     */
    public static int writeTickRecord(BitWriter builder, int kind, long startTime, long endTime) {
        builder.startTable(3);
        TickRecord.addEndTime(builder, endTime);
        TickRecord.addStartTime(builder, startTime);
        TickRecord.addKind(builder, kind);
        return TickRecord.endTickRecord(builder);
    }
}
