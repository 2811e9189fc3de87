package app.cache9;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * One record of an UpdateInfoList in the reply buffer; no file reads its fields.
 */
public final class SessionRecord extends Table {
    public final SessionRecord init(int i, ByteBuffer bb) { this.bb_pos = i; this.bb = bb; return this; }
}
