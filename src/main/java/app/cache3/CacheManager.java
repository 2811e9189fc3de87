package app.cache3;

import android.content.Context;

import app.core.IoUtils;
import app.dialog.PatchInfo;
import app.crash.util.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** Handles cache file operations and filtering logic. */
public class CacheManager {

    /** Maximum number of cache files to retain. Oldest are deleted if exceeded. */
    public static int MAX_COUNT = 10;

    /** Cache retention duration in milliseconds. Default: 5 days. */
    public static long MAX_AGE_MS = 432000000L;

    /** Comparator for timestamp-based file ordering. */
    public static Comparator<File> FILE_COMPARATOR = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return compareFiles(a, b);
        }

        public int compareFiles(File a, File b) {
            long tsA = CacheManager.parseTimestamp(IoUtils.getBaseName(a.getName()));
            long tsB = CacheManager.parseTimestamp(IoUtils.getBaseName(b.getName()));
            return Long.compare(tsA, tsB);
        }
    };

    /** Returns all cache files sorted chronologically. */
    public static List<File> listCacheFiles(Context context) {
        List result = new ArrayList();

        File privateDir = CacheDirs.getPrivateDir(context);
        if(privateDir.exists() && privateDir.isDirectory()) {
            File[] files = privateDir.listFiles();
            if(files != null) {
                for(File f : files) {
                    if(f.isFile() && f.getName().endsWith(StringDecoder.decode(""))) {
                        result.add(f);
                    }
                }
            }
        }

        Collections.sort(result, FILE_COMPARATOR);
        return result;
    }

    /** Cleans cache using millisecond timestamp comparison. */
    public static void cleanByNameTimestamp(Context context) {
        List<File> files = listFilesInCacheDir(context);
        long threshold = System.currentTimeMillis() - MAX_AGE_MS;

        for(File f : files) {
            long fileTs = parseTimestamp(IoUtils.getBaseName(f.getName()));
            if(fileTs < threshold) {
                f.delete();
            }
        }

        files = listFilesInCacheDir(context);
        int excess = files.size() + 1 - MAX_COUNT;

        for(int i = 0; i < excess; i++) {
            files.get(i).delete();
        }
    }

    /** Cleans cache using seconds-based timestamp comparison. */
    public static void cleanByNameSeconds(Context context) {
        List<File> files = listCacheFiles(context);
        long threshold = System.currentTimeMillis() - MAX_AGE_MS;

        for(File f : files) {
            try {
                long fileTs = Long.parseLong(IoUtils.getBaseName(f.getName())) * 1000L;
                if(fileTs < threshold) {
                    f.delete();
                }
            } catch(NumberFormatException e) {
                f.delete();
            }
        }

        files = listCacheFiles(context);
        int excess = files.size() + 1 - MAX_COUNT;

        for(int i = 0; i < excess; i++) {
            files.get(i).delete();
        }
    }

    /** Lists cache files in root files directory. */
    public static List<File> listFilesInCacheDir(Context context) {
        List result = new ArrayList();

        File cacheRoot = CacheDirs.getFilesRoot(context);
        File[] files = cacheRoot.listFiles();

        if(files != null) {
            for(File f : files) {
                if(f.isFile() && f.getName().endsWith(StringDecoder.decode(""))) {
                    result.add(f);
                }
            }
        }

        Collections.sort(result, FILE_COMPARATOR);
        return result;
    }

    /** Lists non-cache files in root files directory. */
    public static List<File> listNonCacheFiles(Context context) {
        List<File> result = new ArrayList<>();

        File cacheRoot = CacheDirs.getFilesRoot(context);
        File[] files = cacheRoot.listFiles();

        if(files != null) {
            for(File f : files) {
                if(!f.isFile() || !f.getName().endsWith(StringDecoder.decode(""))) {
                    result.add(f);
                }
            }
        }
        return result;
    }

    /** Removes non-cache files and the files subdirectory. */
    public static void clearStaleFiles(Context context) {
        for(File f : listNonCacheFiles(context)) {
            try {
                IoUtils.deleteRecursively(f);
            } catch(IOException e) {
            }
        }

        File subDir = CacheDirs.getFilesSubDir(context, false);
        if(!subDir.exists()) {
            return;
        }

        try {
            IoUtils.deleteRecursively(subDir);
        } catch(IOException | IllegalArgumentException e) {
        }
    }

    /** Parses timestamp from filename. */
    public static long parseTimestamp(String filename) {
        long ts = 0L;
        if(filename == null || filename.length() < 5) {
            return ts;
        }

        try {
            int underscoreIdx = filename.lastIndexOf(95);
            boolean hasExtension = filename.endsWith(StringDecoder.decode(""));

            String tsPart;
            if(hasExtension) {
                tsPart = filename.substring(underscoreIdx + 1, filename.length() - 4);
            } else {
                tsPart = filename.substring(underscoreIdx + 1);
            }

            ts = Long.parseLong(tsPart);
        } catch(NumberFormatException | IndexOutOfBoundsException e) {
        }

        return ts;
    }

    /** Creates iterator for cache files with processing. */
    public static Iterator<BytePair> createIterator(Context context, PatchInfo patchInfo) {
        List<File> files = listCacheFiles(context);
        return new CacheFileIterator(files, context, patchInfo);
    }

    /** Writes the cache's content to the target file. */
    public static void saveCacheToFile(Context context, FileCache cache, File target) {
        if(cache == null) {
            return;
        }

        if(target.exists()) {
            target.delete();
        }

        try {
            IoUtils.writeFile(cache.archive(context).content, target);
        } catch(IOException e) {
        }
    }
}
