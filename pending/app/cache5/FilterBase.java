package app.cache5;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import app.cleaner.scan.ScanPaths;
import app.scan.core.FileEntry;
import app.scan.task.ScanTask;
import u924u936u92eu924u92eu924u94du937u94d.u92eu924u93e.u937u935u94du94du930u936u93eu92e_2;
import u924u936u92eu924u92eu924u94du937u94d.u924u935u92eu92eu924u947u94d.u936u93eu935u92e_2;
import u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u947u935u937u936u937.u935u937u94du936u93fu92eu924u94d_2;

/**
 * Shared base for the filters. `cancelled` is public and is set by the subclasses' `execute()`.
 */
public abstract class FilterBase implements ScanTask {
    public boolean cancelled;

    /**
     * True when the path matches any entry of `ScanPaths.holder`. An empty or null path never
     * matches, and the loop checks every entry even after a match.
     */
    public final boolean matchesScanPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean find = false;
        for (Iterator<String> iterator = ScanPaths.holder.getValue().iterator(); iterator.hasNext();) {
            final String key = iterator.next();
            u935u937u94du936u93fu92eu924u94d_2.षषाम्ेशतर(path);
            if (u936u93eu935u92e_2.मतशम(path, key, false, 2, null)) {
                find = true;
            }
        }
        return find;
    }

    /**
     * Sorts in place, oldest first by `modified`. A null or empty list is left as is, and a null
     * entry compares equal to anything.
     */
    public final void sortByModified(ArrayList<FileEntry> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        u937u935u94du94du930u936u93eu92e_2.षव््रशाम(list, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                FileEntry first = (FileEntry) a;
                FileEntry second = (FileEntry) b;
                return (first == null || second == null) ? 0 : Long.compare(first.modified, second.modified);
            }
        });
    }
}
