package app.cache9;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * The device/app request packet: one slot per field, numbered in argument order (0 to 19);
 * strings and vectors are offsets written before.
 */
public final class PacketEncoder extends Table {
    public static int encode(FlatBufferBuilder buf, int appId, long time, short os, int proxy, int netId,
            int carrier, int version, int dlc, long installTime, long updateTime, int ids, int flags,
            int sdk, byte network, int extra, int locale, int brand, int maker, int model, int name) {
        buf.startObject(20);
        buf.addLong(1, time, 0);
        buf.addLong(8, installTime, 0);
        buf.addLong(9, updateTime, 0);
        buf.addOffset(0, appId, 0);
        buf.addOffset(3, proxy, 0);
        buf.addOffset(4, netId, 0);
        buf.addOffset(5, carrier, 0);
        buf.addInt(6, version, 0);
        buf.addOffset(7, dlc, 0);
        buf.addOffset(10, ids, 0);
        buf.addOffset(11, flags, 0);
        buf.addInt(12, sdk, 0);
        buf.addOffset(14, extra, 0);
        buf.addOffset(15, locale, 0);
        buf.addOffset(16, brand, 0);
        buf.addOffset(17, maker, 0);
        buf.addOffset(18, model, 0);
        buf.addOffset(19, name, 0);
        buf.addShort(2, os, 0);
        buf.addByte(13, network, 0);
        return buf.endObject();
    }
}
