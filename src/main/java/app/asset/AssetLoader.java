/*
 * Opens a named data stream from the bundled assets or from a local file, then decodes its body as
 * a checksummed raw deflate block. open reads the version header of both candidates, leaving the
 * stream it returns positioned just past that header, so readCompressed must be given that same
 * stream; loadCompressed chains the two. The static resolver, when set, replaces the default
 * files-directory lookup for every caller.
 */
package app.asset;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.crash.util.StringDecoder;

import app.io.util.IoUtils;

public class AssetLoader {
    public static FileResolver resolver;

    static {
        StringDecoder.decode("TBFG");
        new java.io.ByteArrayOutputStream(1024);
    }

    public static void setFileResolver(FileResolver r) {
        resolver = r;
    }

    // Returns the file copy instead of the bundled asset when its version header is newer.
    public static InputStream open(Context ctx, String path) {
        InputStream asset;
        FileInputStream bIn;
        InputStream an = null;
        // Stays 0 when the asset cannot be opened, so a file with version 1 or more wins; an asset
        // without the marker byte gives -1, so any file version of 0 or more wins.
        int ver1 = 0;
        try {
            an = ctx.getAssets().open(path);
            ver1 = readVersion(an);
        } catch (Exception e) {
        }
        File bf;
        if (resolver != null) {
            bf = resolver.resolve(ctx, path);
        } else {
            bf = ctx.getFileStreamPath(path);
        }
        if (bf != null && bf.isFile()) {
            try {
                bIn = new FileInputStream(bf);
                int ver2 = readVersion(bIn);
                // Ties keep the asset: asset 3 against file 5 returns the file, and 3 against 3
                // returns the asset.
                if (ver2 > ver1) {
                    IoUtils.closeQuietly(an);
                    return bIn;
                }
                IoUtils.closeQuietly(bIn);
            } catch (Exception e2) {
            }
        }
        asset = an;
        return asset;
    }

    // Layout: unsigned short length, CRC32 split into two unsigned shorts, then raw deflate data.
    public static ByteBuffer readCompressed(InputStream is) {
        ByteBuffer byteBuffer = null;
        byte[] buf;
        InflaterInputStream inf = null;
        try {
            DataInputStream dis = new DataInputStream(is);
            int len = dis.readUnsignedShort();
            int len2 = dis.readUnsignedShort();
            // Unsigned reads keep the value in 0..2^32-1 like CRC32.getValue(); halves 0x1234 and
            // 0xABCD give 0x1234ABCD.
            long crc = (((long) len2) << 16) | ((long) dis.readUnsignedShort());
            buf = new byte[len];
            inf = new InflaterInputStream(is, new Inflater(true));
            IoUtils.readFully(inf, buf);
            CRC32 c = new CRC32();
            c.update(buf);
            // A checksum mismatch leaves byteBuffer null, the same result as any read or inflate
            // error.
            if (c.getValue() == crc) {
                byteBuffer = ByteBuffer.wrap(buf);
            }
            return byteBuffer;
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(inf);
        }
    }

    public static int readVersion(InputStream is) {
        int rt = -1;
        try {
            // Consumes one marker byte; only the value 2 is followed by a big-endian 4-byte
            // version, otherwise -1 comes back with that byte already gone.
            if (is.read() == 2) {
                rt = new DataInputStream(is).readInt();
            }
        } catch (Exception e) {
        }
        return rt;
    }

    public static ByteBuffer loadCompressed(Context ctx, String path) {
        ByteBuffer byteBuffer = null;
        InputStream is = open(ctx, path);
        if (is != null) {
            byteBuffer = readCompressed(is);
            IoUtils.closeQuietly(is);
        }
        return byteBuffer;
    }

    public interface FileResolver {
        File resolve(Context context, String str);
    }
}
