package app.cache3;

import app.crash.util.StringDecoder;
import report.crash.info.checks.BaseTaskChecker.InfoItem;

import java.io.File;

/** Implementation of BaseTaskChecker.InfoItem using cache metadata. */
public class CacheFileInfo implements InfoItem {

    private final CacheFileIterator iterator;

    public CacheFileInfo(CacheFileIterator iterator) {
        this.iterator = iterator;
    }

    /** Returns patch name. */
    @Override
    public String getName() {
        return this.iterator.patchInfo.name;
    }

    /** Returns version string. */
    @Override
    public String getVersion() {
        return this.iterator.patchInfo.version;
    }

    /** Returns the current file name cut at the last occurrence of the separator, if present. */
    @Override
    public String getFileName() {
        File currentFile = this.iterator.currentFile;
        String filename = currentFile.getName();
        int extIdx = filename.lastIndexOf(StringDecoder.decode("TA=="));
        return extIdx > 0 ? filename.substring(0, extIdx) : filename;
    }

    /** Returns build ID from patch metadata. */
    @Override
    public String getBuildId() {
        return this.iterator.patchInfo.buildId;
    }
}
