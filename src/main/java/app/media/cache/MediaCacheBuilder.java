/*
 * Converts a typed scan result into a ScanConfig of grouped cache entries: convert sets the config
 * type, then processEntries walks each top-level entry's children while holding a shared lock.
 * Children of one parent entry are grouped by a key built from MIME type and kind. Each child's
 * files are attached to its group by addFiles, which measures plain paths on disk, or by
 * addFileItems, which uses records with stored sizes and URIs. Both helpers skip deleted or
 * .nomedia paths and may move some files into one extra kind-145 group. They add byte counts to
 * group and config totals, and each group's and file's checked flag is then derived from those
 * totals.
 */
package app.media.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.clean.ScanController;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;

import app.cleaner.scan.SyncLock;
import app.clean2.DeletedPathRegistry;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.util2.ExternalPaths;
import app.util2.FileSystemUtils;
import app.util2.ArgChecks;
import app.util2.MimeUtils;
import app.util2.PathUtils;

/**
 * Has no fields: all working state lives in the ScanConfig and in the per-entry map passed between
 * methods.
 */
public final class MediaCacheBuilder implements ScanProcessor {

    @Override
    public ScanConfig convert(TypedScanResult typedScanResult) {
        // Fails fast with an exception on a null argument, before any config is built.
        Intrinsics.checkNotNullParameter(typedScanResult, "typedScanResult");
        int type = typedScanResult.type;
        // Only the config type goes through ScanItem.FACTORY.findKey; processEntries still stores
        // the raw type as every group's parent id.
        int i2 = ScanItem.FACTORY.findKey(type);
        ScanConfig scanConfig = new ScanConfig();
        scanConfig.setType(i2);

        // Holding SyncLock.LOCK makes the whole grouping pass run one at a time with any other
        // code that synchronizes on the same monitor, including the in-place kind rewrite on input
        // entries.
        synchronized (SyncLock.LOCK) {
            processEntries(typedScanResult, scanConfig);
        }

        return scanConfig;
    }

    /**
     * Top-level entries whose children list is null add nothing; groups are only ever merged among
     * the children of the same top-level entry.
     */
    public final void processEntries(TypedScanResult typed, ScanConfig config) {
        for (FileEntry cacheItem : typed.items) {
            if (cacheItem.children != null) {
                // A fresh map per top-level entry, so equal keys under two different parents
                // produce two separate groups.
                ConcurrentHashMap<String, ScanItem> mappedFiles = new ConcurrentHashMap<>();

                ArrayList<FileEntry> childrenOriginal2 = cacheItem.children;
                Intrinsics.checkNotNull(childrenOriginal2);

                for (FileEntry cacheItem2 : childrenOriginal2) {
                    // A null MIME type becomes the empty string, so such a child's key starts with
                    // the underscore, for example "_0".
                    String str2 = cacheItem2.mimeType;
                    if (str2 == null) {
                        str2 = "";
                    }
                    int k = cacheItem2.kind;
                    Intrinsics.checkNotNullExpressionValue(str2, "abbrev");
                    StringBuilder abbrev = new StringBuilder(str2).append('_');
                    // kinds 0, 1 and 2 share one group key
                    if (k == 0 || k == 1 || k == 2) {
                        k = 0;
                    }
                    // Example: MIME "image" with kind 2 gives "image_0", the same key as kinds 0
                    // and 1, while kind 131 gives "image_131".
                    String sb = abbrev.append(k).toString();

                    try {
                        // The key is built before this rewrite, so a kind-0 child groups under
                        // "_0" but its entry, and the group's kind set further down, become 1.
                        if (cacheItem2.kind == 0) {
                            cacheItem2.kind = 1;
                        }
                        // non-jpg files in WeChat's image2 cache are collected into a separate group
                        boolean z2 = cacheItem2.kind == 131 && cacheItem2.path != null
                                && StringsKt.contains(cacheItem2.path, "/image2/", false)
                                && StringsKt.contains(cacheItem2.path, "Android/data/com.tencent.mm/MicroMsg/", false);
                        // The diversion flag also needs kind 131 after the rewrite above; both
                        // fragment checks are case-sensitive and read the child entry's own path.
                        ScanItem scanItem2 = mappedFiles.get(sb);
                        // An existing group keeps the metadata of the first child that created it;
                        // later children only add files. When a child has both records and paths,
                        // only the records are used.
                        if (scanItem2 != null) {
                            if (cacheItem2.items != null) {
                                Intrinsics.checkNotNullExpressionValue(cacheItem2, "cacheItem");
                                addFileItems(config, mappedFiles, cacheItem2, z2, scanItem2);
                            } else if (cacheItem2.paths != null) {
                                Intrinsics.checkNotNullExpressionValue(cacheItem2, "cacheItem");
                                addFiles(config, mappedFiles, cacheItem2, z2, scanItem2);
                            }
                        } else {
                            // A new group takes its id, dates, album and directory from this
                            // child, its name from the MIME type, and the fixed category 23 that
                            // every item built here uses.
                            ScanItem scanItem3 = new ScanItem();
                            scanItem3.setId(cacheItem2.id);
                            scanItem3.setRootPath(cacheItem2.rootPath);
                            scanItem3.setParentId(typed.type);
                            scanItem3.setMimeType(cacheItem2.mimeType);
                            String str3 = cacheItem2.mimeType;
                            if (str3 == null) {
                                str3 = "";
                            }
                            scanItem3.setName(str3);
                            scanItem3.setDateAdded(cacheItem2.dateAdded);
                            scanItem3.setDateTaken(cacheItem2.dateTaken);
                            scanItem3.setOrientation(cacheItem2.orientation);
                            scanItem3.setCategory(23);
                            scanItem3.setDirectory(cacheItem2.title);
                            scanItem3.setFilePath(cacheItem2.path);
                            scanItem3.setAlbum(cacheItem2.album);
                            // The helpers append to the group's children without creating the
                            // list, so it must exist before they run.
                            if (scanItem3.getChildren() == null) {
                                scanItem3.setChildren(new ArrayList<>());
                            }
                            if (cacheItem2.items != null) {
                                Intrinsics.checkNotNullExpressionValue(cacheItem2, "cacheItem");
                                addFileItems(config, mappedFiles, cacheItem2, z2, scanItem3);
                            } else if (cacheItem2.paths != null) {
                                Intrinsics.checkNotNullExpressionValue(cacheItem2, "cacheItem");
                                addFiles(config, mappedFiles, cacheItem2, z2, scanItem3);
                            }
                            // Kind is set after the files are added, so it holds the possibly
                            // rewritten value.
                            scanItem3.setKind(cacheItem2.kind);
                            // A throw before this point skips the child entirely; the group is
                            // then neither registered nor listed in the config, although files
                            // already counted have raised the config totals.
                            mappedFiles.put(sb, scanItem3);
                            config.getItems().add(scanItem3);
                        }
                    } catch (Throwable unused) {
                    }
                }

                // A group and each of its files are checked when all their bytes are counted, as ScanItem.FACTORY.create decides.
                for (ScanItem g : mappedFiles.values()) {
                    // Example: files of 100 and 50 bytes from checked entries raise childSize by
                    // 150 in step with the size, so the group is checked; from unchecked entries
                    // childSize stays 0 and it is unchecked. Diverted kind-145 groups are in this
                    // map too, so they get the same treatment.
                    g.setChecked(g.getChildSize() == g.getTotalSize());
                    for (ScanItem f : g.getChildren()) f.setChecked(f.getChildSize() == f.getTotalSize());
                }
                // Groups stay reachable through config items; clearing only drops the lookup
                // before the next top-level entry.
                mappedFiles.clear();
            }
        }
    }

    /**
     * Adds one file item per plain path of originItem to complexItem, or to the shared kind-145
     * group when ff is set and the name lacks ".jpg". Each path is handled in its own try, so a
     * failing path is skipped without stopping the rest.
     */
    public final void addFiles(
            ScanConfig config,
            ConcurrentHashMap<String, ScanItem> scanItemMap,
            FileEntry originItem, boolean ff, ScanItem complexItem) {
        Set<String> names = originItem.paths;
        Intrinsics.checkNotNull(names);
        for (String path : names) {
            try {
                if (path == null) {
                    continue;
                }
                // A path is skipped when the deleted-path registry lists it as a file or
                // directory, or when it ends with ".nomedia" (case-sensitive).
                if (DeletedPathRegistry.instance.containsFile(path) || (DeletedPathRegistry.instance.containsDir(path)
                        || StringsKt.endsWith(path, ".nomedia", false))) {
                    continue;
                }

                // The file item has no id; filePath holds the owning entry's path, and the file's
                // own path goes to absolutePath.
                ScanItem item = new ScanItem();
                item.setRootPath(originItem.rootPath);
                item.setParentId(complexItem.getParentId());

                item.setDateAdded(originItem.dateAdded);
                item.setDateTaken(originItem.dateTaken);
                item.setOrientation(originItem.orientation);
                item.setCategory(23);
                item.setFilePath(originItem.path);
                item.setAlbum(originItem.album);


                // MIME type is looked up from the path's extension, not read from the entry.
                item.setMimeType(MimeUtils.helper.getMimeType(ArgChecks.INSTANCE.getExtension(path)));
                String name = new File(path).getName();
                if (name == null) {
                    name = "";
                }
                item.setName(name);
                item.setDirectory(true);
                item.setAbsolutePath(path);

                File file = new File(path);
                item.setExtension(ArgChecks.INSTANCE.getExtension(file.getPath()));
                // Size is measured from disk at scan time through dirSize, so it reflects the
                // current contents of the path.
                long size = FileSystemUtils.FileHelper.INSTANCE.dirSize(file, 0);
                item.setLastModified(file.lastModified());
                item.setSize(size);

                // A file counts toward childSize only when its owning entry is checked, which
                // later drives the checked flag.
                if (originItem.checked) {
                    item.setChildSize(size);
                } else {
                    item.setChildSize(0L);
                }

                // Substring, case-sensitive test: "a.png" and "a.JPG" are diverted, while "a.jpg"
                // and "a.jpg.tmp" stay with complexItem.
                if (ff && !StringsKt.contains(item.getName(), ".jpg", false)) {
                    String k = "";
                    Intrinsics.checkNotNullExpressionValue(k, "abbrev");
                    // The key is always "_145"; a child with a null MIME type and kind 145 builds
                    // the same key in processEntries and so shares this group.
                    String key = new StringBuilder(k).append('_').append(145).toString();
                    ScanItem folderItem = scanItemMap.get(key);
                    // The diverted group is created on the first diverted file of this top-level
                    // entry and added to config items only once.
                    if (folderItem == null) {
                        folderItem = new ScanItem();
                        folderItem.setRootPath(originItem.rootPath);
                        folderItem.setParentId(complexItem.getParentId());
                        folderItem.setDateAdded(originItem.dateAdded);
                        folderItem.setDateTaken(originItem.dateTaken);
                        folderItem.setOrientation(originItem.orientation);
                        folderItem.setCategory(23);
                        folderItem.setDirectory(originItem.title);
                        folderItem.setFilePath(originItem.path);
                        folderItem.setAlbum(originItem.album);

                        // childSize starts at 0 either way; it grows only below, through files
                        // from checked entries.
                        if (originItem.checked) {
                            folderItem.setChildSize(0L);
                        } else {
                            folderItem.setChildSize(0L);
                        }
                        folderItem.setKind(145);

                        if (folderItem.getChildren() == null) {
                            folderItem.setChildren(new ArrayList<ScanItem>());
                        }
                        scanItemMap.put(key, folderItem);
                        config.getItems().add(folderItem);
                    }
                    ArrayList<ScanItem> childrenComplexItem = folderItem.getChildren();
                    Intrinsics.checkNotNull(childrenComplexItem);
                    childrenComplexItem.add(item);
                    item.setParent(folderItem);
                    // For example, with countSize set, diverting files of 100 and 50 bytes adds
                    // 150 to the kind-145 group's size and childSize and to the config size,
                    // while complexItem's own size is unchanged.
                    folderItem.setSize(folderItem.getTotalSize() + size);
                    // The config timestamp accumulates every added byte, while the config size
                    // below only accumulates bytes from checked entries.
                    config.setTimestamp(config.getTimestamp() + size);

                    if (originItem.checked) {
                        folderItem.setChildSize(folderItem.getChildSize() + size);
                        config.setSize(config.getSize() + size);
                    }
                } else {
                    // Non-diverted files go under the group passed in, and its totals grow the
                    // same way.
                    ArrayList<ScanItem> childrenDeti3 = complexItem.getChildren();
                    Intrinsics.checkNotNull(childrenDeti3);
                    childrenDeti3.add(item);
                    item.setParent(complexItem);
                    complexItem.setSize(complexItem.getTotalSize() + size);
                    config.setTimestamp(config.getTimestamp() + size);
                    if (originItem.checked) {
                        complexItem.setChildSize(complexItem.getChildSize() + size);
                        config.setSize(config.getSize() + size);
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Like addFiles but driven by file records: the record supplies id, title (used as both MIME
     * type and name), URI and stored size, so no disk size is measured here.
     */
    public final void addFileItems(
            ScanConfig config, ConcurrentHashMap<String, ScanItem> scanItemMap,
            FileEntry originItem, boolean ff, ScanItem complexItem) {
        Set<FileEntry.FileItem> items = originItem.items;
        // Returns early on a null record set; processEntries only calls this when items is
        // non-null.
        if (items == null) return;
        Intrinsics.checkNotNull(items);
        for (FileEntry.FileItem fileItem : items) {
            try {
                if (fileItem == null) {
                    continue;
                }
                // The URI is resolved to a path through the scan context, and only that path is
                // checked against the deleted-path registry.
                String path = ExternalPaths.UriResolver.INSTANCE.resolve(ScanController.getContext(), fileItem.uri);

                if (DeletedPathRegistry.instance.containsFile(path) || (DeletedPathRegistry.instance.containsDir(path)
                        || StringsKt.endsWith(fileItem.path, ".nomedia", false))) {
                    continue;
                }

                ScanItem item = new ScanItem();
                item.setId(fileItem.id);
                item.setParentId(complexItem.getParentId());
                item.setRootPath(originItem.rootPath);

                item.setDateAdded(originItem.dateAdded);
                item.setDateTaken(originItem.dateTaken);
                item.setOrientation(originItem.orientation);
                item.setCategory(23);
                item.setFilePath(originItem.path);
                item.setAlbum(originItem.album);


                item.setMimeType(fileItem.title);
                item.setName(fileItem.title);
                item.setDirectory(true);
                item.setAlbumName(fileItem.uri);
                item.setAbsolutePath(fileItem.path);
                item.setExtension(ArgChecks.INSTANCE.getExtension(fileItem.path));

                // The stored record size is used as is; for example, a 4096-byte record adds 4096
                // to the group size whether or not the file still exists.
                long size = fileItem.size;
                item.setLastModified(fileItem.lastModified);
                item.setSize(size);

                if (originItem.checked) {
                    item.setChildSize(size);
                } else {
                    item.setChildSize(0L);
                }

                if (ff && !StringsKt.contains(item.getName(), ".jpg", false)) {
                    String k = "";
                    Intrinsics.checkNotNullExpressionValue(k, "abbrev");
                    String key = new StringBuilder(k).append('_').append(145).toString();
                    ScanItem folderItem = scanItemMap.get(key);
                    if (folderItem == null) {
                        folderItem = new ScanItem();
                        // The diverted group here takes the id of the first record diverted into
                        // it.
                        folderItem.setId(fileItem.id);
                        folderItem.setParentId(complexItem.getParentId());
                        folderItem.setRootPath(originItem.rootPath);
                        folderItem.setDateAdded(originItem.dateAdded);
                        folderItem.setDateTaken(originItem.dateTaken);
                        folderItem.setOrientation(originItem.orientation);
                        folderItem.setCategory(23);
                        folderItem.setDirectory(originItem.title);
                        folderItem.setFilePath(originItem.path);
                        folderItem.setAlbum(originItem.album);

                        if (originItem.checked) {
                            folderItem.setChildSize(0L);
                        } else {
                            folderItem.setChildSize(0L);
                        }
                        folderItem.setKind(145);

                        if (folderItem.getChildren() == null) {
                            folderItem.setChildren(new ArrayList<ScanItem>());
                        }
                        scanItemMap.put(key, folderItem);
                        config.getItems().add(folderItem);
                    }
                    ArrayList<ScanItem> childrenComplexItem = folderItem.getChildren();
                    Intrinsics.checkNotNull(childrenComplexItem);
                    childrenComplexItem.add(item);
                    item.setParent(folderItem);

                    folderItem.setSize(folderItem.getTotalSize() + size);
                    config.setTimestamp(config.getTimestamp() + size);

                    if (originItem.checked) {
                        folderItem.setChildSize(folderItem.getChildSize() + size);
                        config.setSize(config.getSize() + size);
                    }
                } else {
                    ArrayList<ScanItem> childrenComplexItem = complexItem.getChildren();
                    Intrinsics.checkNotNull(childrenComplexItem);
                    childrenComplexItem.add(item);
                    item.setParent(complexItem);
                    // Totals are updated in a different order than in addFiles, but both sums end
                    // up the same.
                    if (originItem.checked) {
                        complexItem.setChildSize(complexItem.getChildSize() + size);
                        config.setSize(config.getSize() + size);
                    }
                    complexItem.setSize(complexItem.getTotalSize() + size);
                    config.setTimestamp(config.getTimestamp() + size);
                }
            } catch (Throwable unused) {
            }
        }
    }



}
