package app.cache9;

import java.io.IOException;
import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * A file entry of the update reply: name (slot 0), id (1, the file's digest), signature (2),
 * publish time (3, a long), flags (4), mode (5; 1 = signed properties) and properties (6, KeyValue
 * tables).
 */
public final class UpdateEntry extends Table {
    final void init(int i, ByteBuffer buf) {
        bb = buf;
        bb_pos = i;
        vtable_start = bb_pos - bb.getInt(bb_pos);
        vtable_size = bb.getShort(vtable_start);
    }

    /** Refuses an entry without a name. */
    public void validate() throws IOException {
        if (getName() == null) {
            throw new IOException("entry without name");
        }
    }

    public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public String getId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public String getSignature() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
    public long getPublishTime() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public int getFlags() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public int getMode() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public int getPropertyCount() { int o = __offset(16); return o != 0 ? __vector_len(o) : 0; }

    public KeyValue getProperty(int i) {
        int o = __offset(16);
        KeyValue property = new KeyValue();
        property.init(__indirect(__vector(o) + i * 4), bb);
        return property;
    }
}
