package app.cache9;

import serial.codec.core.BitWriter;
import serial.codec.core.Codec;

/**
 * Binary encoder for compact serialization.
 */
public final class BinaryEncoder extends Codec {

    public static int encodeRecord(
            BitWriter w, int type, long ts, short session,
            int avail, int total, int buildVer, int sdkInt,
            int width, int height, long startTime, long endTime,
            int battery, int charging, int storageTotal, int storageAvail,
            int netType, int cpuCount, int densityDpi, int rootFlag,
            int mem, int useProxy, int http, byte ssl,
            int debug, int vpn, int focus, int countEhD) {
        // 28 slots, numbered 0 to 27, one per field.
        w.begin(28);
        // Each value is tied to its field by slot number, not by argument order. Writing groups
        // the longs first and the short and byte last.
        w.writeLong(11, endTime, 0);
        w.writeLong(10, startTime, 0);
        w.writeLong(2, ts, 0);
        w.writeInt(27, countEhD, 0);
        w.writeInt(26, focus, 0);
        w.writeInt(25, vpn, 0);
        w.writeInt(24, debug, 0);
        w.writeInt(22, http, 0);
        w.writeInt(21, useProxy, 0);
        w.writeInt(20, mem, 0);
        w.writeInt(19, rootFlag, 0);
        w.writeInt(18, densityDpi, 0);
        w.writeCompact(17, cpuCount, 0);
        w.writeInt(16, netType, 0);
        w.writeInt(15, storageAvail, 0);
        w.writeCompact(14, storageTotal, 0);
        w.writeInt(13, charging, 0);
        w.writeInt(12, battery, 0);
        w.writeInt(9, height, 0);
        w.writeCompact(8, width, 0);
        w.writeInt(7, sdkInt, 0);
        w.writeInt(6, buildVer, 0);
        w.writeInt(5, total, 0);
        w.writeInt(4, avail, 0);
        // Slot 1 has no parameter and is always written as 0.
        w.writeInt(1, 0, 0);
        w.writeInt(0, type, 0);
        w.writeShort(3, session, 0);
        w.writeByte(23, ssl, 0);
        return w.finish();
    }

    public static int writeIntArray(
            BitWriter w, int[] data) {
        // The header takes element width 4 and the element count. An empty array writes only the
        // header.
        w.writeHeader(4, data.length, 4);
        // Elements go last to first, so {1, 2, 3} is written as 3, 2, 1.
        for (int i = data.length - 1; i >= 0; i--) {
            w.writeValue(data[i]);
        }
        return w.size();
    }

    public static int writeLengthPrefixed(
            BitWriter w, int[] data) {
        w.writeHeader(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            w.writeValue(data[i]);
        }
        return w.size();
    }

    public static int writeCounted(
            BitWriter w, int[] data) {
        w.writeHeader(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            w.writeValue(data[i]);
        }
        return w.size();
    }
}
