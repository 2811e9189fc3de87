/*
 * Deep-copies ScanItem trees and lists of JunkGroup through one EntryMapper, which is built in the
 * static initializer and shared as mapper. copyScanItem moves each property from getter to setter
 * and recurses into children. copyJunkGroups copies each group's properties and passes every item
 * through copyScanItem. New ScanItem, JunkGroup and list objects are built for the whole
 * structure, while other property values are handed over as the getters return them.
 */
package app.scan.core;

import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class IndexMappers {
    /**
     * Assigned once when the class is initialized; the recursive calls go through it too.
     */
    public static final EntryMapper mapper;

    /**
     * Copies scan items and junk groups into new, identical objects.
     */
    public static final class EntryMapper {

        /**
         * A null source, or a null element in its children, throws at the first getter call.
         */
        public final ScanItem copyScanItem(ScanItem source) {
            ScanItem copy = new ScanItem();
            copy.setId(source.getId());
            copy.setTitle(source.getTitle());
            copy.setFilePath(source.getFilePath());
            // Getter and setter names differ in places: total bytes go into size, and isChecked
            // goes into selected.
            copy.setSize(source.getTotalBytes());
            copy.setMimeType(source.getMimeType());
            copy.setModifiedTime(source.getModifiedTime());
            copy.setAccessTime(source.getAccessTime());
            copy.setOwner(source.getOwner());
            copy.setLevel(source.getLevel());
            copy.setCategory(source.getCategory());
            copy.setExtension(source.getExtension());
            copy.setSelected(source.isChecked());
            copy.setRank(source.getRank());
            copy.setGroupName(source.getGroupName());
            copy.setSource(source.getSource());
            copy.setHash(source.getHash());
            copy.setLabel(source.getLabel());
            // Each child is copied by a recursive call, so nesting depth equals call depth. A null
            // children list leaves the copy's children as a new ScanItem starts them, while an
            // empty list gives a new empty list.
            if (source.getChildren() != null) {
                ArrayList<ScanItem> copiedChildren = new ArrayList<>();
                Iterable children = source.getChildren();
                Intrinsics.checkNotNull(children);
                Iterator<?> iterator = children.iterator();

                while (iterator.hasNext()) {
                    Object child = iterator.next();
                    copiedChildren.add(IndexMappers.mapper.copyScanItem((ScanItem) child));
                }

                copy.setChildren(copiedChildren);
            }

            copy.setCacheKey(source.getCacheKey());
            copy.setCount(source.getCount());
            copy.setNote(source.getNote());
            copy.setStatus(source.getStatus());
            copy.setUri(source.getUri());
            copy.setParentId(source.getParentId());
            copy.setName(source.getName());
            copy.setAlias(source.getAlias());
            copy.setBundle(source.getBundle());
            copy.setInstallTime(source.getInstallTime());
            copy.setSystem(source.isSystem());
            copy.setReadOnly(source.isReadOnly());
            copy.setEnabled(source.isEnabled());
            copy.setPriority(source.getPriority());
            copy.setColor(source.getColor());
            copy.setAdvice(source.getAdvice());
            copy.setSuggestion(source.getSuggestion());
            copy.setTag(source.getTag());
            copy.setIconRes(source.getIconRes());
            copy.setKind(source.getKind());
            copy.setTarget(source.getTarget());
            copy.setAction(source.getAction());
            copy.setExtra(source.getExtra());
            copy.setSafe(source.isSafe());
            return copy;
        }

        public final ArrayList<JunkGroup> copyJunkGroups(ArrayList<JunkGroup> groups) {
            // Null in gives null out; an empty list gives a new empty list.
            if (groups == null) {
                return null;
            } else {
                ArrayList<JunkGroup> copiedGroups = new ArrayList<>();
                Iterator<?> groupIterator = groups.iterator();

                while (groupIterator.hasNext()) {
                    Object next = groupIterator.next();
                    JunkGroup copy = new JunkGroup();
                    JunkGroup group = (JunkGroup) next;
                    copy.setIconUri(group.getIconUri());
                    // Names cross here: extensions go into path and label goes into title, so
                    // changing either side of a pair changes what the copy holds.
                    copy.setPath(group.getExtensions());
                    copy.setDescription(group.getDescription());
                    copy.setTitle(group.getLabel());
                    copy.setTotalSize(group.getTotalSize());
                    copy.setSelectedSize(group.getSelectedSize());
                    copy.setCount(group.getCount());
                    copy.setLastUpdated(group.getLastUpdated());
                    copy.setSubtitle(group.getSubtitle());
                    copy.setCategory(group.getCategory());
                    // Unlike children in copyScanItem, a group whose items are null still gets a
                    // new empty list, so the copy is given an empty list rather than null.
                    ArrayList<ScanItem> copiedItems = new ArrayList<>();
                    Iterable items = group.getItems();
                    if (items != null) {
                        Iterator<?> itemIterator = items.iterator();

                        while (itemIterator.hasNext()) {
                            Object item = itemIterator.next();
                            copiedItems.add(IndexMappers.mapper.copyScanItem((ScanItem) item));
                        }
                    }

                    copy.setItems(copiedItems);
                    copiedGroups.add(copy);
                }

                return copiedGroups;
            }
        }
    }

    static {
        EntryMapper entryMapper = new EntryMapper();
        mapper = entryMapper;

    }
}
