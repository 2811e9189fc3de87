/*
 * Coordinates the image scans and their cached results. start looks up ScanResultCache keys 133,
 * 134 and 135, reports each result it finds and starts a thread only for each missing one. When
 * 133 is absent, start leaves all of this to ImageScanTask. Each scan method runs a lazily built
 * ScanTask that yields one root entry. The method wraps that root in a TypedScanResult, caches it
 * only when the root has children, and always reports it.
 */
package app.scan5;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import app.cache5.SimilarityPlaceholder;
import app.clean.ScanController;
import app.clean.scan.ScanType;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.scan.core.ScanResultCache;
import app.scan.task.ScanTask;
import app.clean.util.CleanUtilsKt;
import app.util2.ArgChecks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageScanner implements ScanListener {
    public static final ImageScanner INSTANCE = new ImageScanner();
    public static final SimilarityPlaceholder placeholder = new SimilarityPlaceholder();
    /**
     * Kotlin's lazy builds each scanner once, on the first getValue from validate or a scan
     * method; every later call, including from the scan threads, reuses that instance.
     */
    public static final Lazy albumCache = LazyKt.lazy(AlbumCacheFactory.INSTANCE);
    public static final Lazy similarFilter = LazyKt.lazy(SimilarImageFilterFactory.INSTANCE);
    public static final Lazy dimensionFilter = LazyKt.lazy(DimensionFilterFactory.INSTANCE);

    @Override
    public void start(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = ScanController.getContext();
        // With no context the method returns before any callback or thread, so the caller hears
        // nothing about images.
        if (context == null) {
            return;
        }
        // Cached results are reported directly; missing ones are computed on background threads.
        TypedScanResult imageResult = ScanResultCache.INSTANCE.get(133);
        TypedScanResult similarResult = ScanResultCache.INSTANCE.get(134);
        TypedScanResult dimensionResult = ScanResultCache.INSTANCE.get(135);
        // A cached 133 result is a tree. The similar and dimension scans get only its leaf files,
        // and both threads share the same allFiles list.
        if (imageResult != null) {
            callback.onScanFinished(scanType, CacheType.IMAGE, imageResult, null);
            ArrayList<FileEntry> files = imageResult.items;
            ArrayList<FileEntry> allFiles = new ArrayList<>();
            ImageScanner imageScanner = this;
            imageScanner.flatten(files, allFiles);
            if (similarResult != null) {
                callback.onScanFinished(scanType, CacheType.IMAGE, similarResult, null);
            } else {
                ThreadsKt.thread(true, false, null, "scan-similar-image", -1, new SimilarScanTask(scanType, allFiles, callback));
            }
            if (dimensionResult != null) {
                callback.onScanFinished(scanType, CacheType.IMAGE, dimensionResult, null);
                // Both remaining results were cached, so no thread is started; from a cached list
                // the 133 scan itself is never rerun.
                return;
            }
            ThreadsKt.thread(true, false, null, "scan-dim-image", -1, new DimensionScanTask(scanType, allFiles, callback));
            return;
        }
        // ImageScanTask receives the cached 134 and 135 results, possibly null, and reports or
        // recomputes them after it rebuilds the file list.
        ThreadsKt.thread(true, false, null, "scan-image", -1, new ImageScanTask(context, similarResult, callback, scanType, dimensionResult));
    }

    /**
     * Builds any scanner not yet built and runs execute on each in a fixed order: album cache,
     * similar filter, dimension filter.
     */
    @Override
    public void validate(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ((ScanTask) albumCache.getValue()).execute();
        ((ScanTask) similarFilter.getValue()).execute();
        ((ScanTask) dimensionFilter.getValue()).execute();
    }

    // Only existing files that are not GIFs are scanned.
    public final boolean isValidPath(String filePath) {
        // The extension check ignores case, so photo.GIF is rejected like photo.gif; a null or
        // empty path fails before the file system is touched.
        if (TextUtils.isEmpty(filePath) || StringsKt.equals("gif", ArgChecks.INSTANCE.getExtension(filePath), true)) {
            return false;
        }
        // Any exception from the existence check, such as a SecurityException, counts as an
        // invalid path.
        try {
            if (!new File(filePath).exists()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Collects the leaf entries of the given trees into result.
    public final ArrayList<FileEntry> flatten(ArrayList<FileEntry> nodes, ArrayList<FileEntry> result) {
        for (FileEntry node : nodes) {
            ArrayList<FileEntry> children = node.children;
            // A node with a non-null children list adds nothing itself, even when that list is
            // empty; only nodes with null children are leaves. Example: [a, dir{b, sub{c}}]
            // appends a, b, c.
            if (children != null) {
                INSTANCE.flatten(children, result);
            } else {
                result.add(node);
            }
        }
        return result;
    }

    public final void scanSimilar(ScanType scanType, ArrayList<FileEntry> imageFiles, ScanCallbacks callback) {
        // scanList yields one root entry or null. A null root leaves the result with no files and
        // with totalSize as the constructor set it.
        FileEntry result = ((ScanTask) similarFilter.getValue()).scanList(imageFiles);
        TypedScanResult scanResult = new TypedScanResult(134);
        if (result != null) {
            scanResult.setFiles(CollectionsKt.arrayListOf(new FileEntry[]{result}));
            scanResult.totalSize = CleanUtilsKt.sumSize(scanResult.items);
        }
        // Only a root with at least one child is stored under 134. An empty result is still
        // reported, but the next start finds no cache entry and scans again.
        if (!(scanResult.items.size() == 0) && scanResult.items.get(0).children != null) {
            ArrayList<FileEntry> children = scanResult.items.get(0).children;
            Intrinsics.checkNotNull(children);
            if (children.size() != 0) {
                ScanResultCache.INSTANCE.put(134, scanResult);
            }
        }
        callback.onScanFinished(scanType, CacheType.IMAGE, scanResult, null);
    }

    public final void scanDimensions(ScanType scanType, ArrayList<FileEntry> imageFiles, ScanCallbacks callback) {
        // Same steps as scanSimilar, using the dimension filter and key 135.
        FileEntry result = ((ScanTask) dimensionFilter.getValue()).scanList(imageFiles);
        TypedScanResult scanResult = new TypedScanResult(135);
        if (result != null) {
            scanResult.setFiles(CollectionsKt.arrayListOf(new FileEntry[]{result}));
            scanResult.totalSize = CleanUtilsKt.sumSize(scanResult.items);
        }
        if (!(scanResult.items.size() == 0) && scanResult.items.get(0).children != null) {
            ArrayList<FileEntry> children = scanResult.items.get(0).children;
            Intrinsics.checkNotNull(children);
            if (children.size() != 0) {
                ScanResultCache.INSTANCE.put(135, scanResult);
            }
        }
        callback.onScanFinished(scanType, CacheType.IMAGE, scanResult, null);
    }

    public final void scanSimilarGroups(ScanType scanType, ArrayList<FileEntry> imageFiles, ScanCallbacks callback) {
        // Same steps with the album cache builder and key 133. Once 133 is stored, the next start
        // skips the MediaStore query and works from the cached tree.
        FileEntry result = ((ScanTask) albumCache.getValue()).scanList(imageFiles);
        TypedScanResult scanResult = new TypedScanResult(133);
        if (result != null) {
            scanResult.setFiles(CollectionsKt.arrayListOf(new FileEntry[]{result}));
            scanResult.totalSize = CleanUtilsKt.sumSize(scanResult.items);
        }
        if (!(scanResult.items.size() == 0) && scanResult.items.get(0).children != null) {
            ArrayList<FileEntry> children = scanResult.items.get(0).children;
            Intrinsics.checkNotNull(children);
            if (children.size() != 0) {
                ScanResultCache.INSTANCE.put(133, scanResult);
            }
        }
        callback.onScanFinished(scanType, CacheType.IMAGE, scanResult, null);
    }
}
