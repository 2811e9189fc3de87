/*
 * Builds a FlatBuffers table with an offset field kind and two long times, plus a helper that
 * writes a vector of longs. Whatever offset is passed as kind has to be built before
 * writeTickRecord starts the table.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TickRecord extends Table {

    public static void addKind(FlatBufferBuilder builder, int kind) { builder.addOffset(0, kind, 0); }

    public static void addEndTime(FlatBufferBuilder builder, long endTime) { builder.addLong(2, endTime, 0); }

    public static void addStartTime(FlatBufferBuilder builder, long startTime) { builder.addLong(1, startTime, 0); }

    /**
     * Elements are 8 bytes with 8-byte alignment and are added last to first, so {10, 20} reads
     * back as 10 then 20; the returned value is a vector offset.
     */
    public static int createTimesVector(FlatBufferBuilder builder, long[] data) {
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]);
        return builder.endVector();
    }

    public static int endTickRecord(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    /**
     * Both longs are added before the int kind. startObject(3) covers slots 0 to 2.
     */
    public static int writeTickRecord(FlatBufferBuilder builder, int kind, long startTime, long endTime) {
        builder.startObject(3);
        TickRecord.addEndTime(builder, endTime);
        TickRecord.addStartTime(builder, startTime);
        TickRecord.addKind(builder, kind);
        return TickRecord.endTickRecord(builder);
    }
}
