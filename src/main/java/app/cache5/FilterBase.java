/*
 * Gives the scan filters a shared cancelled flag, a path test against the camera directory list
 * and an in-place sort of entries by modification time.
 */
package app.cache5;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import app.cleaner.scan.ScanPaths;
import app.scan.core.FileEntry;
import app.scan.task.ScanTask;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class FilterBase implements ScanTask {
    /**
     * Subclasses clear it when a scan starts, set it from execute and poll it in their loops.
     */
    public boolean cancelled;

    /**
     * True when the path matches any entry of `ScanPaths.CAMERA_DIRS`. An empty or null path never
     * matches, and the loop checks every entry even after a match.
     */
    public final boolean matchesScanPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean find = false;
        for (Iterator<String> iterator = ScanPaths.CAMERA_DIRS.getValue().iterator(); iterator.hasNext();) {
            final String key = iterator.next();
            Intrinsics.checkNotNull(path);
            // A case-sensitive substring test, so a directory name anywhere in the path counts.
            if (StringsKt.contains(path, key, false)) {
                find = true;
            }
        }
        return find;
    }

    public final void sortByModified(ArrayList<FileEntry> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Sorts ascending by modifiedTime, oldest first; a null or empty list is left alone.
        CollectionsKt.sortWith(list, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                FileEntry first = (FileEntry) a;
                FileEntry second = (FileEntry) b;
                // A null element compares equal to anything rather than throwing.
                return (first == null || second == null) ? 0 : Long.compare(first.modifiedTime, second.modifiedTime);
            }
        });
    }
}
