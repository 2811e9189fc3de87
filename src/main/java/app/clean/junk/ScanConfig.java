/*
 * Serializable holder for one scan result group: its items, a path set, sizes, a file count and a
 * timestamp. Some fields carry two meanings. maxCount, default 1000, is also the group code
 * written by setType, and size is read by both getSize and getTotalSize. getCount is derived from
 * the items list rather than stored.
 */
package app.clean.junk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class ScanConfig implements Serializable {

    public long timestamp;

    public final void setTimestamp(long v) {
        this.timestamp = v;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final void setMaxCount(int v) {
        this.maxCount = v;
    }

    /** The group code (1000-1038), kept in maxCount. */
    public final void setType(int v) {
        this.maxCount = v;
    }

    public final HashSet<String> getPaths() {
        return this.paths;
    }


    public final void setItems(ArrayList<ScanItem> value) {
        // Throws on null, so getCount, which calls items.size(), never meets a null list set
        // through this setter.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.items = value;
    }


    public final long getSize() {
        return this.size;
    }

    public final void setSize(long v){
        this.size = v;
    }

    public int maxCount = 1000;

    public final ArrayList<ScanItem> getItems() {
        return this.items;
    }

    public long size;
    /**
     * items and paths start empty, not null.
     */
    public ArrayList<ScanItem> items = new ArrayList<>();
    public HashSet<String> paths = new HashSet<String>();
    public long fileCount;
    public boolean selectable = true;

    /** Number of items in this result group. */
    public final int getCount() {
        return this.items.size();
    }

    public final long getFileCount() {
        return this.fileCount;
    }

    public final void setFileCount(long fileCount) {
        this.fileCount = fileCount;
    }

    /** The byte total of a result: the duplicate and APK results keep it in timestamp, beside the selected bytes in size. */
    public final long getTotal() {
        return this.timestamp;
    }

    public final long getTotalSize() {
        return this.size;
    }

    public final void setTotalSize(long size) {
        this.size = size;
    }

    public final boolean isSelectable() {
        return this.selectable;
    }
}
