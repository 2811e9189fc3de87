/*
 * When a crash is handled, stores every file from a subdirectory of the app's external cache in
 * the crash sink, adding a name prefix where missing. Before listing, it calls a static String
 * method found by reflection with a decoded argument. If the directory is missing or cannot be
 * listed, nothing is stored.
 */
package app.crash.info;

import android.content.Context;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

import java.io.File;
import java.lang.reflect.Method;

public class CrashLogSender extends CrashHandler {

    public final Context appContext;

    public CrashLogSender(Context context) {
        this.appContext = context;
    }

    @Override
    public void handle(CrashContext context, Thread thread, Throwable ex) {
        File dir = new File(appContext.getExternalCacheDir().getPath() + StringDecoder.decode(""));
        if (!dir.exists()) {
            return;
        }

        // Runs only after the existence check, so the reflective call is never made when the
        // directory is absent.
        invokeStaticMethod(StringDecoder.decode(""));

        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                String name = file.getName();
                if (!name.startsWith(StringDecoder.decode(""))) {
                    name = StringDecoder.decode("") + name;
                }
                context.getSink().store(name, file);
                // Set once per stored file; a failure in store skips it and moves on to the next
                // file.
                context.setReportMode(StringDecoder.decode(""), CrashContext.ReportMode.DEFAULT);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Looks up the class and a public method taking one String, then invokes it with a null
     * receiver, so the method must be static. Any Exception from the lookup or the call is
     * swallowed, and handle continues either way.
     */
    public final void invokeStaticMethod(String argument) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""), String.class);
            method.setAccessible(true);
            method.invoke(null, argument);
        } catch (Exception e) {
            // ignored
        }
    }
}
