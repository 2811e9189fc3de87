package app.cache9;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * A property of an update entry: key (slot 0) and value (1).
 */
public final class KeyValue extends Table {
    final void init(int i, ByteBuffer buf) {
        bb = buf;
        bb_pos = i;
        vtable_start = bb_pos - bb.getInt(bb_pos);
        vtable_size = bb.getShort(vtable_start);
    }

    public String getKey() { int o = __offset(4); String s = o != 0 ? __string(o + bb_pos) : null; return s != null ? s : ""; }
    public String getValue() { int o = __offset(6); String s = o != 0 ? __string(o + bb_pos) : null; return s != null ? s : ""; }
}
