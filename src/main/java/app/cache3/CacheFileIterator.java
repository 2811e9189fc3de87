package app.cache3;

import android.content.Context;

import app.core.IoUtils;
import app.dialog.PatchInfo;
import app.crash.util.StringDecoder;
import report.crash.info.checks.AppConfigCollector;
import report.crash.info.checks.BaseTaskChecker;
import app.crash.info.CrashLogProcessor;
import app.crash.info.LogcatCollector;

import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

/** Iterates over cache files with automatic processing. */
public class CacheFileIterator implements Iterator {

    public final List files;
    public AppConfigCollector appConfig;
    public BaseTaskChecker baseChecker;
    public final Context context;
    public File currentFile;
    public Iterator<File> fileIterator;
    public CrashLogProcessor logProcessor;
    public LogcatCollector logcatCollector;
    public final PatchInfo patchInfo;

    public CacheFileIterator(List files, Context context, PatchInfo patchInfo) {
        this.files = files;
        this.context = context;
        this.patchInfo = patchInfo;

        this.fileIterator = this.files.iterator();
        this.baseChecker = new BaseTaskChecker(this.context, new CacheFileInfo(this));
        this.appConfig = new AppConfigCollector();
        this.logProcessor = new CrashLogProcessor(this.context);
        this.logcatCollector = new LogcatCollector();
    }

    /** Checks if file list contains more entries. */
    @Override
    public boolean hasNext() {
        return this.fileIterator.hasNext();
    }

    /** Retrieves and processes next file entry. */
    @Override
    public Object next() {
        return this.nextInfo();
    }

    /** Removes current file from cache. */
    @Override
    public void remove() {
        this.currentFile.delete();
    }

    /** Advances to next file and creates info. */
    public BytePair nextInfo() {
        this.currentFile = this.fileIterator.next();
        return this.createInfo(this.currentFile);
    }

    /** Builds AppInfoProvider from file content with processing. */
    public final BytePair createInfo(File file) {
        String content = IoUtils.readFile(file);
        if(content != null && content.length() != 0) {
            FileCache cache = AppConfig.create(this.context, null);
            Throwable error = new Throwable() {
                @Override
                public void printStackTrace(PrintWriter out) {
                    out.write(content);
                    out.write(StringDecoder.decode("aEteEgQeFT0MAh9SBwIRGhQEVAYAAhYtGUteeA=="));
                }
            };

            try {
                this.baseChecker.handle(cache, null, error);
            } catch(Throwable ignore) {
            }

            try {
                this.appConfig.handle(cache, null, error);
            } catch(Throwable ignore) {
            }

            try {
                this.logProcessor.handle(cache, null, error);
            } catch(Throwable ignore) {
            }

            try {
                this.logcatCollector.handle(cache, null, error);
            } catch(Throwable ignore) {
            }

            try {
                return cache.archive(this.context);
            } catch(Throwable ignore) {
                return null;
            }
        } else {
            return null;
        }
    }
}
