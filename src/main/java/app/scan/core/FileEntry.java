/*
 * Mutable record for one scanned entry, plus a nested FileItem record for a single file found
 * under it. Fields are public and start with defaults: empty strings, the UN_KNOW category, -1 for
 * dateAdded, rank and sizeHint, and null for collections and the other strings. Every FileEntry
 * and FileItem takes its id at construction from one process-wide AtomicLong through IdGenerator,
 * so ids form a single increasing sequence across both types.
 */
package app.scan.core;

import app.clean.scan.FileCategory;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

public final class FileEntry {
    public static final IdGenerator idGenerator = new IdGenerator();
    /**
     * Starts at 0 and is only advanced by IdGenerator; ids stay unique only as long as nothing
     * reassigns or resets this public field.
     */
    public static AtomicLong idCounter = new AtomicLong(0);
    /**
     * Runs for each new entry. The first object created in the process gets 1 and the next gets 2.
     * FileItem constructions draw from the same sequence, so an entry and an item can't share an
     * id.
     */
    public long id = idGenerator.nextId();

    public String rootPath;
    public String parent;
    public int depth;
    public int sortOrder;
    public boolean expanded;
    public boolean checked;
    public String name = "";
    public String iconPath = "";
    public String title = "";
    public FileCategory category = FileCategory.UN_KNOW;
    public boolean enabled = true;
    public boolean selectable = true;
    public String summary = "";
    public String iconUri = "";
    public String sourceDir = "";
    public String mimeType;
    public long dateAdded = -1;
    public boolean hidden;
    public long lastScanTime;
    public long size;
    /**
     * Null until assigned, like items and children below, so readers must check before iterating.
     */
    public Set<String> extensions;
    public Set<FileItem> items;
    public int rank = -1;
    public String subtitle = "";
    public String hashKey = "";
    public int fileCount;
    public boolean leaf;
    public String path = "";
    public ArrayList<FileEntry> children;
    public String uri;
    public String displayName;
    public long modifiedTime;
    public boolean visible;
    public boolean isDirectory;
    public boolean isLink;
    /** Result id (101-136) of the rule or scanner that found this entry. */
    public int type;
    public int kind;
    public int level;
    public int index;
    public int flags;
    public int rootFlag;
    public String key;
    public String extra;
    public String tag;
    public String basePath;
    public String dirPath;
    public String parentDir;
    public String album;
    public String artist;
    public String genre;
    public String bucket;
    public String volume;
    public String owner;
    public String provider;
    public String thumbnail;
    public String thumbnailPath;
    public String dimension;
    public String dateText;
    public String formattedDate;
    public String appLabel = "";
    public String apkPath = "";
    public long sizeHint = -1;
    public long selectedSize;
    public long extraSize;
    public long duration;
    /** Media entries: when the picture was taken and its rotation in degrees. */
    public long dateTaken;
    public int orientation;
    /** Paths a junk rule collected under this entry; the node built from it lists one child each. */
    public Set<String> paths;
    public boolean isFile;
    public boolean selected;
    public boolean locked;
    public boolean scanned;
    public boolean skipped;
    public boolean resolved;
    public boolean excluded;
    public boolean isExcluded;
    public boolean fromDefault;
    public boolean hasItems;
    public boolean showHidden;
    public boolean cacheable;
    public boolean shallow;
    public boolean recursive;
    public boolean includeHidden;
    public boolean followLinks;
    /** APK entries: no package info could be read from the file. */
    public boolean noApp;
    public boolean valid;
    /** APK entries: the package is installed on this device. */
    public boolean installed;


    public final long getId() {
        return id;
    }



    public final String getPath() {
        return path;
    }


    public final String getHashKey() {
        return hashKey;
    }

    public final boolean isLeaf() {
        return leaf;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isInstalled() {
        return installed;
    }

    /** An APK whose package info can't be read is broken. */
    public final boolean isBroken() {
        return noApp;
    }

    /**
     * The note is the app label, not summary or extra.
     */
    public final String getNote() {
        return appLabel;
    }

    public final long getSize() {
        return size;
    }

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int depth) {
        this.depth = depth;
    }

    public final void setCategory(FileCategory category) {
        this.category = category;
    }

    public final void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Writes isDirectory only; the separate isFile flag is not touched here.
     */
    public final void setDirectory(boolean directory) {
        this.isDirectory = directory;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Writes modifiedTime, leaving dateAdded and lastScanTime alone.
     */
    public final void setModified(long modified) {
        this.modifiedTime = modified;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setParent(String parent) {
        this.parent = parent;
    }

    public final void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public final void setNoApp(boolean noApp) {
        this.noApp = noApp;
    }

    public final void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public final void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    /** Takes whether the APK's package is installed. */
    public final void setAppEntry(boolean installed) {
        this.installed = installed;
    }

    /** Hands out ids from the shared counter. */
    public static final class IdGenerator {
        /**
         * incrementAndGet is atomic, so threads creating entries at the same time still get
         * distinct ids. It returns the counter after the increment, so ids start at 1.
         */
        public final long nextId() {
            return idCounter.incrementAndGet();
        }
    }


    /**
     * One concrete file: its location, size and modification time, with an id from the same
     * sequence as FileEntry.
     */
    public static final class FileItem {
        public String uri;
        public String path;
        public long size;
        public long lastModified;
        public String title;
        public String parent;
        public long id;
        /** Clean advice of the rule that found the file; null when it gave none. */
        public String advice;
        public String cleanAdv;

        /**
         * The four string arguments are checked first, and a null one throws. Size and time are
         * stored unchecked, so negative values pass through.
         */
        public FileItem(String fileUri, String filePath, long fileSize, long lastModifiedTime, String title, String parent) {
            Intrinsics.checkNotNullParameter(fileUri, "fileUri");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(parent, "parent");


            this.uri = fileUri;
            this.path = filePath;
            this.size = fileSize;
            this.lastModified = lastModifiedTime;
            this.title = title;
            this.parent = parent;
            // The id is taken after the checks, so a call rejected for a null argument uses up no
            // id.
            this.id = idGenerator.nextId();

        }
    }
}
