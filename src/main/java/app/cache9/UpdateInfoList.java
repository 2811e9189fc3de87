package app.cache9;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class UpdateInfoList extends Table {
    public final String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    /**
     * Returns a new record on each call, or null if the vector is absent. Elements are 4-byte
     * offsets, hence i * 4, which indirect then follows. Callers keep i below getCount().
     */
    public final SessionRecord getItem(int i) {
        SessionRecord record = new SessionRecord();
        int o = __offset(6);
        if (o != 0) {
            record.init(__indirect(__vector(o) + i * 4), bb);
            return record;
        }
        return null;
    }
    public final UpdateInfoList init(int i, ByteBuffer bb) { this.bb_pos = i; this.bb = bb; return this; }
    public final int getCount() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
}
