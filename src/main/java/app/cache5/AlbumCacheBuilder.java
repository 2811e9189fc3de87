/*
 * Groups a flat list of file entries into a two-level tree: one root entry whose children are one
 * entry per display name, each holding its original items and the sum of their sizes. scanList
 * clears the stop flag when it starts, and execute sets the flag that the loop checks.
 */
package app.cache5;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.scan.core.FileEntry;
import kotlin.jvm.internal.Intrinsics;

/**
 * 相册缓存构建
 */
public final class AlbumCacheBuilder extends FilterBase {
    public boolean stopped;

    @Override
    public void execute() {
        stopped = true;
    }

    @Override
    public FileEntry scanList(ArrayList<FileEntry> cacheItems) {
        Intrinsics.checkNotNullParameter(cacheItems, "cacheItems");

        stopped = false;
        final FileEntry root = new FileEntry();
        root.isDirectory = false;
        root.hidden = false;
        root.children = new ArrayList<>();
        root.size = 0;
        root.name = "str_res_alis_album";
        root.depth = 0x26;
        root.selected = false;
        root.children = new ArrayList<>();

        // A TreeMap keeps groups ordered by display name, so items named B, A, B yield root
        // children A then B, with B holding two items and their summed size.
        final TreeMap<String, FileEntry> folders = new TreeMap<>();
        for (final FileEntry item : cacheItems) {
            if (TextUtils.isEmpty(item.displayName)) {
                continue;
            }
            // Once stopped, the loop keeps iterating but adds nothing, so the partly filled root
            // is still returned.
            if (stopped) {
                continue;
            }
            FileEntry block = folders.get(item.displayName);
            if (block == null) {
                block = new FileEntry();
                block.isDirectory = false;
                block.hidden = false;
                block.size = 0;
                block.title = item.displayName;
                block.depth = 0x26;
                block.selected = false;
                block.children = new ArrayList<>();
                folders.put(item.displayName, block);
            }
            block.size += item.size;
            if (block.children != null) {
                block.children.add(item);
            }
            // Root size counts only items that were grouped; entries with an empty display name
            // add nothing.
            root.size += item.size;
        }
        if (null != root.children) {
            root.children.addAll(folders.values());
        }
        return root;
    }
}
