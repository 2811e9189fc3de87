package app.cache9;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Binary encoder for compact serialization.
 */
public final class BinaryEncoder extends Table {

    public static int encodeRecord(
            FlatBufferBuilder w, int type, long ts, short session,
            int avail, int total, int buildVer, int sdkInt,
            int width, int height, long startTime, long endTime,
            int battery, int charging, int storageTotal, int storageAvail,
            int netType, int cpuCount, int densityDpi, int rootFlag,
            int mem, int useProxy, int http, byte ssl,
            int debug, int vpn, int focus, int countEhD) {
        // 28 slots, numbered 0 to 27, one per field.
        w.startObject(28);
        // Each value is tied to its field by slot number, not by argument order. Writing groups
        // the longs first and the short and byte last.
        w.addLong(11, endTime, 0);
        w.addLong(10, startTime, 0);
        w.addLong(2, ts, 0);
        w.addInt(27, countEhD, 0);
        w.addInt(26, focus, 0);
        w.addInt(25, vpn, 0);
        w.addInt(24, debug, 0);
        w.addInt(22, http, 0);
        w.addInt(21, useProxy, 0);
        w.addInt(20, mem, 0);
        w.addInt(19, rootFlag, 0);
        w.addInt(18, densityDpi, 0);
        w.addOffset(17, cpuCount, 0);
        w.addInt(16, netType, 0);
        w.addInt(15, storageAvail, 0);
        w.addOffset(14, storageTotal, 0);
        w.addInt(13, charging, 0);
        w.addInt(12, battery, 0);
        w.addInt(9, height, 0);
        w.addOffset(8, width, 0);
        w.addInt(7, sdkInt, 0);
        w.addInt(6, buildVer, 0);
        w.addInt(5, total, 0);
        w.addInt(4, avail, 0);
        // Slot 1 has no parameter and is always written as 0.
        w.addInt(1, 0, 0);
        w.addInt(0, type, 0);
        w.addShort(3, session, 0);
        w.addByte(23, ssl, 0);
        return w.endObject();
    }

    public static int writeIntArray(
            FlatBufferBuilder w, int[] data) {
        // The header takes element width 4 and the element count. An empty array writes only the
        // header.
        w.startVector(4, data.length, 4);
        // Elements go last to first, so {1, 2, 3} is written as 3, 2, 1.
        for (int i = data.length - 1; i >= 0; i--) {
            w.addInt(data[i]);
        }
        return w.endVector();
    }

    public static int writeLengthPrefixed(
            FlatBufferBuilder w, int[] data) {
        w.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            w.addInt(data[i]);
        }
        return w.endVector();
    }

    public static int writeCounted(
            FlatBufferBuilder w, int[] data) {
        w.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            w.addInt(data[i]);
        }
        return w.endVector();
    }
}
