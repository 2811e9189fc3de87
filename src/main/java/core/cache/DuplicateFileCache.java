package core.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.duplicate.DuplicateScanner;
import app.scan.core.TypedScanResult;
import app.util.CollectionHelper;

/**
 * The duplicate-file result the engine (app.duplicate.DuplicateScanner) keeps for the configured
 * interval, seen as a cache: read it, prune groups left with one file, refill its path keys.
 */
public final class DuplicateFileCache {
    public static final DuplicateFileCache INSTANCE = new DuplicateFileCache();

    /** Bytes of the files in the cached result, as counted by the last scanPaths. */
    public long size;

    /** The cached result, or null once it expired or was never built. */
    public ScanConfig getConfig() {
        return DuplicateScanner.INSTANCE.getCachedConfig();
    }

    /** Drops the groups that no longer hold two files or more. */
    public void init(ScanConfig config) {
        DuplicateScanner.INSTANCE.removeSingles(config);
    }

    /** Builds (and caches) the result from the duplicate candidates of a scan. */
    public ScanConfig create(Context context, TypedScanResult result) {
        return DuplicateScanner.INSTANCE.scan(context, result);
    }

    /**
     * Puts the path key of every node of the result into its paths and returns the bytes of its
     * files (the leaves).
     */
    public long scanPaths(ScanConfig config) {
        long total = 0L;
        if (config != null) {
            config.getPaths().clear();
            for (ScanItem item : config.getItems()) {
                total += collect(config, item);
            }
        }
        return total;
    }

    public void setSize(long size) {
        this.size = size;
    }

    private long collect(ScanConfig config, ScanItem node) {
        String key = CollectionHelper.INSTANCE.toKey(node.getName());
        if (!TextUtils.isEmpty(key)) {
            config.getPaths().add(key);
        }
        ArrayList<ScanItem> children = node.getChildren();
        if (children == null || children.isEmpty()) {
            return node.getTotalBytes();
        }
        long total = 0L;
        for (ScanItem child : children) {
            total += collect(config, child);
        }
        return total;
    }
}
