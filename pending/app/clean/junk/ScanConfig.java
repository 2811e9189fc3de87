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

    /**
     * Returns the live set, so callers change this config directly; a duplicate path is stored
     * only once.
     */
    public final HashSet<String> getPaths() {
        return this.paths;
    }


    public final void setItems(ArrayList<ScanItem> value) {
        // Null is rejected here, so items stays non-null unless the public field is assigned
        // directly.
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
    public ArrayList<ScanItem> items = new ArrayList<>();
    public HashSet<String> paths = new HashSet<String>();
}
