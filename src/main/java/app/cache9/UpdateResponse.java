package app.cache9;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

/**
 * The update check's reply: error code (slot 0, a short), fetch interval in minutes (1, a short),
 * device count (2), update items (3, UpdateInfo tables), file entries (4, UpdateEntry tables) and
 * the server's time (5, a long).
 */
public final class UpdateResponse extends Table {
    public static UpdateResponse rootAs(ByteBuffer buf) {
        buf.order(ByteOrder.LITTLE_ENDIAN);
        UpdateResponse response = new UpdateResponse();
        response.init(buf.getInt(buf.position()) + buf.position(), buf);
        return response;
    }

    final void init(int i, ByteBuffer buf) {
        bb = buf;
        bb_pos = i;
        vtable_start = bb_pos - bb.getInt(bb_pos);
        vtable_size = bb.getShort(vtable_start);
    }

    /** Refuses a reply whose table does not lie inside its buffer. */
    public void validate() throws IOException {
        if (vtable_start < 0 || vtable_start + vtable_size > bb.limit() || bb_pos >= bb.limit()) {
            throw new IOException("bad reply");
        }
    }

    public short getErrorCode() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public short getIntervalMinutes() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public int getDeviceCount() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public int getItemCount() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
    public int getEntryCount() { int o = __offset(12); return o != 0 ? __vector_len(o) : 0; }
    public long getTimestamp() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

    public UpdateInfo getItem(int i) {
        int o = __offset(10);
        return new UpdateInfo().wrap(__indirect(__vector(o) + i * 4), bb);
    }

    public UpdateEntry getEntry(int i) {
        int o = __offset(12);
        UpdateEntry entry = new UpdateEntry();
        entry.init(__indirect(__vector(o) + i * 4), bb);
        return entry;
    }
}
