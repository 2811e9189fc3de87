package app.cache9;

import java.nio.ByteBuffer;

import serial.flat.base.Codec;

public final class UpdateInfoList extends Codec {
    public final String getName() { int o = offset(4); return o != 0 ? string(o + pos) : null; }
    /**
     * Returns a new record on each call, or null if the vector is absent. Elements are 4-byte
     * offsets, hence i * 4, which indirect then follows. Callers keep i below getCount().
     */
    public final SessionRecord getItem(int i) {
        SessionRecord record = new SessionRecord();
        int o = offset(6);
        if (o != 0) {
            record.init(indirect(vector(o) + i * 4), bb);
            return record;
        }
        return null;
    }
    public final UpdateInfoList init(int i, ByteBuffer bb) { this.pos = i; this.bb = bb; return this; }
    public final int getCount() { int o = offset(6); return o != 0 ? vectorLength(o) : 0; }
}
