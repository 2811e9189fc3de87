/*
 * Keeps serialized TLS session bytes per process, host, selected address and port, in a
 * size-bounded memory LRU backed by one file per key in the shared cache directory. Reads go
 * through getSessionBytes and loadSession, which check memory first and then the file, deleting
 * files older than a day. Writes go through putSessionAsync onto a single background thread, where
 * storeSession updates memory, prunes the directory below the file cap and rewrites the file only
 * when its contents differ. Keys need AddressCache to have selected an address for the host first;
 * without one, nothing is read or stored.
 */
package ssl.session.cache;

import android.text.TextUtils;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSession;

import app.http.signing.HexDigest;
import app.device.util.ProcessNameResolver;
import app.device.util.IoUtils;

import app.crash.util.StringDecoder;

public class SessionCache {
    /**
     * A single thread, so stores run one at a time in submission order and never race each other
     * on the same file.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoder.decode(""));
        }
    });
    /**
     * Bounded at 8 MiB of session data, because sizeOf counts array length rather than entries.
     */
    public static LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(8388608) {
        @Override
        public int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    public static byte[] getSessionBytes(String peerHost, int peerPort) {
        // While caching is disabled, callers see the same null as a miss.
        if (CacheUtils.isDisabled()) {
            return null;
        }
        return loadSession(peerHost, peerPort);
    }


    public static void putSessionAsync(SSLSession session, byte[] sessionBytes) {
        session.getPeerHost();
        if (CacheUtils.isDisabled()) {
            return;
        }
        // File work happens later on the executor thread, so the caller is not blocked by disk
        // I/O.
        executor.submit(new SessionPutTask(session, sessionBytes));
    }

    public static byte[] loadSession(String host, int port) {
        String key = buildKey(host, port);
        if (key == null) {
            return null;
        }
        byte[] cached = memoryCache.get(key);
        // A memory hit skips the freshness check, so an entry can outlive the one-day file limit
        // while it stays in the LRU.
        if (cached != null) {
            return cached;
        }
        File cacheFile = CacheUtils.getCacheFile(key);
        if (cacheFile != null && cacheFile.exists()) {
            if (!isFresh(cacheFile)) {
                // A stale file is deleted and the lookup falls through to null.
                cacheFile.delete();
            } else {
                byte[] sessionBytes = readFile(cacheFile);
                // A failed read returns null and leaves the memory cache unchanged.
                if (sessionBytes != null) {
                    memoryCache.put(key, sessionBytes);
                }
                return sessionBytes;
            }
        }
        return null;
    }

    public static boolean isFresh(File f) {
        long time = f.lastModified();
        // 86400000 ms is 24 hours, so a file last modified 25 hours ago counts as stale.
        return System.currentTimeMillis() - time < 86400000L;
    }

    public static void storeSession(SSLSession session, byte[] sessionBytes) {
        String key = buildKey(session.getPeerHost(), session.getPeerPort());
        if (key == null) {
            return;
        }
        // Memory is updated before any file work, so loadSession sees the new bytes even if the
        // write below fails.
        memoryCache.put(key, sessionBytes);

        File[] cacheFiles = CacheUtils.getCacheDir().listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // Only names passing the decoded filter count toward the cap; AddressCache
                        // files share this directory.
                        return name.contains(StringDecoder.decode(""));
                    }
                });
        if (cacheFiles != null) {
            int maxCount = CacheUtils.getMaxFileCount();
            // Pruning starts only at 50 or more files, and first removes every file older than a
            // day.
            if (cacheFiles.length >= maxCount) {
                List<File> staleFiles = new ArrayList<>(Arrays.asList(cacheFiles));
                Iterator<File> it = staleFiles.iterator();
                while (it.hasNext()) {
                    File staleFile = it.next();
                    if (!isFresh(staleFile)) {
                        staleFile.delete();
                        it.remove();
                    }
                }
                if (staleFiles.size() >= maxCount) {
                    // Oldest files first, so the loop below removes them.
                    Collections.sort(staleFiles, new Comparator<File>() {
                                @Override
                                public int compare(File f1, File f2) {
                                    return compareByModified(f1, f2);
                                }

                                private int compareByModified(File f1, File f2) {
                                    long m1 = f1.lastModified();
                                    long m2 = f2.lastModified();
                                    if (m1 == m2) {
                                        return 0;
                                    }
                                    if (m1 <= m2) {
                                        return -1;
                                    }
                                    return 1;
                                }
                            });
                    for (File f : staleFiles) {
                    }
                    // Deletes the oldest until one slot below the cap is left for the file written
                    // below; with 53 fresh files, 4 are removed and 49 remain.
                    while (staleFiles.size() >= maxCount) {
                        staleFiles.remove(0).delete();
                    }
                }
            }
        }
        File cacheFile = CacheUtils.getCacheFile(key);
        if (cacheFile == null) {
            return;
        }
        // The decoded default stands in for the hex of old contents when no previous file could be
        // read.
        String fastHex = StringDecoder.decode("");
        byte[] oldData = null;
        boolean shouldCompare = cacheFile.exists();
        if (shouldCompare) {
            oldData = readFile(cacheFile);
        }
        if (oldData != null) {
            fastHex = HexDigest.toHex(oldData);
        }
        // Skip the write when the stored session is unchanged.
        if (TextUtils.equals(HexDigest.toHex(sessionBytes), fastHex)) {
            return;
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(cacheFile);
            outputStream.write(sessionBytes);
            // Closing here surfaces write errors to the catch; the finally close is then a quiet
            // no-op.
            outputStream.close();
        } catch (IOException e) {
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }

    public static String buildKey(String host, int port) {
        StringBuilder builder = new StringBuilder();
        // The key reads checksum(process)_checksum(host)_checksum(address)_checksum(port), each a
        // decimal CRC32, so a new selected address for the same host gives a different file.
        builder.append(CacheUtils.checksum(ProcessNameResolver.getProcessName().getBytes())).append('_')
                .append(CacheUtils.checksum(host.getBytes())).append('_');
        String cachedAddress = AddressCache.getCachedAddress(host);
        // No address recorded for this exact host string gives null, which loadSession treats as a
        // miss and storeSession as nothing to store.
        if (cachedAddress == null) {
            return null;
        }
        return builder.append(CacheUtils.checksum(cachedAddress.getBytes())).append('_')
                .append(CacheUtils.checksum(String.valueOf(port).getBytes())).toString();
    }

    public static byte[] readFile(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int len = fis.read(buffer);
                // A read of zero or fewer bytes ends the loop and returns everything collected so
                // far.
                if (len > 0) {
                    bos.write(buffer, 0, len);
                } else {
                    byte[] byteArray = bos.toByteArray();
                    return byteArray;
                }
            }
        } catch (IOException e) {
            // Any I/O error gives null rather than partial data.
            return null;
        } finally {
            IoUtils.closeQuietly(fis);
        }
    }

    public static void putSession(SSLSession session, byte[] sessionData) {
        storeSession(session, sessionData);
    }

    /**
     * Holds the session and its bytes until the executor runs the task; run simply hands both to
     * putSession.
     */
    public static class SessionPutTask implements Runnable {
        public final byte[] bytes;
        public final SSLSession session;

        public SessionPutTask(SSLSession session, byte[] bytes) {
            this.session = session;
            this.bytes = bytes;
        }

        @Override
        public void run() {
            SessionCache.putSession(this.session, this.bytes);
        }
    }
}
