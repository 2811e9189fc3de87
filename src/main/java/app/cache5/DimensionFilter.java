/*
 * Keeps the cache entries that lie under a camera directory, then walks them once. It picks image
 * files that ImageUtils judges blank and buckets them by displayName into a sorted map of group
 * nodes. Group and root sizes grow as each entry is added, and the groups are hung under the root
 * only after the walk. The inherited cancelled flag links the two methods: scanList clears it on
 * entry and checks it for each entry, and execute sets it.
 */
package app.cache5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import app.image2.ImageUtils;
import app.scan.core.FileEntry;
import app.clean.ScanController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Groups the dim (mostly dark or blank) image files under the scan paths by their `key`, one node
 * per key titled with it, with
 * sizes summed at group and root level.
 */
public final class DimensionFilter extends FilterBase {

    @Override
    public void execute() {
        // Only raises the flag; the running loop skips the remaining entries, and the partial root
        // is still returned.
        this.cancelled = true;
    }

    @Override
    public FileEntry scanList(ArrayList<FileEntry> cacheItems) {
        Intrinsics.checkNotNullParameter(cacheItems, "cacheItems");
        this.cancelled = false;
        // With no config the result is null, not an empty root.
        if (ScanController.config.get() == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : cacheItems) {
            FileEntry fileEntry = (FileEntry) obj;
            if (matchesScanPath(fileEntry.path)) {
                arrayList.add(obj);
            }
        }
        // The root holds every group, and its size is the sum over all accepted entries.
        FileEntry fileEntry2 = new FileEntry();
        fileEntry2.expanded = false;
        fileEntry2.locked = false;
        fileEntry2.size = 0;
        fileEntry2.title = "str_res_alis_dim_image";
        fileEntry2.depth = 49;
        fileEntry2.isFile = false;
        fileEntry2.children = new ArrayList();
        // A `TreeMap` yields the groups sorted by key. A null key would make it throw, so entries
        // without a display name are skipped.
        TreeMap treeMap = new TreeMap();
        // Any Throwable from the image checks ends the walk silently, keeping the groups already
        // built.
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                FileEntry fileEntry3 = (FileEntry) it.next();
                if (!this.cancelled && fileEntry3.displayName != null && ImageUtils.isImageFile(fileEntry3.path) && ImageUtils.isBlankImage(fileEntry3.path)) {
                    FileEntry fileEntry4 = (FileEntry) treeMap.get(fileEntry3.displayName);
                    if (fileEntry4 == null) {
                        FileEntry fileEntry5 = new FileEntry();
                        fileEntry4 = fileEntry5;
                        fileEntry4.expanded = false;
                        fileEntry4.locked = false;
                        fileEntry4.size = 0;
                        fileEntry4.title = fileEntry3.displayName;
                        fileEntry4.depth = 49;
                        fileEntry4.isFile = false;
                        fileEntry4.children = new ArrayList();
                        treeMap.put(fileEntry3.displayName, fileEntry4);
                    }
                    // Two blank images of 100 and 250 bytes under one displayName give a group of
                    // 350, and the root also gains 350.
                    fileEntry4.size += fileEntry3.size;
                    ArrayList<FileEntry> arrayList2 = fileEntry4.children;
                    if (arrayList2 != null) {
                        arrayList2.add(fileEntry3);
                    }
                    fileEntry2.size += fileEntry3.size;
                }
            }
        } catch (Throwable th) {
        }
        ArrayList<FileEntry> arrayList3 = fileEntry2.children;
        if (arrayList3 != null) {
            // Groups are added in key order; with no match the root still comes back, with no
            // children and size 0.
            arrayList3.addAll(treeMap.values());
        }
        return fileEntry2;
    }
}
