package app.flatbuf;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The channel store record (a FlatBuffers table of six strings, in the order of the getters);
 * ChannelResolver reads it from its asset file.
 */
public final class FlatRecord extends Table {
    public static FlatRecord parse(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        FlatRecord record = new FlatRecord();
        record.bb_pos = bb.getInt(bb.position()) + bb.position();
        record.bb = bb;
        return record;
    }

    private String field(int slot) {
        int o = __offset(4 + slot * 2);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getKey() {
        return field(0);
    }

    public String getAppId() {
        return field(1);
    }

    public String getValue() {
        return field(2);
    }

    public String getDeviceId() {
        return field(3);
    }

    public String getSignature() {
        return field(4);
    }

    public String getAltChannel() {
        return field(5);
    }
}
