/*
 * Stream helpers: copies move bytes through a buffer until end of stream, bounded reads loop until
 * a requested length is filled or the stream ends, and close helpers swallow IOException so
 * cleanup can run unconditionally. copy and toByteArray funnel into copyWithBuffer, readFully adds
 * a length check on top of readUpTo, and the typed close methods delegate to closeQuietly.
 */
package app.io.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class IoUtils {
    private static final int BUFFER_SIZE = 4 * 1024;

    static {
        char separatorChar = File.separatorChar;
        // Writes a line separator into a throwaway buffer; the text is not kept.
        StringWriter sw = new StringWriter(4);
        PrintWriter pw = new PrintWriter(sw);
        pw.println();
        sw.toString();
        pw.close();
    }

    /**
     * Allocates a fresh 4096-byte buffer per call and returns the total bytes copied; neither
     * stream is closed.
     */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        return copyBuffered(input, output, IoUtils.BUFFER_SIZE);
    }

    /**
     * A copy larger than Integer.MAX_VALUE bytes still completes but returns -1 instead of a
     * truncated count.
     */
    public static int copyAndCount(InputStream input, OutputStream output) throws IOException {

        long count = copy(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    /**
     * Writes only the n bytes each read filled, so reads of 4096 then 100 bytes total 4196; the
     * buffer length sets the chunk size.
     */
    public static long copyWithBuffer(InputStream input, OutputStream output, byte[] buffer) throws IOException {
        long count = 0;
        int n = 0;

        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static long copyBuffered(InputStream input, OutputStream output, int size) throws IOException {
        return copyWithBuffer(input, output, new byte[size]);
    }

    public static void closeReader(Reader resource) {
        closeQuietly(resource);
    }

    public static void closeWriter(Writer resource) {
        closeQuietly(resource);
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        IoUtils.copyAndCount(input, output);
        return output.toByteArray();
    }

    public static void readFully(InputStream input, byte[] buffer) throws IOException {
        IoUtils.readFully(input, buffer, 0, buffer.length);
    }

    /**
     * If the stream ends early, for example 6 of 10 bytes, EOFException reports actual 6, and
     * those bytes stay in the buffer.
     */
    public static void readFully(InputStream input, byte[] buffer, int offset, int length)
            throws IOException {
        int actual = IoUtils.readUpTo(input, buffer, offset, length);
        if (actual != length) {
            throw new EOFException("Length to read: " + length + " actual: " + actual);
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked, placing each chunk at offset plus
     * bytes already read. The result is below length only when the stream ended; length 0 returns
     * 0 without reading.
     */
    public static int readUpTo(InputStream input, byte[] buffer, int offset, int length)
            throws IOException {
        if (length < 0) {
            throw new IllegalArgumentException("Length must not be negative: " + length);
        }
        int remaining = length;
        while (remaining > 0) {
            int location = length - remaining;
            int count = input.read(buffer, offset + location, remaining);
            if (-1 == count) {
                break;
            }
            remaining -= count;
        }
        return length - remaining;
    }

    /**
     * Null entries are skipped by closeQuietly, and a failed close does not stop the rest.
     */
    public static void closeAll(Closeable... closable) {
        if (closable == null) return;
        for (Closeable closeable : closable) {
            closeQuietly(closeable);
        }
    }

    /**
     * Only IOException is discarded; unchecked exceptions from close still propagate.
     */
    public static void closeQuietly(Closeable resource) {
        try {
            if (resource != null) {
                resource.close();
            }
        } catch (IOException ioe) {

        }
    }

    public static void closeOutput(OutputStream output) {
        closeQuietly(output);
    }

    public static void closeInput(InputStream resource) {
        closeQuietly(resource);
    }

}
