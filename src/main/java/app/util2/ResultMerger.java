/*
 * Merges duplicate children of each scan result in place, folding children with the same MIME type
 * and kind group into one entry. Sizes are summed. The paths, items and children of later entries
 * are added to the first entry seen for that group. These surviving entries form a new children
 * list.
 */
package app.util2;

import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public final class ResultMerger {
    /**
     * A null scan is ignored. A result whose children list is null keeps it as it is, and
     * grandchildren are not regrouped.
     */
    public static final void merge(TypedScanResult scan) {
        if (scan == null) {
            return;
        }
        for (FileEntry mainItem : scan.items) {
            Intrinsics.checkNotNullExpressionValue(mainItem, "result");
            ArrayList childrenItems = mainItem.children;
            if (childrenItems != null) {
                // Children are grouped by "<mimeType>_<kind>", kinds 0..2 share one group
                Map m = new TreeMap();
                Iterator iter = childrenItems.iterator();
                while (iter.hasNext()) {
                    FileEntry val = (FileEntry) iter.next();
                    String str = val.mimeType;
                    if (str == null) {
                        // A missing MIME type groups under the empty string, giving keys such as
                        // "_0".
                        str = "";
                    }
                    int type = val.kind;
                    Intrinsics.checkNotNullParameter(str, "abbrev");
                    if (type == 0 || type == 1 || type == 2) {
                        type = 0;
                    }
                    // Two children of type "image/png" with kinds 1 and 2 both get the key
                    // "image/png_0", while kind 3 gets "image/png_3".
                    str = str + "_" + type;
                    FileEntry fileItem = (FileEntry) m.get(str);
                    if (fileItem == null) {
                        Intrinsics.checkNotNullExpressionValue(val, "subItem");
                        // The first child with a key is kept and changed by later merges, so that
                        // original object is modified too.
                        m.put(str, val);
                    } else {
                        // Merging sizes 10 and 5 leaves 15 on the kept entry.
                        fileItem.size += val.size;
                        Collection tags = val.paths;
                        if (tags != null && !tags.isEmpty()) {
                            if (fileItem.paths == null) {
                                fileItem.paths = new LinkedHashSet<>();
                            }
                            Set tags2 = fileItem.paths;
                            Intrinsics.checkNotNull(tags2);
                            Collection tags3 = val.paths;
                            Intrinsics.checkNotNull(tags3);
                            // The paths are unioned as a set, so a path the kept entry already has
                            // is not added twice.
                            tags2.addAll(tags3);
                        }
                        Collection items = val.items;
                        if (items != null && !items.isEmpty()) {
                            if (fileItem.items == null) {
                                fileItem.items = new LinkedHashSet<>();
                            }
                            Set items2 = fileItem.items;
                            Intrinsics.checkNotNull(items2);
                            Collection<FileEntry.FileItem> items3 = val.items;
                            Intrinsics.checkNotNull(items3);
                            items2.addAll(items3);
                        }
                        Collection children = val.children;
                        if (children != null && !children.isEmpty()) {
                            if (fileItem.children == null) {
                                fileItem.children = new ArrayList<>();
                            }
                            ArrayList children2 = fileItem.children;
                            Intrinsics.checkNotNull(children2);
                            ArrayList children3 = val.children;
                            Intrinsics.checkNotNull(children3);
                            // Children are appended as a list, so duplicates are kept.
                            children2.addAll(children3);
                        }
                    }
                }
                mainItem.children = new ArrayList(m.values());
            }
        }
    }
}
