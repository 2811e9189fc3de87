/*
 * Collects crash data for one throwable and packs it into an in-memory zip. Strings and byte blobs
 * go into PropertyStore, and files go into a directory through FileStore. archive writes a header
 * entry carrying a stack hash, then the non-empty directory files and the byte blobs, then the
 * serialized properties. Before each entry is zipped, saveEntry checks a SharedPreferences cache
 * for each name prefix in reportModes: a hit turns the entry into a property, and a miss records
 * the entry's content id in entryHashes, which extractZip later uses to store values per prefix.
 * Parcelling carries only a path; the object itself is Java-serialized to targetFile.
 */
package app.cache3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.core.IoUtils;
import app.crash.util.StringDecoder;
import crash.common.util.io.Streams;
import app.crash.CrashContext;
import app.crash.info.CrashLogProcessor;
import app.crash.info.MemoryDumper;

/**
 * Holds captured crash data as files in a local directory, and bundles them
 * into an in-memory zip.
 */
public class FileCache implements Parcelable, CrashContext {

    /** Restores a cache from the serialized file whose path was written to the parcel */
    public static final Parcelable.Creator<FileCache> CREATOR = new Parcelable.Creator<FileCache>() {

        // Reads the path that writeToParcel wrote, then deserializes the object from that file, so
        // both sides must reach the same file and writeToParcel must run first.
        @Override
        public FileCache createFromParcel(Parcel parcel) {

            String path = parcel.readString();
            FileCache cache = null;

            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(new FileInputStream(path));
                // Any IOException or ClassNotFoundException is printed and leaves cache null, so
                // callers can receive null instead of an exception.
                cache = (FileCache) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                Streams.closeQuietly(in);
            }

            return cache;
        }

        @Override
        public FileCache[] newArray(int size) {
            return new FileCache[size];
        }
    };

    /**
     * The throwable whose stack trace archive hashes through CacheUtils.stackHash; a null
     * throwable yields no stack hash.
     */
    public final Throwable throwable;
    /**
     * File into which writeToParcel serializes this object; its absolute path is the only data
     * placed in the parcel.
     */
    public final File targetFile;

    /**
     * Directory that FileStore writes into and that archive lists when includeSelfInReport is
     * true.
     */
    public final File dir;

    public final PropertyStore props;
    public final FileStore fileStore;

    /** Report mode per name prefix, and content hash per entry name */
    public Map<String, ReportMode> reportModes = new HashMap<>();
    /**
     * Filled by archive with the stack hash and by saveEntry with content ids of cache misses;
     * extractZip reads it, so it only holds data after archive has run.
     */
    public Map<String, String> entryHashes = new HashMap<>();

    /**
     * Creates the directory when it is missing, so FileStore can copy into it right away.
     */
    public FileCache(File fileDir, File targetFile, Throwable throwable) {

        this.targetFile = targetFile;
        this.props = new PropertyStore();
        this.fileStore = new FileStore();
        this.dir = fileDir;
        this.throwable = throwable;

        if (!fileDir.exists()) {

            fileDir.mkdirs();
        }
    }

    public static File dirOf(FileCache cache) {

        return cache.dir;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the path first and the object file second; if serialization fails the path is still
     * in the parcel, so createFromParcel will return null or stale data from an older file.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        String path = targetFile.getAbsolutePath();
        parcel.writeString(path);

        ObjectOutputStream out = null;
        try {
            File file = new File(path);
            // Parent directories are created so the FileOutputStream can open a file in a
            // directory that does not exist yet.
            file.getParentFile().mkdirs();
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(this);
        } catch (IOException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            Streams.closeOutputQuietly(out);
        }

    }

    /**
     * Walks the entries of a zip and stores the given value for every entry whose name
     * matches a report mode prefix.
     * @param data the zip file data
     */
    public void extractZip(Context context, byte[] data, String contextKey) {

        // The zip is only read for entry names; entry data is never read, and the stored content
        // is always contextKey.
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ZipInputStream zip = new ZipInputStream(bais);
        try {

            ZipEntry entry;

            // entries must not point outside of the app's files directory
            File canonical = context.getFilesDir();
            // The canonical form resolves '..' and links, so the startsWith test below compares
            // resolved paths; an entry such as '../x' resolves outside dirPath and raises
            // SecurityException, which ends the whole walk.
            String dirPath = canonical.getCanonicalPath();

            // The stack hash recorded by archive; it is null if archive has not run or the
            // throwable had no frames.
            String stackHash = entryHashes.get(StringDecoder.decode(""));

            while (null != (entry = zip.getNextEntry())) {

                File file = new File(dirPath, entry.getName());
                if ( false == file.getCanonicalPath().startsWith(dirPath)) {

                    throw new SecurityException(StringDecoder.decode("")+ entry.getName());
                }

                // Only the part after the last '/' is matched against prefixes and used to look up
                // the content id, so 'a/b/log1' is matched as 'log1'.
                String id = baseName(entry.getName());
                String hashVal = entryHashes.get(id);

                // Every matching prefix gets its own store call, so an id matching two prefixes is
                // stored in two preference files.
                for (String prefix : reportModes.keySet()) {

                    if (id.startsWith(prefix)) {

                        ReportMode mode = reportModes.get(prefix);
                        Log.v(StringDecoder.decode(""), StringDecoder.decode("")
                                + mode + StringDecoder.decode("")
                                + id);

                        // Writes contextKey under keys derived from the stack hash and content id,
                        // as chosen by mode; readValue later finds it by the same derivation.
                        CacheUtils.store(context, prefix, stackHash, hashVal, mode, contextKey);
                    }
                }
            }

        } catch (IOException | SecurityException e) {

        } finally {
            IoUtils.closeQuietly(zip);
            IoUtils.closeQuietly(bais);
        }
    }

    /**
     * Sets the report mode for a name prefix; a null mode removes it.
     */
    @Override
    public void setReportMode(String contextId, ReportMode mode) {

        // A null mode removes the prefix, so saveEntry and extractZip stop matching it; setting a
        // non-null mode replaces any earlier one.
        if (mode == null) {

            reportModes.remove(contextId);
        }
        else {


            reportModes.put(contextId, mode);
        }
    }

    @Override
    public PrefsStore getPrefs() {
        return props;
    }

    @Override
    public Sink getSink() {
        return fileStore;
    }

    /**
     * Returns the text after the last '/': 'a/b/c.txt' gives 'c.txt', a key with no '/' is
     * returned whole, and a key ending in '/' gets a prefixed fallback name.
     */
    public final String baseName(String key) {

        if (key == null) {

            return null;
        }

        try {
            int pos = key.lastIndexOf('/')+1;
            // pos equals the length only when '/' is the last character, because lastIndexOf
            // returns -1 when '/' is missing, which makes pos 0.
            if (pos == key.length()) {
                return withPrefix( StringDecoder.decode(""));
            }

            return key.substring(pos);
        }
        catch (IndexOutOfBoundsException ignored) {
            return null;
        }
    }


    /**
     * Deletes the directory and its contents; an IOException is swallowed, so the caller cannot
     * tell whether removal was complete.
     */
    public void clearDir () {

        try {
            IoUtils.deleteRecursively(dir);
        }
        catch (IOException ignored) {
          }
    }

    /**
     * Builds the zip entry names used by archive; null stays null.
     */
    public final String withPrefix(String fname) {

        if ((fname == null)) {

            return null;
        }

        return StringDecoder.decode("")+fname;
    }

    /** Looks up a cached value for the named resource; null means the resource has to be archived */
    public final Pair<String, String> saveEntry (Context context, String objectId, Object contents, String stackTrace) {

        String cachedId = null;
        String sourceData = null;
        String value = null;
        ReportMode matchedMode = null;

        // reportModes is a HashMap, so when several prefixes match, the order in which they are
        // tried is not fixed, and the first one that yields a cached value wins.
        for (String key : reportModes.keySet()) {

            if (objectId.startsWith(key)) {

                // primary resources are looked up without a content hash
                ReportMode mode = reportModes.get(key);
                if (mode != null) {

                    if (mode == ReportMode.PRIMARY) {

                        // PRIMARY lookups use only the stack hash, so the content id is not
                        // computed for them.
                        value = CacheUtils.load(context, key, stackTrace, null, mode);
                    } else {

                        // the content hash is computed once and reused for further prefixes
                        if (cachedId == null) {

                            if (contents instanceof File) {

                                cachedId = CacheUtils.fileHash((File) contents);
                            } else {

                                // contents must be a File or a byte array; any other type fails
                                // this cast.
                                cachedId = CacheUtils.hashBytes((byte[]) contents);
                            }
                        }

                        value = CacheUtils.load(context, key, stackTrace, cachedId, mode);
                    }
                    matchedMode = mode;
                }
                // sourceData keeps the last prefix tried, which is the prefix that produced the
                // value when the loop breaks.
                sourceData = key;

                if (value != null) {
                    break;
                }
            }
        }

        // A hit returns a property name built from a prefix plus the matching key, together with
        // the cached value; archive then stores this pair in props instead of zipping the data.
        if (value != null) {

            return (new Pair<>(StringDecoder.decode("")+sourceData, value));
        }

        // remember the content hash of this entry
        if ((matchedMode != null) && (cachedId != null)) {

            // Only misses for a matched non-null non-PRIMARY mode record the content id, since
            // PRIMARY never computes one.
            entryHashes.put(objectId, cachedId);
        }
        return null;
    }

    /** Packs the collected data into an in-memory zip */
    public BytePair archive(Context context) throws IOException {

        // Default form that leaves out the files in dir and archives only the property data.
        return archive(context, false);
    }

    public BytePair archive(Context context, boolean includeSelfInReport) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(baos);

        // The header entry has no data; its comment carries the stack hash, and putNextEntry on
        // the next entry closes it.
        ZipEntry header = new ZipEntry(StringDecoder.decode(""));
        String stackHash = CacheUtils.stackHash(throwable);
        if (null != stackHash) {

            header.setComment(StringDecoder.decode("")+stackHash);
            entryHashes.put(StringDecoder.decode(""), stackHash);
        }


        zip.putNextEntry(header);


        boolean containsUnknown = false;
        boolean containsSkipped = false;

        if (includeSelfInReport) {

            // listFiles returns null if dir is missing or unreadable, in which case no files are
            // archived.
            File[] files = dir.listFiles();
            if (files != null) {

                for (File file : files) {

                    // empty files are not archived
                    if( 0 < file.length() ) {

                        String path = file.getName();
                        if (MemoryDumper.isUnknown(path)) {
                            containsUnknown = true;
                        }

                        if (CrashLogProcessor.hasPrefix(path)) {

                            containsSkipped = true;
                        }

                        // The file itself is passed, so the content id comes from IoUtils.fileHash
                        // on a miss.
                        Pair<String, String> resource = saveEntry(context, path, file, stackHash);
                        if (resource == null) {

                            // Zip names are the prefixed plain file names, so subdirectories in
                            // dir are archived as entries named after the directory and not
                            // walked.
                            ZipEntry entry = new ZipEntry(withPrefix(path));

                            zip.putNextEntry(entry);
                            IoUtils.copy( new FileInputStream(file), zip);
                            zip.closeEntry();
                        }
                        else {

                            // A cache hit becomes a property that is later part of the serialized
                            // properties entry.
                            props.putString(resource.first, resource.second);
                        }
                    }
                }
            }
        }

        // The flag properties are written only when this property is already set.
        String propertyValue = props.getString(StringDecoder.decode(""));
        if (propertyValue != null) {

            // flag whether skipped or unknown files were found
            props.putString(StringDecoder.decode(""), containsSkipped
                    ? StringDecoder.decode("")
                    : StringDecoder.decode(""));

            props.putString(StringDecoder.decode(""), containsUnknown ?
                    StringDecoder.decode("")
                    : StringDecoder.decode(""));

            if (propertyValue.contains(StringDecoder.decode(""))) {

                props.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {

                props.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }

        // This is the live bytes map, not a copy, so keys added later through putBytes are visible
        // in it.
        Map<String, byte[]> bytesMap = PropertyStore.bytesOf(props);

        for (String key : bytesMap.keySet()) {
            byte[] bytes = bytesMap.get(key);

            if (bytes != null && bytes.length != 0) {

                // Byte blobs are checked against the cache like files, with the content id taken
                // from IoUtils.toHex of the bytes on a miss.
                Pair<String, String> resource = saveEntry(context, key, bytes, stackHash);
                if (resource == null) {

                    ZipEntry entry = new ZipEntry(withPrefix(key));

                    zip.putNextEntry(entry);
                    zip.write(bytes);
                    zip.closeEntry();

                } else {

                    props.putString(resource.first, resource.second);
                }
            }
        }

        // adds the serialized properties to the bytes map
        PropertyStore.snapshotOf(props);

        // snapshotOf stores the serialized properties into the live map through putBytes, which is
        // why they can be read back from bytesMap after the call.
        byte[] propertyBytes = bytesMap.get(StringDecoder.decode(""));
        String propsKey = StringDecoder.decode("");

        // entry for the serialized properties
        ZipEntry entry = new ZipEntry(withPrefix(propsKey));

        zip.putNextEntry(entry);
        zip.write(propertyBytes);

        zip.closeEntry();
        zip.flush();
        zip.close();

        // Returns the whole zip together with the serialized properties so callers can use the
        // properties without unzipping.
        return new BytePair(baos.toByteArray(), propertyBytes);
    }

    public File getDir() {return dir;}

    /**
     * Inner class bound to this FileCache; files it writes land in dir and are archived only when
     * includeSelfInReport is true.
     */
    public class FileStore implements Sink{

        @Override
        public void store(String filename, File src) throws IOException {

            // The destination is resolved at call time, so a name such as 'sub/x' places the copy
            // in a subdirectory of dir.
            File parent = dirOf(FileCache.this);

            IoUtils.copyFile(src, new File(parent, filename));
        }

        @Override
        public File fileFor(String filename) {

            return new File(dirOf(FileCache.this), filename);
        }
    }

    /**
     * Inner class holding the report properties; its bytes become separate zip entries, while
     * strings are joined into one serialized entry.
     */
    public class PropertyStore implements PrefsStore {

        /**
         * Binary attachments by name; each non-empty one becomes its own zip entry unless
         * saveEntry finds it cached.
         */
        public Map<String, byte[]> bytes = new HashMap<>();
        /**
         * Insertion order is kept so serialize writes ordinary keys in the order they were first
         * put; putting an existing key again keeps its original position.
         */
        public Map<String, String> strings = new LinkedHashMap<>();

        public static Map<String, byte[]> bytesOf(PropertyStore store) {

            return store.bytesMap();
        }

        public static Map<String, byte[]> snapshotOf(PropertyStore store) {

            return store.snapshot();
        }

        /**
         * putText, putStream and putFile all end here, so the size cap applies to every
         * attachment, including the serialized properties.
         */
        public void putBytes(String contextId, byte[] data) {

            if (data == null) {
                return;
            }

            // The cap is 3000 * 1024 = 3,072,000 bytes; a 3,072,001-byte array is stored as the
            // encoded replacement text instead of being truncated.
            if (data.length > 3000 * 1024) {

                // oversized data is replaced
                String replacement = StringDecoder.decode("");
                data = replacement.getBytes( Charset.forName(StringDecoder.decode("") ) );
            }

            bytes.put(contextId, data);
        }

        /**
         * Encodes the text and hands it to putBytes, so a null text fails here rather than being
         * skipped as putBytes would skip null data.
         */
        @Override
        public void putText(String contextId, String data) {

            byte[] storedData = data.getBytes(Charset.forName(StringDecoder.decode("")));
            putBytes(contextId, storedData);
        }

        /**
         * Reads the whole stream into memory before storing it, so the cap is checked only after
         * everything is read.
         */
        @Override
        public void putStream(String contextId, InputStream contextData) {

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            IoUtils.copy(contextData, bos);
            putBytes(contextId, bos.toByteArray());
        }

        @Override
        public void putFile(String contextId, File contextData) throws FileNotFoundException {
            putStream(contextId, new FileInputStream(contextData));
        }

        /**
         * serialize joins key=value pairs, so key and value characters that would be read as
         * structure are rewritten before storing.
         */
        @Override
        public void putString(String key, String value) {

            if (key == null) {
                return;
            }

            // filter out reserved characters
            if (key.contains(StringDecoder.decode(""))) {

                // Every comma in the key becomes a semicolon.
                key = key.replace(',', ';');
            }

            // filter out reserved characters
            if (key.contains(StringDecoder.decode(""))) {

                // Every '=' in the key becomes '-', so the first '=' in a serialized pair always
                // marks the end of the key.
                key = key.replace('=', '-');
            }

            if (value != null && value.contains(StringDecoder.decode(""))) {

                value = value.replace(',', ';');
            }

            // values of all but two keys are cut to 500 characters
            if ( (!StringDecoder.decode("").equals(key)) && (!StringDecoder.decode("").equals(key))) {

                // For example, a 600-character value under an ordinary key keeps its first 500
                // characters.
                if (value != null && value.length() > 500) {

                    value = value.substring(0, 500);
                }
            }

            // Null values are replaced by a default, so strings never holds null and serialize
            // always has text to write.
            if (value == null) {
                value = StringDecoder.decode("");
            }

            strings.put(key, value);
        }

        /**
         * Writes up to three header values first in a fixed order, then every other key in
         * insertion order, then an optional trailer, and closes the text with '}'.
         */
        public byte[] serialize() {

            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));

            String firstHeader = strings.get( StringDecoder.decode(""));
            if (firstHeader != null) {

                sb.append( StringDecoder.decode("") );
                sb.append(firstHeader);
                sb.append( StringDecoder.decode("") );
            }

            String secondHeader = strings.get(StringDecoder.decode(""));
            if (secondHeader != null) {

                sb.append( StringDecoder.decode("") );
                sb.append(secondHeader);
                sb.append( StringDecoder.decode("") );
            }

            String thirdHeader = strings.get( StringDecoder.decode(""));
            if (thirdHeader != null) {

                sb.append( StringDecoder.decode("") );
                sb.append(thirdHeader);
                sb.append( StringDecoder.decode("") );
            }

            // The skipped keys below are those written before or after this loop, so they do not
            // appear twice.
            Set<String> keys = strings.keySet();
            for (String key : keys) {

                String value = strings.get(key);

                // keys written before or after the loop are skipped
                if (key.equals( StringDecoder.decode("") )) {

                    continue;
                }

                if (key.equals(StringDecoder.decode(""))) {

                    continue;
                }

                if (key.equals(StringDecoder.decode(""))) {

                    continue;
                }

                if (key.equals(StringDecoder.decode(""))) {

                    continue;
                }

                sb.append(key);
                sb.append('=');
                sb.append(value);
                // Removes one trailing newline from the value, so a value ending in two newlines
                // keeps one.
                if (sb.charAt(sb.length()-1) == '\n') {

                    sb.deleteCharAt(sb.length()-1);
                }

                // The separator depends on value length: values of 15 or more characters get the
                // second separator and shorter ones the first.
                String sep = StringDecoder.decode("");
                if (value != null && value.length() >= 15 ) {

                    sep = StringDecoder.decode("");
                }

                sb.append(sep);
            }

            // The trailer is written last and followed by a newline, which the stripping loop
            // below then removes before the closing brace.
            String trailer = strings.get(StringDecoder.decode(""));
            if (trailer != null) {

                sb.append( StringDecoder.decode("") );
                sb.append(trailer);

                sb.append( "\n");
            }

            // strip trailing separators and line breaks
            int c = sb.length()-1;
            while (c > 0 && sb.charAt(c) == ',' || sb.charAt(c) == '\n') {
                sb.deleteCharAt(c);
                c--;
            }

            // terminate the string
            sb.append('}');
            String val = sb.toString();

            return val.getBytes(Charset.forName(StringDecoder.decode("")));
        }

        public final Map<String, byte[]> bytesMap () {

            return bytes;
        }

        /**
         * Holds the lock so copying and serializing see one consistent state when other calls also
         * lock this store.
         */
        public final Map<String, byte[]> snapshot() {

            synchronized (this) {

                // The returned map is a copy of bytes plus the serialized properties; callers
                // changing it do not affect the store.
                Map<String, byte[]> bytesMap = new HashMap<>(bytes);
                byte[] serialized = serialize();

                bytesMap.put(StringDecoder.decode(""), serialized);
                // The serialized properties are also put into the live map, and through putBytes
                // they are subject to the size cap.
                putBytes(StringDecoder.decode(""), serialized);
                return bytesMap;
            }
        }

        public String getString(String key) {

            return strings.get(key);
        }

        @Override
        public byte[] getBytes(String key) {

            return bytes.get(key);
        }

    }

    /**
     * Static helpers that keep a separate SharedPreferences file per name prefix and look up
     * cached values by stack hash, content id or both.
     */
    public static class CacheUtils {

        // 30 days
        public static long MAX_AGE_MS = 60 * 60 * 24 * 30 * 1000L;

        /**
         * One preferences file per prefix, so store and readValue for the same prefix always open
         * the same file.
         */
        public static String prefsName(String fname) {

            return StringDecoder.decode("") + fname;
        }

        /**
         * IoUtils.toHex of the raw bytes serves as the content id for byte blobs.
         */
        public static String hashBytes(byte[] bytes) {
            return IoUtils.toHex(bytes);
        }

        public static String fileHash(File file) {

            return IoUtils.hashFile(file);
        }

        /**
         * Frame 1 is never included: a 2-frame trace uses frame 0 only, a 3-frame trace uses
         * frames 0 and 2, and a 4-frame or longer trace uses frames 0, 2 and 3.
         */
        public static String stackHash(Throwable throwable) {

            if (null == throwable) {
                return null;
            }

            StackTraceElement[] trace = throwable.getStackTrace();

            // hashes frames 0, 2 and 3 where present; an empty stack gives null
            if (trace.length == 0) {
                return null;
            }

            StringBuilder sb = new StringBuilder(frameText(trace[0]));
            if (trace.length >= 3) {

                sb.append(frameText(trace[2]));
            }

            if (trace.length >= 4) {

                sb.append(frameText(trace[3]));
            }

            return IoUtils.hashString(sb.toString());
        }

        /**
         * Describes one frame by class and method name, then a native marker, the file name or a
         * fallback marker; line numbers are not included, so the same frame gives the same text
         * when line numbers change.
         */
        public static String frameText(StackTraceElement trace) {

            StringBuilder sb = new StringBuilder();
            sb.append(trace.getClassName()).append(StringDecoder.decode("")).append(trace.getMethodName());

            if (trace.isNativeMethod()) {

                sb.append(StringDecoder.decode(""));
            } else if (trace.getFileName() != null) {

                sb.append(StringDecoder.decode("")).append(trace.getFileName())
                        .append(StringDecoder.decode(""));
            } else {

                sb.append(StringDecoder.decode(""));
            }

            return sb.toString();
        }


        /**
         * Values shorter than 15 characters or with unparsable digits give 0, which readValue
         * treats as stale.
         */
        public static long timestampOf(String value) {

            try {

                if (value != null && value.length() >= 15) {

                    int suffixPos = value.lastIndexOf('_');
                    // The digits run from after the last '_'; if the suffix test passes, the last
                    // 4 characters are dropped too.
                    String digits = value.endsWith(StringDecoder.decode(""))
                            ? value.substring(suffixPos + 1, value.length() - 4)
                            : value.substring(suffixPos+1);

                    // The digits are taken as seconds: when the suffix test fails,
                    // 'log_12345678901' gives 12,345,678,901 * 1000 = 12,345,678,901,000 ms.
                    return (Long.parseLong(digits)) * 1000;
                }
                return 0;
            } catch (NumberFormatException | IndexOutOfBoundsException e) {

                return 0;
            }
        }

        public static String load(Context c, String identifier, String stackHash, String contentHash,
                            ReportMode requestedMode) {

            return readValue(c, identifier, stackHash, contentHash, requestedMode);
        }

        /**
         * Queries up to two preference keys chosen by mode and returns the first value that is not
         * older than MAX_AGE_MS, deleting stale values as they are found.
         */
        @SuppressLint("ApplySharedPref")
        public static String readValue(Context c, String prefix, String key,
                                        String alternateKey,
                                        ReportMode requestMode) {

            if (requestMode == null) {

                return null;
            }

            SharedPreferences prefs = c.getSharedPreferences(prefsName(prefix), Context.MODE_PRIVATE);

            // ensure a value exists and its not too old
            long minDate = System.currentTimeMillis() - MAX_AGE_MS;

            // which key do we want to query?
            String primaryKey = null;
            String secondaryKey =  null;

            // COMBINED concatenates the two keys, for example 'ab' + 'cd' gives 'abcd', matching
            // the key that store builds for COMBINED.
            switch (requestMode) {

                case PRIMARY:
                    primaryKey = key;
                    break;

                case BOTH:

                    primaryKey = key;
                    secondaryKey = alternateKey;
                    break;

                case SECONDARY:

                    primaryKey = alternateKey;
                    break;

                case COMBINED:

                    primaryKey = key + alternateKey;
                    break;

            }

            // Only BOTH sets a second key; null entries are skipped, so the other modes query one
            // key.
            String[] keys = new String[] { primaryKey, secondaryKey };

            String value = null;
            for (String identifier : keys) {

                if (identifier != null) {

                    value = prefs.getString(identifier, null);

                    if (value != null) {

                        // do not allow stale values to exist in the store
                        if (timestampOf(value) <= minDate) {
                            // commit writes synchronously; after removing a stale value the loop
                            // goes on, so BOTH can still return a fresh value under the second
                            // key.
                            prefs.edit().remove(identifier).commit();

                        } else {

                            // early return: this value is acceptable
                            return value;
                        }
                    }
                }
            }

            return null;
        }

        /**
         * Writes contents under the keys that readValue derives for the same mode, first resetting
         * the file if the app version or the cache schema version does not match.
         */
        @SuppressLint("ApplySharedPref")
        public static void store(Context c, String prefix, String key, String alternateKey,
                          ReportMode requestMode, String contents) {

            if (requestMode == null) {

                return;
            }

            switch (requestMode) {

                case PRIMARY:

                    // Empty keys become null so that nothing is stored under an empty name.
                    key = (TextUtils.isEmpty(key)) ? null : key;
                    alternateKey = null;
                    break;

                case BOTH:

                    alternateKey = TextUtils.isEmpty(alternateKey) ? null : alternateKey;
                    key = TextUtils.isEmpty(key) ? null : key;

                    break;

                case SECONDARY:

                    // SECONDARY stores under the content id only, in the slot readValue queries as
                    // its primary key for this mode.
                    key = (TextUtils.isEmpty(alternateKey)) ? null : alternateKey;
                    alternateKey = null;
                    break;

                case COMBINED:
                     // COMBINED needs both parts; if either is empty, nothing is stored.
                     key = (TextUtils.isEmpty(alternateKey) || TextUtils.isEmpty(key))
                             ? null : key + alternateKey;
                    alternateKey = null;
                    break;

                default:

                    // the value will not be cached
                    key = null;
                    alternateKey = null;
                    break;
            }

            SharedPreferences prefs = c.getSharedPreferences(prefsName(prefix), Context.MODE_PRIVATE);

            SharedPreferences.Editor edit = prefs.edit();

            // reset the cache when the application version changes
            final int versionCode = IoUtils.versionCode(c);
            // The default of -1 differs from any real version code, so the first store into a file
            // clears it and records the current code.
            int currentCode = prefs.getInt(StringDecoder.decode(""), -1);
            if (currentCode != versionCode) {

                // Editor.clear is applied before the puts at commit regardless of call order, so
                // the version value and contents put in this editor survive the clear.
                edit.clear();
                edit.putInt(StringDecoder.decode(""), versionCode);
            }

            // also add a key for the cache schema version
            int crashCacheVersion = prefs.getInt(StringDecoder.decode("")
                    , 1);
            // A missing schema value reads as 1 and causes no clear; only a stored value other
            // than 1 resets the file.
            if (crashCacheVersion != 1) {

                edit.clear();
                edit.putInt(StringDecoder.decode(""), 1);
            }

            if (key != null) {

                edit.putString(key, contents);
            }

            if (alternateKey != null) {

                edit.putString(alternateKey, contents);
            }
            // A single synchronous commit applies the clear, the version values and the contents
            // together.
            edit.commit();
        }

    }
}
