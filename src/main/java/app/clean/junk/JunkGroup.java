/*
 * Holds one group of scan results for display and selection: its total and selected size, a group
 * code, label and path strings, an icon and a list of ScanItem children. Several accessors share
 * one field. getType, getId, getKey, getGroupId, getCategory and getOrder all read order, while
 * setType, setNameRes and setCategory write it. label backs getLabel, getTitle, setName and
 * setTitle, and path backs getPath, getExtensions and setAbbrev. Selection is worked out from
 * selectedSize, totalSize and each item's isChecked, combined in hasSelection and isAllSelected.
 */
package app.clean.junk;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public class JunkGroup {
    /**
     * True when the group has a selection and either selectedSize is positive and equal to
     * totalSize or every item is checked. For example, selectedSize 500 with totalSize 500 returns
     * true without reading the items. selectedSize 300 with totalSize 500 returns true when all
     * items are checked and false when any one is not.
     */
    public final boolean isAllSelected() {
        long selected = this.selectedSize;
        boolean sizeMatches = selected > 0L && selected == this.totalSize;
        // hasSelection runs first because it returns false for a null or empty list, which
        // guarantees items is non-null when the loop below reads it.
        if (!this.hasSelection()) {
            return false;
        } else if (sizeMatches) {
            return true;
        } else {
            ArrayList<ScanItem> list = this.items;
            Intrinsics.checkNotNull(list);

            for (ScanItem item : list) {
                if (!(item.isChecked())) {
                    return false;
                }
            }
            return true;
        }

    }

    public final long getTotalSize() {
        return totalSize;
    }

    public final long getSelectedSize() {
        return selectedSize;
    }

    public final int getOrder() {
        return order;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final ArrayList<ScanItem> getItems() {
        return items;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final int getViewType() {
        return viewType;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getTitle() {
        return label;
    }

    /**
     * Group size; setSize writes it too, and isAllSelected compares it with selectedSize.
     */
    public long totalSize;
    /**
     * Checked size; any positive value makes hasSelection true without looking at the items.
     */
    public long selectedSize;
    /**
     * Starts at 1000 and also serves as the group code that getType and its aliases return.
     */
    public int order = 1000;
    public long timestamp;
    public ArrayList<ScanItem> items;
    public String description = "";
    public Drawable icon;
    public int viewType = 2;
    public String label;

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        // Throws on null, so description stays non-null from its "" default through this setter.
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    public final void setItems(ArrayList<ScanItem> items) {
        this.items = items;
    }

    public final void setSortWeight(int order) {
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public String path;

    /**
     * Returns false when items is null or empty, even if selectedSize is positive. Otherwise it
     * returns true when selectedSize is positive or at least one item is checked.
     */
    public final boolean hasSelection(){
        ArrayList<ScanItem> list = this.items;
        if (list != null) {
            Intrinsics.checkNotNull(list);
            if (!list.isEmpty()) {
                if (this.selectedSize > 0) {
                    return true;
                } else {
                    // Otherwise any single selected item counts.
                    for (ScanItem item : this.items) {
                        if (item.isChecked()) {
                            return true;
                        }
                    }

                    return false;
                }
            }
        }

        return false;
    }

    public boolean flatten;
    /**
     * displayTypeMap and childIds start empty rather than null, so their getters return a usable
     * collection unless the public fields are reassigned.
     */
    public TreeMap<Integer, Integer> displayTypeMap = new TreeMap<>();
    /**
     * Backs isSplit. The constructor sets it to true, so a new group reports split until the
     * public field is changed.
     */
    public boolean id;
    public ArrayList<Integer> childIds = new ArrayList<>();

    public JunkGroup() {
        super();
        this.id = true;
    }

    public final void setFlatten(boolean flatten) {
        this.flatten = flatten;
    }

    public final TreeMap<Integer, Integer> getDisplayTypeMap() {
        return this.displayTypeMap;
    }

    public final ArrayList<Integer> getChildIds() {
        return this.childIds;
    }

    public final boolean isSplit() {
        return this.id;
    }

    /** Group code, as getType (the boolean split flag is isSplit). */
    public final int getId() {
        return order;
    }

    public final boolean isFlatten() {
        return this.flatten;
    }
    /**
     * Written by both setCount and setFileCount.
     */
    public long count;
    public int level;
    public int flags;
    public int kind;
    public int titleRes;
    public String iconUri;
    public String subtitle;
    public boolean selectable = true;
    /**
     * No initializer, so getPaths returns null until setPaths is called.
     */
    public HashSet<String> paths;

    /** Group code (1000-1038); the order field holds it. */
    public final int getType() {
        return order;
    }

    public final void setType(int type) {
        this.order = type;
    }

    public final int getKey() {
        return order;
    }

    public final int getGroupId() {
        return order;
    }

    public final void setNameRes(int code) {
        this.order = code;
    }

    public final void setSize(long size) {
        this.totalSize = size;
    }

    public final long getCount() {
        return count;
    }

    public final void setCount(long count) {
        this.count = count;
    }

    public final void setFileCount(long count) {
        this.count = count;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setKind(int kind) {
        this.kind = kind;
    }

    /** Group code, as getType (scan4.DeviceInfo sets it from ScanItem's categoryOf). */
    public final int getCategory() {
        return order;
    }

    public final void setCategory(int category) {
        this.order = category;
    }

    public final void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    /** The label, or the string key (path) while no label is set. */
    public final String getName() {
        return label != null ? label : path;
    }

    public final void setName(String name) {
        this.label = name;
    }

    public final void setTitle(String title) {
        this.label = title;
    }

    public final void setAbbrev(String abbrev) {
        this.path = abbrev;
    }

    public final String getExtensions() {
        return path;
    }

    public final HashSet<String> getPaths() {
        return paths;
    }

    public final void setPaths(HashSet<String> paths) {
        this.paths = paths;
    }

    /**
     * Writes the same field as setItems, so the later call of either wins.
     */
    public final void setChildren(ArrayList<ScanItem> items) {
        this.items = items;
    }

    public final String getIconUri() {
        return iconUri;
    }

    public final void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Reads timestamp, the same field as getTimestamp.
     */
    public final long getLastUpdated() {
        return timestamp;
    }

    public final void setLastUpdated(long time) {
        this.timestamp = time;
    }

    public final boolean isSelectable() {
        return selectable;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
