package app.cache.records;

import serial.io.tables.BitWriter;
import serial.io.tables.Codec;

public final class ChannelRecord extends Codec {

    public static void addIndex(BitWriter builder, int index) { builder.putInt(0, index, 0); }

    public static void addGain(BitWriter builder, int gain) { builder.putInt(1, gain, 0); }

    public static void addFrequency(BitWriter builder, int frequency) { builder.putInt(4, frequency, 0); }

    public static void addMode(BitWriter builder, short mode) { builder.putShort(2, mode, 0); }

    public static int createChannelsVector(BitWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // Entries go through addIntOffset, not the addInt used by the plain int vectors, so each
        // entry is passed as an offset value.
        for (int i = data.length - 1; i >= 0; i--) builder.addIntOffset(data[i]);
        return builder.endVector();
    }

    public static void addCode(BitWriter builder, int code) { builder.putInt(3, code, 0); }

    public static int endChannelRecord(BitWriter builder) {
        return builder.endTable();
    }

    /**
     * startTable(5) covers slots 0 to 4. The short mode is added last, after the four int fields.
     */
    public static int writeChannelRecord(BitWriter builder, int index, int gain, short mode, int code, int frequency) {
        builder.startTable(5);
        ChannelRecord.addFrequency(builder, frequency);
        ChannelRecord.addCode(builder, code);
        ChannelRecord.addGain(builder, gain);
        ChannelRecord.addIndex(builder, index);
        ChannelRecord.addMode(builder, mode);
        return ChannelRecord.endChannelRecord(builder);
    }
}
