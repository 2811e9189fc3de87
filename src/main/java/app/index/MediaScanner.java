/*
 * Indexes files on every external storage volume into a content provider. scan runs one pass at a
 * time under a shared lock and calls scanVolumes. scanVolumes clears the files table and registers
 * each root in the roots table. It then walks each root with scanRoot and, if no walk throws, asks
 * the provider to merge the rows stamped with this run's time. scanRoot walks depth-first with an
 * explicit stack, listing through java.io.File or, on API 30+ under Android/data, through the
 * document tree, and batches rows via queueInsert. setRunning pauses and resumes a walk through
 * the shared WaitGate, which the walk awaits before each child.
 */
package app.index;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import app.scan3.CacheContract;
import app.cleaner.scan.MediaExtensions;
import app.cleaner.scan.ResultCallback;
import app.cleaner.scan.ScanFile;
import app.cleaner.scan.ScanPaths;
import app.scan.core.ExternalStorageItem;
import app.scan.core.LockHolder;
import app.scan.core.StorageVolumes;
import app.util2.ExternalPaths;
import app.util2.FileSystemUtils;
import app.util2.PathUtils;
import ext.settings.account.AccountRepository;
import app.clean.ScanController;

public class MediaScanner {

    /**
     * Pause gate built on its own monitor, so callers must hold the gate's lock around release and
     * await because notify and wait require it. A gate starts active, so an await before any
     * setRunning(true) blocks until release or its timeout.
     */
    public static class WaitGate {
        public boolean active = true;
        public boolean timedOut = false;

        public void release() {
            // notify wakes a single waiting thread, and clearing active afterwards makes every
            // later await return at once.
            super.notify();
            active = false;
        }

        public void await(long timeoutMs) {
            if (!active) return;
            try {
                // Set before waiting and not cleared on wake, so after any wait it reads true
                // whether release or the timeout ended it. The scan loops tell the two apart by
                // also checking running.
                timedOut = true;
                // A zero timeout waits with no time limit.
                if (timeoutMs == 0L) {
                    super.wait();
                } else {
                    super.wait(timeoutMs);
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored and await returns normally, so the caller goes on
                // as if woken.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Adds values and sends the batch once it reaches 250 rows. If bulkInsert fails, the failure
     * propagates to the caller. Callers must flush what remains at the end.
     */
    public static void queueInsert(ContentResolver resolver, Uri uri, List<ContentValues> bulkList, ContentValues values) {
        bulkList.add(values);
        // With 249 rows buffered, the 250th add sends all 250 in one call and empties the list.
        // Smaller remainders stay in the caller's list.
        if (bulkList.size() >= 250) {
            ContentValues[] valuesList = bulkList.toArray(new ContentValues[bulkList.size()]);
            // A negative count is treated as failure and the list is not cleared before the
            // exception leaves.
            if (resolver.bulkInsert(uri, valuesList) < 0) {
                throw new IllegalStateException("bulkInsert failed: " + uri);
            }
            bulkList.clear();
        }
    }

    public static boolean scanVolumes(Context context) {
        List<ExternalStorageItem> roots = StorageVolumes.finder.getAllStorages(context);
        // With no volumes, the run reports success without touching either table.
        if (roots.isEmpty()) {
            return true;
        }

        Uri filesUri = CacheContract.instance.buildUri("dup_indexer");
        Uri rootsUri = CacheContract.instance.buildUri("root_indexer");

        ContentResolver resolver = context.getContentResolver();
        // All file rows from earlier runs are removed before any root is scanned, so a run that
        // fails later leaves only the rows inserted so far.
        resolver.delete(filesUri, null, null);

        boolean result = true;
        // One timestamp for the whole run goes into every row's ct and st columns and is passed to
        // merge, so the provider can tell this run's rows apart.
        long currentTime = System.currentTimeMillis();

        for (ExternalStorageItem item : roots) {
            ContentValues values = new ContentValues();
            values.put("rd", item.path);

            Uri uri = resolver.insert(rootsUri, values);
            long rootId = -1L;
            if (uri != null) {
                List<String> segments = uri.getPathSegments();
                // For a returned URI whose path is /root_indexer/7, the second segment "7" parses
                // to root id 7. A null URI, a shorter path or a non-numeric segment leaves -1.
                if (segments.size() >= 2) {
                    String id = segments.get(1);
                    try {
                        rootId = Integer.parseInt(id);
                    } catch (Exception e) {}
                }
            }

            // A root whose id could not be obtained is skipped without marking the run as failed.
            if (rootId <= 0) {
                continue;
            }

            try {
                // The root id is passed in the rootTime parameter, so it ends up in each row's
                // readTime and is written under "rd".
                scanRoot(context, item, currentTime, rootId);
            } catch (Exception e) {
                // The first root that throws, including the pause timeout, stops the remaining
                // roots and suppresses the merge.
                result = false;
                break;
            }
        }

        if (result) {
            resolver.call(filesUri, "merge", String.valueOf(currentTime), null);
        }

        return result;
    }

    /**
     * running is written before the gate lock is taken. false arms the gate so the walk pauses at
     * its next child, and clears timedOut so only a fresh wait counts. true wakes a waiting walk
     * and disarms the gate.
     */
    public static void setRunning(boolean value) {
        running = value;
        synchronized (gate) {
            if (value) {
                gate.release();
            } else {
                gate.active = true;
                gate.timedOut = false;
            }
        }
    }

    /**
     * Mutable record used both as a stack frame, holding an absolute path, and as a row builder,
     * holding a path relative to the root. scanRoot assigns types 101 video, 102 audio, 103 image,
     * 105 empty directory and 106 extensionless file over the size limit. 104 stays in place
     * otherwise. level is the depth below the root, which is 0.
     */
    public static class ScanEntry {
        public ExternalStorageItem root;
        public String path;
        public String uriPath;
        public int type = 104;
        public boolean isFile = false;
        public long changedAt = -1L;
        public int level = 0;
        public long readTime = -1L;
        public boolean inAndroidData = false;
        public boolean inTree = false;

        public void reset() {
            root = null;
            path = null;
            uriPath = null;
            type = 104;
            isFile = false;
            changedAt = -1L;
            level = 0;
            readTime = -1L;
            inAndroidData = false;
            inTree = false;
        }

        /**
         * Shallow copy that shares root. scanRoot reuses one entry for every child, so anything
         * pushed on the stack must be a copy.
         */
        public ScanEntry copy() {
            ScanEntry entry = new ScanEntry();
            entry.root = root;
            entry.path = path;
            entry.uriPath = uriPath;
            entry.type = type;
            entry.isFile = isFile;
            entry.changedAt = changedAt;
            entry.level = level;
            entry.readTime = readTime;
            entry.inAndroidData = inAndroidData;
            entry.inTree = inTree;
            return entry;
        }

        /**
         * changedAt fills both ct and st, and ut is fixed at -1. root, inAndroidData and inTree
         * are not written.
         */
        public ContentValues toValues() {
            ContentValues values = new ContentValues();
            values.put("is_file", isFile ? 1 : 0);
            values.put("ct", changedAt);
            values.put("path", path);
            values.put("rd", readTime);
            values.put("type", type);
            values.put("st", changedAt);
            values.put("level", level);
            values.put("ut", -1);
            values.put("uri_path", uriPath);
            return values;
        }
    }

    /**
     * false means a pause was requested. A walk throws only when this is false and the gate has
     * actually waited.
     */
    public static boolean running = true;
    public static boolean scanning;
    /**
     * When set, scan returns at once without calling the callback.
     */
    public static boolean disabled;
    public static WaitGate gate = new WaitGate();

    /**
     * The whole run holds LockHolder.lock, so concurrent callers block until it ends. Any
     * Throwable from scanVolumes is reported as false.
     */
    public static void scan(Context context, ResultCallback callback) {
        synchronized (LockHolder.lock) {
            if (disabled) return;
            // A set scanning flag is reported as failure without starting another pass.
            if (scanning) {
                callback.onResult(false);
                return;
            }

            scanning = true;
            boolean success = true;
            try {
                success = scanVolumes(context);
            } catch (Throwable e) {
                success = false;
            }
            scanning = false;
            if (callback != null) {
                callback.onResult(success);
            }
        }
    }

    public static void scanRoot(Context context, ExternalStorageItem root, long currentTime, long rootTime) {
        File rootFile = new File(root.path);
        // A missing root adds no rows and is not a failure.
        if (!rootFile.exists()) {
            return;
        }

        SystemClock.elapsedRealtime();
        List<String> videoExts = MediaExtensions.videoExtensions;
        List<String> imageExts = MediaExtensions.imageExtensions;
        List<String> audioExts = MediaExtensions.audioExtensions;

        Stack<ScanEntry> stack = new Stack<>();
        ScanEntry entry = new ScanEntry();
        entry.root = root;
        entry.path = root.path;
        stack.push(entry);

        // These prefixes are built by plain concatenation, so they match only when root.path ends
        // with a separator.
        String androidDataPath = root.path + "Android/data/";
        String dcimPath = root.path + "DCIM/";
        String screenshotPath = root.path + "Pictures/Screenshots/";
        String thumbPath = root.path + ".thumbnails";

        List<ContentValues> bulkList = new ArrayList<>();
        // One reusable row builder, reset for every child, so no fields leak from the previous
        // child.
        ScanEntry childEntry = new ScanEntry();
        ContentResolver resolver = context.getContentResolver();
        Uri filesUri = CacheContract.instance.buildUri("dup_indexer");

        // rootPathLen strips the root prefix. With root "/sd/", the child "/sd/Music/a.mp3" is
        // stored as "Music/a.mp3".
        int rootPathLen = root.path.length();
        int limitMaxLevel = ScanController.config.getMaxLevel();
        // Android/data gets three extra recorded levels, so a configured limit of 5 becomes 8
        // there.
        int limitMaxAndroidLevel = limitMaxLevel + 3;

        do {
            int maxLevel;
            ScanEntry current = stack.pop();
            // Hard depth cap: entries at level 12 or deeper are popped but never listed, whatever
            // the configured limit. They may still have their own row from when they were pushed.
            if (current.level >= 12) {
                continue;
            }

            // Android/data is only reachable through the document tree on Android 11+
            if (Build.VERSION.SDK_INT >= 30 && (current.inTree || current.inAndroidData)) {
                // Without a document URI such a directory cannot be listed, so it is dropped.
                if (TextUtils.isEmpty(current.uriPath)) {
                    continue;
                }

                // The Android/data entry itself lists from the tree root, and deeper entries list
                // from their own document URI.
                Uri uri = current.inTree ? ScanFile.getRoot(context).getUri() : Uri.parse(current.uriPath);
                List<DocumentFileWrapper> files = ScanFile.INSTANCE.listChildren(context, uri);
                AccountRepository.refresh(context, Uri.parse(current.uriPath));

                if (files.isEmpty()) {
                    // An empty listing records a type 105 row, except for the Android/data entry.
                    // The length check keeps the root itself out.
                    if (!current.inTree) {
                        childEntry.reset();
                        childEntry.isFile = false;
                        childEntry.path = PathUtils.PathHelper.normalizeDirPath(current.path);
                        childEntry.type = 105;
                        childEntry.root = root;
                        childEntry.changedAt = currentTime;
                        childEntry.level = current.level;
                        childEntry.readTime = rootTime;
                        childEntry.uriPath = current.uriPath;
                        if (current.path.length() > rootPathLen) {
                            childEntry.path = current.path.substring(rootPathLen);
                            queueInsert(resolver, filesUri, bulkList, childEntry.toValues());
                        }
                    }
                    continue;
                }

                for (int i = 0; i < files.size(); i++) {
                    DocumentFileWrapper scanFile = files.get(i);
                    // Each child waits here while a pause is armed, and passes straight through
                    // once the gate is inactive.
                    synchronized (gate) {
                        gate.await(1200000L);
                    }
                    // Still paused after the wait means the 20-minute timeout ran out. The
                    // exception reaches scanVolumes, which fails the run.
                    if (!running && gate.timedOut) {
                        throw new RuntimeException("Background scan failed due to timeout");
                    }

                    String uriPath = scanFile.uri.toString();
                    String resolvedPath = ExternalPaths.UriResolver.INSTANCE.resolve(context, uriPath);
                    childEntry.reset();
                    childEntry.root = root;
                    childEntry.changedAt = currentTime;

                    // Resolved paths no longer than the root prefix have no relative part and are
                    // skipped.
                    if (resolvedPath.length() <= rootPathLen) {
                        continue;
                    }

                    childEntry.path = resolvedPath.substring(rootPathLen);
                    childEntry.readTime = rootTime;
                    childEntry.uriPath = scanFile.uri.toString();

                    boolean isInsideAndroidData = resolvedPath.startsWith(androidDataPath);
                    if (isInsideAndroidData) {
                        maxLevel = limitMaxAndroidLevel;
                    } else {
                        maxLevel = limitMaxLevel;
                    }
                    // inTree stays false after reset, so descendants are listed through the
                    // uriPath set above.
                    childEntry.inAndroidData = isInsideAndroidData;

                    if (!scanFile.isDirectory()) {
                        // Camera photos, screenshots and thumbnails are not indexed
                        if (resolvedPath.toLowerCase(Locale.US).endsWith(".jpg")) {
                            if (resolvedPath.startsWith(dcimPath)) {
                                continue;
                            }
                            if (resolvedPath.startsWith(screenshotPath)) {
                                continue;
                            }
                            if (resolvedPath.startsWith(thumbPath)) {
                                continue;
                            }
                        }

                        String filename = ExternalPaths.UriResolver.INSTANCE.lastSegment(scanFile.uri.toString()).toLowerCase(Locale.US);
                        int dotIndex = filename.lastIndexOf(".");
                        // The extension keeps its dot: "Clip.MP4" gives ".mp4". dotIndex must be
                        // above 0, so ".nomedia" counts as having no extension.
                        String extension = dotIndex > 0 ? filename.substring(dotIndex) : null;
                        childEntry.isFile = true;

                        if (!TextUtils.isEmpty(extension)) {
                            if (audioExts.contains(extension)) {
                                childEntry.type = 102;
                            } else if (imageExts.contains(extension)) {
                                childEntry.type = 103;
                            } else if (videoExts.contains(extension)) {
                                childEntry.type = 101;
                            }
                        } else if (scanFile.size > ScanController.config.getMaxFileSize()) {
                            childEntry.type = 106;
                        }

                        childEntry.level = current.level + 1;
                        // Media files are recorded at any depth, and plain 104 files only within
                        // maxLevel.
                        if (childEntry.type != 104) {
                            queueInsert(resolver, filesUri, bulkList, childEntry.toValues());
                        } else if (childEntry.level <= maxLevel) {
                            queueInsert(resolver, filesUri, bulkList, childEntry.toValues());
                        }
                    } else {
                        childEntry.isFile = false;
                        childEntry.path = PathUtils.PathHelper.normalizeDirPath(resolvedPath);
                        childEntry.level = current.level + 1;
                        childEntry.readTime = rootTime;
                        // The copy is pushed before the path is trimmed, so the frame keeps its
                        // absolute path. Directories beyond maxLevel are still walked down to the
                        // level-12 cap, and only their rows are omitted.
                        stack.push(childEntry.copy());

                        if (childEntry.level <= maxLevel) {
                            childEntry.path = childEntry.path.substring(rootPathLen);
                            queueInsert(resolver, filesUri, bulkList, childEntry.toValues());
                        }
                    }
                }
            } else {
                File file = new File(current.path);
                String[] children = FileSystemUtils.instance.list(file);

                // A null listing, as for an unreadable directory, is treated like an empty one and
                // gets a type 105 row.
                if (children == null || children.length <= 0) {
                    childEntry.reset();
                    childEntry.isFile = false;
                    childEntry.path = PathUtils.PathHelper.normalizeDirPath(current.path);
                    childEntry.type = 105;
                    childEntry.root = root;
                    childEntry.changedAt = currentTime;
                    childEntry.level = current.level;
                    childEntry.readTime = rootTime;
                    if (current.path.length() > rootPathLen) {
                        childEntry.path = current.path.substring(rootPathLen);
                        queueInsert(resolver, filesUri, bulkList, childEntry.toValues());
                    }
                } else {
                    for (String child : children) {
                        synchronized (gate) {
                            gate.await(1200000L);
                        }
                        if (!running && gate.timedOut) {
                            throw new RuntimeException("Background scan failed due to timeout");
                        }

                        childEntry.reset();
                        File childFile = new File(file, child);
                        String childPath = childFile.getAbsolutePath();
                        childEntry.root = root;
                        childEntry.changedAt = currentTime;

                        if (childPath.length() <= rootPathLen) {
                            continue;
                        }

                        childEntry.path = childPath.substring(rootPathLen);
                        childEntry.readTime = rootTime;
                        // True only for the Android/data directory itself, after normalizing to a
                        // trailing separator.
                        boolean isAndroidDataBase = androidDataPath.equals(PathUtils.PathHelper.normalizeDirPath(childPath));
                        boolean isInsideAndroidData = childPath.startsWith(androidDataPath);
                        if (isInsideAndroidData) {
                            maxLevel = limitMaxAndroidLevel;
                        } else {
                            maxLevel = limitMaxLevel;
                        }

                        if (childFile.isFile()) {
                            // Camera photos, screenshots and thumbnails are not indexed
                            if (childPath.toLowerCase(Locale.US).endsWith(".jpg")) {
                                if (childPath.startsWith(dcimPath)) {
                                    continue;
                                }
                                if (childPath.startsWith(screenshotPath)) {
                                    continue;
                                }
                                if (childPath.startsWith(thumbPath)) {
                                    continue;
                                }
                            }

                            // child is the bare name, so the extension comes from the name alone.
                            String filename = child.toLowerCase(Locale.US);
                            int dotIndex = filename.lastIndexOf(".");
                            String extension = dotIndex > 0 ? filename.substring(dotIndex) : null;
                            childEntry.isFile = true;

                            if (!TextUtils.isEmpty(extension)) {
                                if (audioExts.contains(extension)) {
                                    childEntry.type = 102;
                                } else if (imageExts.contains(extension)) {
                                    childEntry.type = 103;
                                } else if (videoExts.contains(extension)) {
                                    childEntry.type = 101;
                                }
                            } else if (childFile.length() > ScanController.config.getMaxFileSize()) {
                                childEntry.type = 106;
                            }

                            childEntry.level = current.level + 1;
                            if (childEntry.type != 104) {
                                queueInsert(resolver, filesUri, bulkList, childEntry.toValues());
                            } else if (childEntry.level <= maxLevel) {
                                queueInsert(resolver, filesUri, bulkList, childEntry.toValues());
                            }
                        } else {
                            childEntry.isFile = false;
                            childEntry.path = PathUtils.PathHelper.normalizeDirPath(childPath);
                            childEntry.level = current.level + 1;
                            childEntry.readTime = rootTime;
                            childEntry.inAndroidData = isInsideAndroidData;
                            childEntry.inTree = isAndroidDataBase;
                            // On API 30+ this entry is then listed through the document tree.
                            // Below that the flags are ignored and the File listing is used.
                            if (isAndroidDataBase) {
                                childEntry.uriPath = ScanPaths.DATA_URI.toString();
                            }
                            stack.push(childEntry.copy());

                            if (childEntry.level <= maxLevel) {
                                childEntry.path = childEntry.path.substring(rootPathLen);
                                queueInsert(resolver, filesUri, bulkList, childEntry.toValues());
                            }
                        }
                    }
                }
            }
        } while (!stack.isEmpty());

        // As in queueInsert, a failure here propagates, so scanVolumes reports the scan as
        // failed.
        if (!bulkList.isEmpty()) {
            ContentValues[] valuesList = bulkList.toArray(new ContentValues[bulkList.size()]);
            if (resolver.bulkInsert(filesUri, valuesList) < 0) {
                throw new IllegalStateException("bulkInsert failed: " + filesUri);
            }
            bulkList.clear();
        }

        SystemClock.elapsedRealtime();
    }
}
