package app.cache3;

import android.content.Context;

import java.io.File;

import app.crash.util.StringDecoder;

/** Makes the context a crash is recorded into. */
public class AppConfig {

    /** Parts go to a new folder of their own; the cache itself is kept in a file named by the second. */
    public static FileCache create(Context context, Throwable throwable) {
        File target = new File(CacheDirs.getFilesSubDir(context, true),
                System.currentTimeMillis() / 1000 + StringDecoder.decode(""));
        return new FileCache(CacheDirs.createUniqueDir(context), target, throwable);
    }
}
