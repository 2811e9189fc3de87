package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FlagRecord extends Table {

    public static void addTag(FlatBufferBuilder builder, int tag) { builder.addOffset(1, tag, 0); }

    public static void addFlagId(FlatBufferBuilder builder, int flagId) { builder.addOffset(0, flagId, 0); }

    public static int endFlagRecord(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    /**
     * There are only two slots, hence startObject(2). The tag in slot 1 is added before flagId in
     * slot 0.
     */
    public static int writeFlagRecord(FlatBufferBuilder builder, int flagId, int tag) {
        builder.startObject(2);
        FlagRecord.addTag(builder, tag);
        FlagRecord.addFlagId(builder, flagId);
        return FlagRecord.endFlagRecord(builder);
    }
}
