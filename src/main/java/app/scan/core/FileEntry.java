package app.scan.core;

import app.clean.scan.FileCategory;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plain mutable holder; its only logic is the id drawn from the shared counter when an instance is
 * made.
 */
public final class FileEntry {
    public static final IdGenerator idGenerator = new IdGenerator();
    public static AtomicLong idCounter = new AtomicLong(0);
    /**
     * Drawn from the same counter as FileItem ids, so the two never collide within one process;
     * the counter restarts at 0 each launch, so ids differ across restarts.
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

    /** Hands out ids from the shared counter. */
    public static final class IdGenerator {
        /**
         * incrementAndGet returns the new value, so the first id is 1 and concurrent callers
         * always get distinct ids.
         */
        public final long nextId() {
            return idCounter.incrementAndGet();
        }
    }


    public static final class FileItem {
        public String uri;
        public String path;
        public long size;
        public long lastModified;
        public String title;
        public String parent;
        public long id;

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
            // The id is drawn after the checks, so if a check throws, no id is used up.
            this.id = idGenerator.nextId();

        }
    }
}
