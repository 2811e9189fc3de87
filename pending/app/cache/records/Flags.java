package app.cache.records;

import buffers.io.table.Codec;
import buffers.io.table.TableBuilder;

public final class Flags extends Codec {

    /**
     * Slots 2 and 4 are written with addOffset, so locked and score must be offsets into this
     * builder. The other three slots are single bytes.
     */
    public static int createFlags(TableBuilder builder,
                                   byte enabled, byte visible, int locked, byte priority, int score) {
        builder.startTable(5);
        // The two 4-byte slots go in before the three bytes, so the bytes do not force padding
        // ahead of them.
        addIntSlot4(builder, score);
        addIntSlot2(builder, locked);
        addByteSlot3(builder, priority);
        addByteSlot1(builder, visible);
        addByteSlot0(builder, enabled);
        return endFlags(builder);
    }

    public static void addByteSlot0(TableBuilder builder, byte enabled) { builder.addByte(0, enabled, 0); }
    public static void addByteSlot1(TableBuilder builder, byte visible) { builder.addByte(1, visible, 0); }
    public static void addIntSlot2(TableBuilder builder, int locked)   { builder.addOffset(2, locked, 0); }
    public static void addByteSlot3(TableBuilder builder, byte priority){ builder.addByte(3, priority, 0); }
    public static void addIntSlot4(TableBuilder builder, int score)     { builder.addOffset(4, score, 0); }

    public static int endFlags(TableBuilder builder) {
        return builder.endTable();
    }
}
