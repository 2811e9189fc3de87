package app.cache3;

import android.content.Context;

import java.io.File;

import app.crash.util.StringDecoder;

/** Makes the context a crash is recorded into. */
public class AppConfig {

    /** Parts go to a folder of their own under the files dir; the cache itself is kept in the private crash folder. */
    public static FileCache create(Context context, Throwable throwable) {
        long now = System.currentTimeMillis();
        File dir = new File(new File(context.getFilesDir(), StringDecoder.decode("")), String.valueOf(now));
        File target = new File(context.getDir(StringDecoder.decode(""), 0), now / 1000 + StringDecoder.decode(""));
        return new FileCache(dir, target, throwable);
    }
}
