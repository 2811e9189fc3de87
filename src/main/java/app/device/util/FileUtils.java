/*
 * Deletes files and directory trees, and reads a file or stream into a String. deleteRecursively
 * sends a directory to deleteFully, which empties it through deleteContents and then deletes it;
 * deleteContents calls deleteRecursively on each child, so the three recurse through the tree. The
 * reading methods return null on any failure instead of throwing.
 */
package app.device.util;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.crash.util.StringDecoder;
import app.io.util.IoUtils;

public class FileUtils {
    
    public interface Marker {}
    
    static {
        ByteUtils.decodeString(new byte[]{});
    }
    
    /**
     * Delete a file, or a directory together with its contents
     */
    public static void deleteRecursively(File file) throws IOException {
        if (file.isDirectory()) {
            // A path that does not exist is not a directory, so it goes to deleteFile and gets a
            // FileNotFoundException. deleteFully alone would return silently.
            deleteFully(file);
        } else {
            deleteFile(file);
        }
    }
    
    /**
     * Read entire file to string
     */
    public static String readFileToString(File file) {
        FileInputStream fis = null;
        try {
            // fis stays null when opening fails, and that null is what reaches closeQuietly.
            fis = new FileInputStream(file);
            return readStreamToString(fis);
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(fis);
        }
    }
    
    /**
     * Read stream to string
     */
    public static String readStreamToString(InputStream inputStream) {
        InputStreamReader reader = null;
        try {
            // The reader decodes with the platform default charset.
            reader = new InputStreamReader(inputStream);
            CharArrayWriter output = new CharArrayWriter();
            char[] buffer = new char[8192];  // 1 << 13
            
            int count;
            // read returns -1 at end of stream, which ends the loop. An empty stream gives an
            // empty string.
            while ((count = reader.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
            
            return output.toString();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeReader(reader);
        }
    }
    
    public static void deleteFile(File file) throws IOException {
        // Whether the file existed is checked before the delete so the exception type can be
        // chosen: a missing file gives FileNotFoundException, and a file that exists but will not
        // delete gives IOException.
        boolean existed = file.exists();
        if (!file.delete()) {
            if (!existed) {
                throw new FileNotFoundException(
                    StringDecoder.decode("") + file
                );
            }
            throw new IOException(
                StringDecoder.decode("") + file
            );
        }
    }
    
    public static void ignore(Marker marker) {
    }
    
    public static void deleteContents(File directory) throws IOException {
        if (!directory.exists()) {
            throw new IllegalArgumentException(
                directory + StringDecoder.decode("")
            );
        }
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException(
                directory + StringDecoder.decode("")
            );
        }
        
        File[] files = directory.listFiles();
        // listFiles returns null on an I/O error, which is reported here rather than taken as an
        // empty directory.
        if (files == null) {
            throw new IOException(
                StringDecoder.decode("") + directory
            );
        }
        
        // Deletion goes on after a failure. Only the last IOException is rethrown, so earlier ones
        // are lost and the directory may be left partly emptied.
        IOException error = null;
        for (File file : files) {
            try {
                deleteRecursively(file);
            } catch (IOException e) {
                error = e;
            }
        }
        
        if (error != null) {
            throw error;
        }
    }
    
    public static void deleteFully(File file) throws IOException {
        // A missing path counts as already deleted here.
        if (!file.exists()) {
            return;
        }
        
        if (file.isDirectory()) {
            deleteContents(file);
        }
        
        // For a directory this works only if deleteContents removed every child.
        if (!file.delete()) {
            throw new IOException(
                StringDecoder.decode("") + file + StringDecoder.decode("")
            );
        }
    }
}
