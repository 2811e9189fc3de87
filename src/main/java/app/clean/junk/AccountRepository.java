/*
 * Arranges scan items into a tree of display-type groups from a configuration: a map from a child
 * display type to its parent type, and an ordered list of first-level types that form the returned
 * list. The constructor copies these settings once. group then repeatedly wraps mapped items into
 * parent groups until a pass creates no new parent, and returns the cached first-level items in
 * configured order. With flatten set, grouping is skipped.
 */
package app.clean.junk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import app.bigfile.BigFileGrouper;

import app.clean.resource.StringKeys;
import app.clean.junk.ScanItem;

public final class AccountRepository implements LeveledDir {
    public final boolean flatten;
    /**
     * Top-level display types; their order sets the order of group's result, and a repeated type
     * would appear twice in it.
     */
    public final ArrayList<Integer> firstLevelDisplayTypes;
    public final boolean split;
    /**
     * Maps a child display type to its parent display type; a type present here is grouped under
     * its parent even when it is also listed as first-level.
     */
    public final TreeMap<Integer, Integer> displayTypeMap;

    /**
     * Copies the child id list and type map into new collections, so group works from a snapshot
     * taken at construction.
     */
    public AccountRepository(JunkGroup wrapperConfig) {
        super();
        Intrinsics.checkNotNullParameter(wrapperConfig, "dataWrapperConfig");
        flatten = wrapperConfig.isFlatten();
        firstLevelDisplayTypes = new ArrayList<>(wrapperConfig.getChildIds());
        displayTypeMap = new TreeMap<>(wrapperConfig.getDisplayTypeMap());
        split = wrapperConfig.isSplit();
    }

    @Override
    public ArrayList<ScanItem> group(ArrayList<ScanItem> data) {
        // Flatten returns the input as it is, without split or grouping; a null input becomes an
        // empty list.
        if (flatten) {
            data = (data != null) ? data : new ArrayList<>();
            return data;
        }

        if (split) {
            BigFileGrouper.INSTANCE.split(data);
        }

        BigFileGrouper.Splitter splitter = BigFileGrouper.INSTANCE;
        ArrayList<Integer> firstLevelDisplayType = firstLevelDisplayTypes;
        TreeMap<Integer, Integer> displayTypeMap = this.displayTypeMap;

        Intrinsics.checkNotNullParameter(firstLevelDisplayType, "firstLevelDisplayType");
        Intrinsics.checkNotNullParameter(displayTypeMap, "displayTypeMap");

        ArrayList<ScanItem> result = new ArrayList<>();

        if (data != null) {
            HashMap<Integer, ScanItem> cacheMap = new HashMap<>();
            ArrayList<ScanItem> temp = new ArrayList<>(data);
            ArrayList<ScanItem> selectedList = new ArrayList<>();

            // Each pass moves mapped items into their parent groups; parents created in a pass are mapped again in the next one.
            while (!temp.isEmpty()) {
                // A group is created only for a parent type not yet in cacheMap, and keys are
                // never removed, so each parent type gets at most one new group per call and the
                // loop ends even when the map chains or cycles.
                for (ScanItem d : temp) {
                    // Items whose type is neither first-level nor mapped are dropped from the
                    // result.
                    if (!firstLevelDisplayType.contains(d.getDisplayType()) && !displayTypeMap.containsKey(d.getDisplayType())) {
                        continue;
                    }

                    // With map {3→1, 4→1} and first-level [1, 2], items of types 3, 4 and 2 yield
                    // one type-1 group holding two subgroups, and the result is [group 1, item 2].
                    if (displayTypeMap.containsKey(d.getDisplayType())) {
                        Integer key = displayTypeMap.get(d.getDisplayType());
                        Intrinsics.checkNotNull(key);
                        ScanItem group = cacheMap.get(key);

                        // A new parent starts empty with zero sizes and goes to selectedList so
                        // the next pass can map it to its own parent: with 5→3 and 3→1, a type-5
                        // item builds group 3 in the first pass, and group 3 builds group 1 in the
                        // second.
                        if (group == null) {
                            group = new ScanItem();
                            group.setDisplayType(key);
                            group.setChildIds(new ArrayList<>());
                            group.setSize(0L);
                            group.setSelectedSize(0L);
                            group.setId(StringKeys.INSTANCE.resolve(group.getDisplayType()));
                            group.setTitle(StringKeys.INSTANCE.resolve(group.getDisplayType()));
                            cacheMap.put(key, group);
                            selectedList.add(group);
                        }

                        if (group.getChildIds() == null) {
                            group.setChildIds(new ArrayList<>());
                        }

                        // The subgroup copies the item's fields; its children are the item's
                        // childIds, and its order is the first id FACTORY gives for the type.
                        ScanItem subGroup = new ScanItem();
                        subGroup.setChildren(new ArrayList<>());
                        int[] orders = ScanItem.FACTORY.idsFor(d.getDisplayType());
                        // Falls back to 1000 when no order is known for the display type
                        int order = 1000;
                        if (orders != null && orders.length != 0) {
                            order = orders[0];
                        }
                        subGroup.setOrder(order);
                        subGroup.setName(d.getName());
                        subGroup.setDisplayType(d.getDisplayType());
                        subGroup.setSize(d.getTotalBytes());
                        subGroup.setIcon(d.getIcon());
                        subGroup.setDescription(d.getDescription());
                        subGroup.setSelectedSize(d.getSelectedSize());
                        subGroup.setPath(d.getFilePath());

                        ArrayList<ScanItem> children = d.getChildIds();
                        if (children != null) {
                            ArrayList<ScanItem> subChildren = subGroup.getChildren();
                            Intrinsics.checkNotNull(subChildren);
                            subChildren.addAll(children);
                        }

                        ArrayList<ScanItem> groupChildren = group.getChildIds();
                        Intrinsics.checkNotNull(groupChildren);
                        groupChildren.add(subGroup);
                        // Parent totals accumulate per subgroup: subgroups of 10 and 5 bytes give
                        // a parent of 15.
                        group.setSize(group.getTotalBytes() + subGroup.getTotalBytes());
                        group.setSelectedSize(group.getSelectedSize() + subGroup.getSelectedSize());
                    } else {
                        // Unmapped first-level items are cached by type; a later item of the same
                        // type replaces the earlier one. A group made in this pass for the type is
                        // folded into the item, as if the item had come first.
                        ScanItem made = cacheMap.get(d.getDisplayType());
                        // remove succeeds only while the group is still pending from this pass;
                        // made != d keeps a group met again in the next pass from folding into
                        // itself.
                        if (made != null && made != d && selectedList.remove(made)) {
                            if (d.getChildIds() == null) {
                                d.setChildIds(new ArrayList<>());
                            }
                            d.getChildIds().addAll(made.getChildIds());
                            d.setSize(d.getTotalBytes() + made.getTotalBytes());
                            d.setSelectedSize(d.getSelectedSize() + made.getSelectedSize());
                        }
                        cacheMap.put(d.getDisplayType(), d);
                    }
                }

                // Groups created in this pass become the next pass's input; an empty selectedList
                // ends the loop.
                temp.clear();
                temp.addAll(selectedList);
                selectedList.clear();
            }

            // Intermediate groups of types not listed as first-level are returned only as subgroup
            // copies inside their parents; with null data the result stays empty.
            for (Integer type : firstLevelDisplayType) {
                if (cacheMap.containsKey(type)) {
                    ScanItem group = cacheMap.get(type);
                    Intrinsics.checkNotNull(group);
                    result.add(group);
                }
            }
        }

        return result;
    }
}
