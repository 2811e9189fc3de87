/*
 * Three static helpers turn an input stream into a byte array: raw deflate data into joined text
 * bytes, gzip data into its decompressed bytes, and a plain copy. Each one catches any exception
 * and returns null, so callers must check for null. The streams each helper wraps around the input
 * are closed in finally; closing those wrappers also closes the caller's stream for inflate and
 * gunzip.
 */
package app.loader.core.pay.signing;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.crash.util.StringDecoder;
import app.io.util.IoUtils;

public class StreamUtils {

        // Inflates raw deflate data and joins its text lines without line separators.
        public static byte[] inflate(final InputStream input) {
            InflaterInputStream inf = null;
            BufferedReader reader = null;
            try {
                // Passing true to Inflater means raw deflate with no zlib header or checksum, so
                // zlib-wrapped input fails here and the method returns null.
                inf = new InflaterInputStream(input, new Inflater(true));
                reader = new BufferedReader(new InputStreamReader(inf));
                final StringBuilder builder = new StringBuilder();
                String line;
                // readLine strips "\n", "\r\n" and "\r", so the input "ab\ncd" becomes "abcd"; the
                // reader decodes the bytes with the platform default charset, so binary content
                // does not pass through unchanged.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // The charset name comes from StringDecoder; if that name is unsupported, getBytes
                // throws and the method returns null.
                return builder.toString().getBytes(StringDecoder.decode(""));
            } catch (final Exception ex) {
                return null;
            } finally {
                IoUtils.closeQuietly(null);
                IoUtils.closeInput(inf);
                IoUtils.closeReader(reader);
            }
        }

        public static byte[] gunzip(final InputStream input) {
            GZIPInputStream gis = null;
            ByteArrayOutputStream bos = null;
            try {
                gis = new GZIPInputStream(input);
                // available() only sizes the starting buffer; the buffer grows as needed for
                // larger output.
                bos = new ByteArrayOutputStream(gis.available());
                final byte[] buffer = new byte[1024];
                int len;
                // The loop reads in 1024-byte chunks and stops only at -1, the end of the gzip
                // data.
                while ((len = gis.read(buffer, 0, buffer.length)) != -1) {
                    bos.write(buffer, 0, len);
                }
                bos.flush();
                return bos.toByteArray();
            } catch (final Exception ex) {
                return null;
            } finally {
                IoUtils.closeInput(gis);
                IoUtils.closeOutput(bos);
            }
        }

        // Reads the stream to its end; the stream itself is left open.
        public static byte[] readAll(final InputStream is) {
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream(is.available());
                final byte[] buffer = new byte[8000];
                int count;
                // For a normal stream, read blocks until at least one byte arrives, so the loop
                // ends at -1 (end of stream).
                while ((count = is.read(buffer)) > 0) {
                    bos.write(buffer, 0, count);
                }
                bos.flush();
                return bos.toByteArray();
            } catch (final Exception ex) {
                return null;
            } finally {
                IoUtils.closeQuietly(null);
                IoUtils.closeQuietly(null);
                IoUtils.closeOutput(bos);
            }
        }

}
