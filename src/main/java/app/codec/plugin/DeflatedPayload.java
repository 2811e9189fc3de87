package app.codec.plugin;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Packs a finished buffer as app.asset.AssetLoader.readCompressed reads it: unsigned short length,
 * the CRC32 as two unsigned shorts, then the raw deflate data.
 */
public final class DeflatedPayload {
    public static byte[] compress(FlatBufferBuilder buf) {
        byte[] data = buf.sizedByteArray();
        CRC32 crc = new CRC32();
        crc.update(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            DataOutputStream header = new DataOutputStream(out);
            header.writeShort(data.length);
            header.writeShort((int) (crc.getValue() >>> 16));
            header.writeShort((int) crc.getValue());
            Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
            DeflaterOutputStream deflate = new DeflaterOutputStream(out, deflater);
            try {
                deflate.write(data);
                deflate.close();
            } finally {
                deflater.end();
            }
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
