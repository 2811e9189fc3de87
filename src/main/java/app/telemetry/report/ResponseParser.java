package app.telemetry.report;

import android.content.Context;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;

import app.metrics.ApiClient;

/**
 * Reads the user-tag answer. It begins as the config server's answers do (the error code, slot 0,
 * a short); then the tag set's version code (slot 1), message (2), token (3) and the tag values
 * (4: a string vector of keys and values in turn). An answer with an error carries nothing.
 */
public final class ResponseParser extends Table implements ApiClient.Parser<ParsedResponse> {
    public final Context context;

    public ResponseParser(Context context) {
        this.context = context;
    }

    @Override
    public ParsedResponse parse(ByteBuffer buf) {
        buf.order(ByteOrder.LITTLE_ENDIAN);
        bb = buf;
        bb_pos = buf.getInt(buf.position()) + buf.position();
        vtable_start = bb_pos - buf.getInt(bb_pos);
        vtable_size = buf.getShort(vtable_start);
        int o = __offset(4);
        if (o != 0 && buf.getShort(o + bb_pos) != 0) {
            return null;
        }
        ParsedResponse response = new ParsedResponse();
        o = __offset(6);
        response.code = o != 0 ? buf.getInt(o + bb_pos) : 0;
        o = __offset(8);
        response.message = o != 0 ? __string(o + bb_pos) : null;
        o = __offset(10);
        response.token = o != 0 ? __string(o + bb_pos) : null;
        response.values = new LinkedHashMap<>();
        o = __offset(12);
        if (o != 0) {
            int n = __vector_len(o);
            for (int i = 0; i + 1 < n; i += 2) {
                response.values.put(__string(__vector(o) + i * 4), __string(__vector(o) + (i + 1) * 4));
            }
        }
        return response;
    }
}
