package app.crash;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import app.cache3.AppConfig;
import app.cache3.CacheDirs;
import app.cache3.CacheManager;
import app.core.IoUtils;
import app.cache3.FileCache;
import app.crash.info.ActivityTracker;
import app.crash.info.ActivityTracker2;
import app.crash.info.ConfigurationDumper;
import app.crash.info.CrashLogProcessor;
import app.crash.info.LogcatCollector;
import app.crash.info.MemoryDumper;
import app.crash.info.StorageInfoCollector;
import app.crash.util.StringDecoder;

/**
 * One part of the crash reporting: records what it knows of a crash into the crash's context.
 */
public abstract class CrashHandler {

    public enum HandleResult { HANDLED, UNHANDLED }

    public abstract void handle(CrashContext context, Thread thread, Throwable ex);

    /** HANDLED: the crash is this part's own and is neither recorded nor passed on. */
    public HandleResult onCrash(Thread thread, Throwable ex) {
        return HandleResult.UNHANDLED;
    }

    public void dismiss() {
    }

    /** Makes the app's collectors the handler of uncaught exceptions; an earlier install is replaced. */
    public static Reporter install(Application app) {
        CrashHandler[] handlers = {new ActivityTracker(app), new ActivityTracker2(app), new ConfigurationDumper(app),
                new StorageInfoCollector(), new MemoryDumper(), new LogcatCollector(), new CrashLogProcessor(app)};
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof Reporter) {
            previous = ((Reporter) previous).previous;
        }
        Reporter reporter = new Reporter(app, handlers, previous);
        Thread.setDefaultUncaughtExceptionHandler(reporter);
        return reporter;
    }

    /**
     * The app's uncaught-exception and ANR handler: each crash is recorded into a FileCache, kept at its
     * target file, and its stack trace is stored in the private crash folder, from which reports are packed.
     */
    public static final class Reporter implements Thread.UncaughtExceptionHandler, BaseTaskChecker {
        public final Context context;
        public final CrashHandler[] handlers;
        public final Thread.UncaughtExceptionHandler previous;

        public Reporter(Context context, CrashHandler[] handlers, Thread.UncaughtExceptionHandler previous) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.handlers = handlers;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            if (record(thread, ex) != null) {
                for (CrashHandler handler : handlers) {
                    handler.dismiss();
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }

        @Override
        public void onAnr(Throwable anr) {
            record(context.getMainLooper().getThread(), anr);
        }

        /** Collects and stores the crash (the folder keeps the newest crashes of the last 5 days); null when a part handled it. */
        public FileCache record(Thread thread, Throwable ex) {
            for (CrashHandler handler : handlers) {
                if (handler.onCrash(thread, ex) == HandleResult.HANDLED) {
                    return null;
                }
            }
            FileCache cache = AppConfig.create(context, ex);
            for (CrashHandler handler : handlers) {
                try {
                    handler.handle(cache, thread, ex);
                } catch (Throwable ignored) {
                }
            }
            Parcel parcel = Parcel.obtain();
            cache.writeToParcel(parcel, 0);
            parcel.recycle();
            CacheManager.cleanByNameSeconds(context);
            StringWriter text = new StringWriter();
            ex.printStackTrace(new PrintWriter(text));
            try {
                IoUtils.writeFile(text.toString().getBytes(StandardCharsets.UTF_8), new File(CacheDirs.getPrivateDir(context),
                        System.currentTimeMillis() / 1000 + StringDecoder.decode("")));
            } catch (IOException ignored) {
            }
            return cache;
        }
    }
}
