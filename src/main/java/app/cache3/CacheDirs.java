package app.cache3;

import android.content.Context;

import app.core.IoUtils;
import app.crash.util.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Utilities for managing cache directory structures. */
public class CacheDirs {

    /** Returns a timestamp-named file in a cache subdirectory, creating the subdirectory if needed. */
    public static File createTimestampFile(Context context) {
        long timestamp = System.currentTimeMillis();

        File root = getCacheRoot(context);
        File tsDir = new File(root, StringDecoder.decode(""));

        if(!tsDir.exists()) {
            tsDir.mkdirs();
        }

        File tsFile = new File(tsDir, String.valueOf(timestamp));
        return tsFile;
    }

    /** Clears all cache directories. */
    public static void clearAllDirs(Context context) {
        // External storage directory
        File extDir = context.getExternalFilesDir(null);
        if(extDir != null) {
            File extSubDir = new File(extDir, StringDecoder.decode(""));

            if(extSubDir.exists()) {
                try {
                    IoUtils.deleteRecursively(extSubDir);
                } catch(IOException e) {
                    // Deletion failure - continue to other directories
                }
            }
        }

        // Internal storage subdirectory
        File filesSubDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if(filesSubDir.exists()) {
            try {
                IoUtils.deleteRecursively(filesSubDir);
            } catch(IOException e) {
            }
        }

        // Second internal storage subdirectory
        File otherFilesSubDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if(otherFilesSubDir.exists()) {
            try {
                IoUtils.deleteRecursively(otherFilesSubDir);
            } catch(IOException e) {
            }
        }

        // Private app directory - recreate after clearing
        File privateDir = context.getDir(StringDecoder.decode(""), 0);
        if(privateDir.exists()) {
            try {
                IoUtils.deleteRecursively(privateDir);
                getPrivateDir(context);
            } catch(IOException e) {
            }
        }
    }

    /** Gets private app directory, creating if necessary. */
    public static File getPrivateDir(Context context) {
        File dir = context.getDir(StringDecoder.decode(""), 0);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Creates a unique directory based on current timestamp. */
    public static File createUniqueDir(Context context) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        File root = getCacheRoot(context);
        File dir = new File(root, timestamp);

        if(!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /** Gets internal files root directory. */
    public static File getFilesRoot(Context context) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if(!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /** Returns a file in the files root named after the source file plus a suffix. */
    public static File getRootFile(Context context, File sourceFile) {
        String name = sourceFile.getName();
        File dir = getFilesRoot(context);
        return new File(dir, name + StringDecoder.decode(""));
    }

    /** Gets a files subdirectory, optionally creating. */
    public static File getFilesSubDir(Context context, boolean createIfMissing) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if(createIfMissing && !dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /** Gets cache root directory. */
    public static File getCacheRoot(Context context) {
        return getFilesRoot(context);
    }

    /** Cleans up old non-cache files. */
    public static void cleanupOldFiles(Context context) {
        List<File> oldFiles = CacheManager.listNonCacheFiles(context);
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        long now = System.currentTimeMillis();

        for(File f : oldFiles) {
            long age = now - f.lastModified();
            boolean isExpired = age > TimeUnit.MINUTES.toMillis(10L);

            if(isExpired) {
                try {
                    IoUtils.deleteRecursively(f);
                } catch(IOException e) {
                    // Cleanup failure - continue
                }
            }
        }
    }

    /** Cleans up files older than configured timestamp. */
    public static void cleanupByTimestamp(Context context) {
        long cleanupTime = AppConfig2.getCleanupTimeMillis(context);
        if(cleanupTime <= 0L) {
            return;
        }

        File localFilesDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        File privateDir = context.getDir(StringDecoder.decode(""), 0);

        if(cleanupTime > System.currentTimeMillis()) {
            // Cleanup time lies in the future: remove both directories entirely
            try {
                IoUtils.deleteRecursively(localFilesDir);
            } catch(IOException e) {
            }

            try {
                IoUtils.deleteRecursively(privateDir);
            } catch(IOException e) {
            }
        } else {
            // Age-based cleanup
            if(localFilesDir.exists()) {
                File[] files = localFilesDir.listFiles();
                if(files != null) {
                    for(File f : files) {
                        if(f.getName().endsWith(StringDecoder.decode(""))) {
                            String baseName = IoUtils.getBaseName(f.getName());
                            long fileTs = CacheManager.parseTimestamp(baseName);

                            if(fileTs < cleanupTime) {
                                try {
                                    IoUtils.deleteRecursively(f);
                                } catch(IOException e) {
                                }
                            }
                        }
                    }
                }
            }

            // Clean private app directory (timestamps in seconds)
            if(privateDir.exists()) {
                File[] files = privateDir.listFiles();
                if(files != null) {
                    for(File f : files) {
                        if(f.getName().endsWith(StringDecoder.decode(""))) {
                            String baseName = IoUtils.getBaseName(f.getName());
                            long fileTs = CacheManager.parseTimestamp(baseName);

                            if(fileTs * 1000L < cleanupTime) {
                                try {
                                    IoUtils.deleteRecursively(f);
                                } catch(IOException e) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
