package app.cache9;

import android.content.Context;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.metrics.ApiClient;

/**
 * Reads the config server's answer to the "AC" request. Its layout is not in this tree beyond its
 * start, read as the update reply's: the error code (slot 0, a short), kept as the flag. The
 * result is 0 for an answer without error, -1 otherwise.
 */
public final class AuthFlagParser extends Table implements ApiClient.Parser<Integer> {
    public final Context context;
    public int flag;

    public AuthFlagParser(Context context) {
        this.context = context;
    }

    @Override
    public Integer parse(ByteBuffer buf) {
        buf.order(ByteOrder.LITTLE_ENDIAN);
        bb = buf;
        bb_pos = buf.getInt(buf.position()) + buf.position();
        vtable_start = bb_pos - buf.getInt(bb_pos);
        vtable_size = buf.getShort(vtable_start);
        int o = __offset(4);
        flag = o != 0 ? buf.getShort(o + bb_pos) : 0;
        return flag == 0 ? 0 : -1;
    }
}
