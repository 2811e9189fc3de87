package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ChannelRecord extends Table {

    public static void addIndex(FlatBufferBuilder builder, int index) { builder.addOffset(0, index, 0); }

    public static void addGain(FlatBufferBuilder builder, int gain) { builder.addOffset(1, gain, 0); }

    public static void addFrequency(FlatBufferBuilder builder, int frequency) { builder.addOffset(4, frequency, 0); }

    public static void addMode(FlatBufferBuilder builder, short mode) { builder.addShort(2, mode, 0); }

    public static int createChannelsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // Entries go through addOffset, not the addInt used by the plain int vectors, so each
        // entry is passed as an offset value.
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addCode(FlatBufferBuilder builder, int code) { builder.addOffset(3, code, 0); }

    public static int endChannelRecord(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    /**
     * startObject(5) covers slots 0 to 4. The short mode is added last, after the four int fields.
     */
    public static int writeChannelRecord(FlatBufferBuilder builder, int index, int gain, short mode, int code, int frequency) {
        builder.startObject(5);
        ChannelRecord.addFrequency(builder, frequency);
        ChannelRecord.addCode(builder, code);
        ChannelRecord.addGain(builder, gain);
        ChannelRecord.addIndex(builder, index);
        ChannelRecord.addMode(builder, mode);
        return ChannelRecord.endChannelRecord(builder);
    }
}
