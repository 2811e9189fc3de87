package app.clean.junk;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;

import app.clean.ScanController;
import app.clean.scan.FileCategory;
import app.clean.util.CleanUtilsKt;
import app.clean2.DeletedPathRegistry;
import app.scan.core.FileEntry;
import app.util2.AppStorageHelper;
import app.util2.PathUtils;

/**
 * Node of the scan result tree. FACTORY turns each FileEntry into one of these, recursing into
 * child entries. The class also implements Comparator over itself, and create() passes the node as
 * the comparator when it sorts the node's own child list.
 */
public final class ScanItem implements Comparator<ScanItem>, Cloneable {

    // Lazily built map from order id to api config code
    public static SparseIntArray idIndex;

    public static final ScanItemFactory FACTORY = new ScanItemFactory();
    public static final ScanItemFactory ROOT = FACTORY;
    public static final ScanItemFactory mapper = FACTORY;


    /**
     * Each array holds one order id and is returned by reference from the getters below. Writing
     * into an array therefore changes what findKey indexes on its first call. ID_104 and ID_104B
     * both hold 104; findKey decides which code wins.
     */
    public static final int[] ID_102 = {102};
    public static final int[] ID_107 = {107};
    public static final int[] ID_106 = {106};
    public static final int[] ID_105 = {105};
    public static final int[] ID_104 = {104};
    public static final int[] ID_101 = {101};
    public static final int[] ID_124 = {124};
    public static final int[] ID_108 = {108};
    public static final int[] ID_111 = {111};
    public static final int[] ID_112 = {112};
    public static final int[] ID_113 = {113};
    public static final int[] ID_115 = {115};
    public static final int[] ID_116 = {116};
    public static final int[] ID_117 = {117};
    public static final int[] ID_120 = {120};
    public static final int[] ID_121 = {121};
    public static final int[] ID_118 = {118};
    public static final int[] ID_119 = {119};
    public static final int[] ID_122 = {122};
    public static final int[] ID_127 = {127};
    public static final int[] ID_123 = {123};
    public static final int[] ID_110 = {110};
    public static final int[] ID_125 = {125};
    public static final int[] ID_103 = {103};
    public static final int[] ID_104B = {104};
    public static final int[] ID_126 = {126};
    public static final int[] ID_109 = {109};
    public static final int[] ID_128 = {128};
    public static final int[] ID_129 = {129};
    public static final int[] ID_130 = {130};
    public static final int[] ID_131 = {131};
    public static final int[] ID_132 = {132};
    public static final int[] ID_136 = {136};

    public static final int[] ID_133 = {133};
    public static final int[] ID_134 = {134};
    public static final int[] ID_135 = {135};
    public String labelText;
    public String description;
    public String extra;
    public String filePath;
    public String mime;
    public String info;
    public String note;
    public String name;
    public String displayName;
    public String hintText;
    public String titleRes;
    public JunkGroup group;
    /**
     * -1 marks a node without an order. create() returns null for any fresh node still at -1 after
     * the switch.
     */
    public int order = -1;
    public int fileType;
    public int scanStep = -1;
    public int depth;
    public int level;
    public String scanning = "";
    public ScanItem parentItem;
    public Set<String> excludes;
    public ArrayList<ScanItem> children;

    public Set<FileEntry.FileItem> fileItems;
    public boolean selectedAll;

    public String label = "";

    public boolean visible;

    public boolean forceSelect;


    public boolean expanded;

    public boolean selected;
    public boolean locked;

    public FileCategory category = FileCategory.UN_KNOW;
    public boolean fromDefault;
    public Set<String> extensions;

    public long totalCount;
    public long count;
    public long sizeBytes;
    public String keyText = "";
    public long totalBytes;
    public long selectedSize;
    public int code;

    /**
     * 1000 is also the value findKey returns for an unmapped order, so a node never passed through
     * findKey cannot be told apart here from one with an unknown order.
     */
    public int apiConfig = 1000;
    public long sizeHint = -1;

    public boolean scanStartTimes;

    public boolean enabled = true;

    public long id;
    public String uri;
    /** Directory to delete for this node (set for entries expanded from a path set). */
    public String dirPath;
    public String tag;
    public boolean external;
    public Drawable icon;
    public int cleanType;
    public String advice;
    public String cleanAdv;
    public int sortOrder;
    public int maxCount;
    public int status;
    public Bundle bundle;
    public String action;

    public static final int[] getIds130() {
        return ID_130;
    }

    public static final int[] getIds110() {
        return ID_110;
    }

    public static final int[] getIds131() {
        return ID_131;
    }

    public static final int[] getIds111() {
        return ID_111;
    }

    public static final int[] getIds126() {
        return ID_126;
    }

    public static final int[] getIds115() {
        return ID_115;
    }

    public static final int[] getIds116() {
        return ID_116;
    }

    public static final int[] getIds124() {
        return ID_124;
    }

    /**
     * Replacing the index bypasses the lazy build in findKey and is not done under the factory
     * lock. Passing null makes the next findKey call rebuild the index from idsFor.
     */
    public static final void setIdIndex(SparseIntArray array) {
        idIndex = array;
    }

    public static final int[] getIds108() {
        return ID_108;
    }

    public static final int[] getIds118() {
        return ID_118;
    }

    public static final int[] getIds102() {
        return ID_102;
    }

    public static final int[] getIds129() {
        return ID_129;
    }

    public static final int[] getIds103() {
        return ID_103;
    }

    public static final int[] getIds135() {
        return ID_135;
    }

    public static final int[] getIds133() {
        return ID_133;
    }

    public static final int[] getIds132() {
        return ID_132;
    }

    public static final int[] getIds123() {
        return ID_123;
    }

    public static final int[] getIds104() {
        return ID_104;
    }

    public static final int[] getIds106() {
        return ID_106;
    }

    public static final int[] getIds136() {
        return ID_136;
    }

    public static final int[] getIds113() {
        return ID_113;
    }

    public static final int[] getIds120() {
        return ID_120;
    }

    public static final int[] getIds125() {
        return ID_125;
    }

    public static final int[] getIds109() {
        return ID_109;
    }

    public static final int[] getIds112() {
        return ID_112;
    }

    public static final int[] getIds128() {
        return ID_128;
    }

    public static final int[] getIds107() {
        return ID_107;
    }

    public static final int[] getIds105() {
        return ID_105;
    }

    public static final int[] getIds101() {
        return ID_101;
    }

    public static final int[] getIds122() {
        return ID_122;
    }

    public static final int[] getIds134() {
        return ID_134;
    }

    public static final SparseIntArray getIdIndex() {
        return idIndex;
    }

    public static final int[] getIds121() {
        return ID_121;
    }

    public static final int[] getIds127() {
        return ID_127;
    }

    public static final int[] getIds119() {
        return ID_119;
    }

    public static final int[] getIds104B() {
        return ID_104B;
    }

    public static final int[] getIds117() {
        return ID_117;
    }


    public static final class ScanItemFactory {

        /**
         * Builds or refills a node from a scan entry and returns it, or returns null when the
         * entry should not be listed. A target, when given, is written in place and returned.
         * Fields that the chosen branch does not set keep whatever target held before. Target is
         * also changed on paths that return null after the common fields are copied. Child entries
         * go through create() recursively, so every rule here applies at every level of the tree.
         */
        public final ScanItem create(FileEntry fileEntry, ScanItem target) {
            ScanController.getContext();
            // Entries that were already removed, or that sit inside a removed directory, are
            // dropped before anything is written, so a supplied target stays unchanged.
            if (DeletedPathRegistry.instance.containsFile(fileEntry.path)) return null;
            if (DeletedPathRegistry.instance.containsDir(fileEntry.path)) return null;
            ScanItem doc;
            if (target == null) {
                // A fresh node starts with order -1, api config 1000, an empty label and a null
                // child list.
                doc = new ScanItem();
            } else {
                doc = target;
            }

            // These common fields are copied for every entry that passes the deleted checks,
            // before the depth branch runs. Note that the entry's depth goes into code and its
            // index goes into depth.
            doc.setCategory(fileEntry.category);
            doc.setCount(fileEntry.fileCount);
            doc.setDepth(fileEntry.index);

            doc.setCode(fileEntry.depth);
            doc.setVisible(fileEntry.visible);
            doc.setId(fileEntry.id);
            doc.setUri(fileEntry.uri);

            doc.setHintText(fileEntry.rootPath);
            doc.setSizeHint(fileEntry.sizeHint);
            doc.setExtra(fileEntry.extra);
            // A true value here also latches forceSelect. The checked flag itself is recomputed
            // near the end of create(), but forceSelect keeps the true set at this point.
            doc.setChecked(fileEntry.checked);
            doc.setFromDefault(fileEntry.fromDefault);
            doc.setMime(fileEntry.mimeType);
            doc.setExpanded(fileEntry.expanded);
            doc.setLevel(fileEntry.depth);
            // label always mirrors description but is never null. Entries above level 2 without
            // their own description get the recycle bin advice text; all others get an empty
            // string.
            if (!TextUtils.isEmpty(fileEntry.summary)) {
                doc.setDescription(fileEntry.summary);
                String sValue = doc.getDescription();
                doc.setLabel(sValue == null ? "" : sValue);
            } else if (doc.getLevel() > 2) {
                doc.setDescription("str_res_alis_recycle_bin_advice");
                String sValue = doc.getDescription();
                doc.setLabel(sValue == null ? "" : sValue);
            } else {
                doc.setDescription("");
                String sValue = doc.getDescription();
                doc.setLabel(sValue == null ? "" : sValue);
            }

            // Expanded entries yield null, but only after the common fields above have been
            // written into target.
            if (fileEntry.expanded) return null;
            // The depth picks the branch. Each branch sets an order id, and that id decides the
            // api config code at the end. A depth without a branch leaves order unchanged, which
            // is -1 for a fresh node.
            switch (fileEntry.depth) {
                case 1: {
                    doc.setOrder(109);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);

                    // Selected entries count their full size in sizeBytes and unselected ones
                    // count 0, while totalCount always holds the size. These two values are what
                    // the checked test at the end compares.
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(1);
                }
                break;
                case 2:
                case 48: {
                    // Depth 48 maps to order 123 and depth 2 to order 102.
                    doc.setOrder((fileEntry.depth == 48) ? 123 : 102);
                    doc.setTitleRes(fileEntry.mimeType);
                    String sValue = fileEntry.mimeType;
                    doc.setScanning(sValue == null ? "" : sValue);
                    int index = fileEntry.index;
                    // Indexes from 1 through 65534 mark the entry as expired. Index 0 and 65535 or
                    // more keep the description chosen above.
                    if (1 <= index && index < 65535) {
                        doc.setTitleRes(fileEntry.mimeType);
                        String sValue1 = doc.getTitleRes();
                        doc.setScanning(sValue1 == null ? "" : sValue1);
                        doc.setDescription("str_res_alis_expired");
                        String sValue2 = doc.getDescription();
                        doc.setLabel(sValue2 == null ? "" : sValue2);
                    }
                    doc.setFileType(1);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setEnabled(true);

                    // A visible entry passes its excludes on as extensions, while a hidden one
                    // keeps them as excludes. fileItems are copied either way when present.
                    if (doc.isVisible()) {
                        Set<FileEntry.FileItem> fileItems = fileEntry.items;
                        if (fileItems != null) {
                            doc.setFileItems(fileItems);
                        }
                        Set<String> excludes = fileEntry.paths;
                        if (excludes != null) {
                            doc.setExtensions(excludes);
                        }
                    } else {
                        Set<FileEntry.FileItem> fileItems = fileEntry.items;
                        if (fileItems != null) {
                            doc.setFileItems(fileItems);
                        }
                        Set<String> excludes = fileEntry.paths;
                        if (excludes != null) {
                            doc.setExcludes(excludes);
                        }
                    }
                    // The selected size fillChildItems reads: its children count as selected with it.
                    doc.setSelectedSize(doc.getSizeBytes());
                    // The children come from fillChildItems. A null or empty child list turns the
                    // whole group into null, so a group with nothing inside never reaches the
                    // caller.
                    CleanUtilsKt.fillChildItems(doc);
                    if (doc.getChildren() != null) {
                        ArrayList<ScanItem> children = doc.getChildren();
                        if (children == null || children.size() != 0) break;
                    }
                    return null;
                }
                case 3: {
                    doc.setOrder(109);
                    doc.setTitleRes("str_res_alis_system_cache");
                    doc.setScanning("str_res_alis_system_cache");
                    doc.setFileType(0);
                    // The child totals and selected bytes roll up here, as in depth 4. If target
                    // already had a child list, new children are appended to it.
                    if (fileEntry.children != null) {
                        ArrayList<ScanItem> children = doc.getChildren();
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        doc.setChildren(children);
                        List<FileEntry> children1 = fileEntry.children;
                        // The loop holds the entry list's monitor, so code that changes the same
                        // list under that lock cannot alter it mid-iteration. The recursive
                        // create() calls also run while the lock is held.
                        synchronized (children1) {
                            for (FileEntry subItem : children1) {
                                ScanItem childItem = ScanItem.FACTORY.create(subItem, null);
                                if (childItem != null) {
                                    children = doc.getChildren();
                                    children.add(childItem);
                                    childItem.setParentItem(doc);
                                    doc.setTotalCount(doc.getTotalCount() + childItem.getTotalCount());
                                    doc.setSizeBytes(doc.getSizeBytes() + childItem.getSizeBytes());
                                }
                            }
                        }
                    }
                }
                break;
                case 4: {
                    doc.setOrder(102);
                    String sValue;
                    // The title falls back from keyText to the volume label of rootPath. When both
                    // are empty, keyText is used as it is, which may be null or empty.
                    if (!TextUtils.isEmpty(fileEntry.title)) {
                        doc.setTitleRes(fileEntry.title);
                        sValue = fileEntry.title;
                        doc.setScanning(sValue);
                    } else {
                        if (fileEntry.rootPath != null && fileEntry.rootPath.length() > 0) {
                            doc.setTitleRes(AppStorageHelper.INSTANCE.getLabel(ScanController.getContext(),
                                    fileEntry.rootPath));
                            sValue = doc.getTitleRes();
                            doc.setScanning(sValue == null ? "" : sValue);
                        } else {
                            doc.setTitleRes(fileEntry.title);
                            sValue = fileEntry.title;
                            doc.setScanning(sValue);
                        }
                    }

                    doc.setFileType(0);
                    if (!TextUtils.isEmpty(fileEntry.summary)) {
                        doc.setDescription(fileEntry.summary);
                    }
                    // Both totalCount and sizeBytes of each kept child are added to this node, and
                    // the child list is walked without a lock.
                    if (fileEntry.children != null) {
                        ArrayList<ScanItem> children = doc.getChildren();
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        doc.setChildren(children);

                        ArrayList<FileEntry> subList = fileEntry.children;
                        for (FileEntry subItem : subList) {
                            ScanItem childItem = create(subItem, null);
                            if (childItem != null) {
                                children = doc.getChildren();
                                children.add(childItem);
                                childItem.setParentItem(doc);
                                doc.setTotalCount(doc.getTotalCount() + childItem.getTotalCount());
                                doc.setSizeBytes(doc.getSizeBytes() + childItem.getSizeBytes());
                            }
                        }
                    }

                }
                break;
                case 5: {
                    doc.setOrder(107);
                    // The name is shown in parentheses, so "x" becomes "(x)"; an empty or null
                    // name gives "".
                    String sValue = TextUtils.isEmpty(fileEntry.name) ? "" : "(" + fileEntry.name + ")";
                    doc.setTitleRes(fileEntry.mimeType);
                    String sValue1 = fileEntry.mimeType;
                    doc.setScanning(sValue1 == null ? "" : sValue1);
                    doc.setDescription(sValue);
                    String sValue2 = doc.getDescription();
                    doc.setLabel(sValue2 == null ? "" : sValue2);
                    doc.setName(fileEntry.name);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setSizeBytes(doc.getTotalCount());
                    doc.setTotalBytes(fileEntry.size);
                    doc.setSelectedSize(doc.getSizeBytes());
                    // The ad folders become the node's children, as the residual folders of depth 14 do.
                    doc.setExcludes(fileEntry.paths);
                    CleanUtilsKt.fillChildItems(doc);
                }
                break;
                case 6: {
                    doc.setOrder(103);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(1);
                    doc.setEnabled(false);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                    doc.setName(fileEntry.name);
                    doc.setTotalBytes(fileEntry.size);
                    doc.setTotalCount(fileEntry.size);
                }
                break;
                case 7:
                case 40: {
                    // Depth 7 maps to order 124 and depth 40 to order 101.
                    doc.setOrder((fileEntry.depth == 7) ? 124 : 101);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);
                    doc.setDisplayName(fileEntry.path);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    doc.setScanStartTimes(fileEntry.isBroken());
                    doc.setSizeBytes(0);
                    // Without a title, the file name of displayName is used, or of name when
                    // displayName is empty.
                    if (TextUtils.isEmpty(doc.getTitleRes())) {
                        String labelDisplay = PathUtils.PathHelper.getLastSegment(doc.getDisplayLabel());
                        doc.setTitleRes(labelDisplay);
                        String sValue = doc.getTitleRes();
                        doc.setScanning(sValue == null ? "" : sValue);
                    }
                    String label;
                    label = fileEntry.isInstalled() ? "str_res_alis_apk_installed" : "str_res_alis_apk_not_installed";
                    // A broken state takes priority over the installed state for the label, while
                    // locked still follows the installed flag.
                    if (fileEntry.isBroken()) {
                        label = "str_res_alis_apk_broken";
                    }
                    doc.setNote(fileEntry.getNote());
                    doc.setLocked(fileEntry.isInstalled());
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDescription(label);
                    String sValue = doc.getDescription();
                    doc.setLabel(sValue == null ? "" : sValue);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 9: {
                    doc.setOrder(106);
                    // The title is set only when there is no rootPath. Otherwise it keeps what
                    // target had, which is null for a fresh node.
                    if (TextUtils.isEmpty(fileEntry.rootPath)) {
                        doc.setTitleRes("str_res_alis_memory_junk");
                        doc.setScanning("str_res_alis_memory_junk");
                    }
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                }
                break;
                case 10: {
                    doc.setOrder(110);

                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(1);
                    doc.setEnabled(false);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                    doc.setName(fileEntry.name);
                    doc.setTotalBytes(fileEntry.size);
                    doc.setTotalCount(fileEntry.size);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);
                }
                break;
                case 11: {
                    doc.setOrder(110);
                    doc.setTitleRes("str_res_alis_empty_folder");
                    doc.setScanning("str_res_alis_empty_folder");
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setFileType(0);
                    doc.setTotalCount(fileEntry.size);
                    // Any earlier child list is replaced. totalCount starts at this entry's own
                    // size, and each kept child adds to it: a size of 100 with children of 40 and
                    // 60 gives 200. sizeBytes sums the same way, so the node stays checked only
                    // when every part with a nonzero size is selected. Null entries in the list
                    // are skipped.
                    doc.setChildren(new ArrayList<>());
                    ArrayList<FileEntry> children = fileEntry.children;
                    if (children != null) {
                        for (FileEntry subItemFile : children) {
                            if (subItemFile != null) {
                                ScanItem subItem = create(subItemFile, null);
                                if (subItem != null) {
                                    ArrayList<ScanItem> subchildren = doc.getChildren();
                                    subchildren.add(subItem);
                                    subItem.setParentItem(doc);
                                    doc.setTotalCount(doc.getTotalCount() + subItem.getTotalCount());
                                    doc.setSizeBytes(doc.getSizeBytes() + subItem.getSizeBytes());
                                }
                            }
                        }
                    }
                }
                break;
                case 12: {
                    doc.setOrder(103);
                    doc.setTitleRes("str_res_alis_temp_files");
                    doc.setScanning("str_res_alis_temp_files");

                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setFileType(0);
                    doc.setTotalCount(fileEntry.size);
                    // Same rollup as for empty folders: a fresh child list, with totals starting
                    // from this entry's own size.
                    doc.setChildren(new ArrayList<>());
                    ArrayList<FileEntry> children = fileEntry.children;
                    if (children != null) {
                        for (FileEntry subEntry : children) {
                            ScanItem subItem = create(subEntry, null);
                            if (subItem != null) {
                                ArrayList<ScanItem> children2 = doc.getChildren();
                                children2.add(subItem);
                                subItem.setParentItem(doc);
                                doc.setTotalCount(doc.getTotalCount() + subItem.getTotalCount());
                                doc.setSizeBytes(doc.getSizeBytes() + subItem.getSizeBytes());
                            }
                        }
                    }
                }
                break;
                case 13: {
                    doc.setOrder(105);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue = doc.getTitleRes();
                    doc.setScanning(sValue == null ? "" : sValue);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setDisplayName(fileEntry.path);
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDescription(fileEntry.summary);
                    String sValue1 = doc.getDescription();
                    doc.setLabel(sValue1 == null ? "" : sValue1);
                    doc.setLocked(fileEntry.isInstalled());
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 14: {
                    doc.setOrder(108);
                    doc.setTitleRes(fileEntry.mimeType);
                    String sValue = fileEntry.mimeType;
                    doc.setScanning(sValue == null ? "" : sValue);
                    doc.setName(fileEntry.name);

                    // fileItems are preferred. Excludes are stored only when there are no
                    // fileItems, and they may be null.
                    Set<FileEntry.FileItem> fileItem = fileEntry.items;
                    if (fileItem != null) {
                        doc.setFileItems(fileItem);
                    } else {
                        Set<String> excludes = fileEntry.paths;
                        doc.setExcludes(excludes);
                    }
                    doc.setEnabled(true);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setSizeBytes(doc.getTotalCount());
                    // Residual folders start selected: the total and selected sizes the groups and children read.
                    doc.setTotalBytes(fileEntry.size);
                    doc.setSelectedSize(doc.getSizeBytes());

                    // A null or empty child list from fillChildItems turns this group into null.
                    CleanUtilsKt.fillChildItems(doc);
                    if (doc.getChildren() != null) {
                        ArrayList<ScanItem> children = doc.getChildren();
                        if (children == null || children.size() != 0) break;
                    }
                    return null;
                }
                case 16: {
                    doc.setOrder(111);
                    doc.setFilePath(fileEntry.path);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue = doc.getTitleRes();
                    doc.setScanning(sValue == null ? "" : sValue);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setDisplayName(fileEntry.path);
                    doc.setDescription(fileEntry.summary);
                    String sValue1 = doc.getDescription();
                    doc.setLabel(sValue1 == null ? "" : sValue1);
                    doc.setTotalBytes(fileEntry.size);
                    doc.setSelectedSize(fileEntry.selectedSize);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 17: {
                    doc.setOrder(112);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue = doc.getTitleRes();
                    doc.setScanning(sValue == null ? "" : sValue);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setDisplayName(fileEntry.path);
                    doc.setDescription(fileEntry.summary);
                    String sValue1 = doc.getDescription();
                    doc.setLabel(sValue1 == null ? "" : sValue1);
                    doc.setTotalBytes(fileEntry.size);
                    doc.setSelectedSize(fileEntry.selectedSize);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 18: {
                    doc.setOrder(113);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue = doc.getTitleRes();
                    doc.setScanning(sValue == null ? "" : sValue);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDisplayName(fileEntry.path);
                    doc.setLocked(fileEntry.isInstalled());
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 33: {
                    doc.setOrder(105);
                    if (fileEntry.children != null) {
                        ArrayList<FileEntry> tempList = fileEntry.children;
                        // The entry list is copied before iterating, so the split works on a
                        // snapshot of it.
                        ArrayList<FileEntry> fileEntryList = new ArrayList<>(tempList);
                        ArrayList<FileEntry> albumList = new ArrayList<>();
                        ArrayList<FileEntry> otherList = new ArrayList<>();
                        ScanItem albumItem = new ScanItem();
                        albumItem.setTitleRes("str_res_alis_bigfile_album");
                        albumItem.setScanning("str_res_alis_bigfile_album");
                        albumItem.setKeyText("str_res_alis_bigfile_album");
                        albumItem.setDescription("str_res_alis_bigfile_from_album");
                        String sValue = albumItem.getDescription();
                        albumItem.setLabel(sValue == null ? "" : sValue);
                        albumItem.setApiConfig(1006);
                        ScanItem otherItem = new ScanItem();
                        otherItem.setTitleRes("str_res_alis_bigfile_other");
                        otherItem.setScanning("str_res_alis_bigfile_other");
                        otherItem.setApiConfig(1006);

                        // Split entries into camera album files and everything else
                        for (FileEntry end : fileEntryList) {
                            String key = end.path;

                            // Both the path and "/DCIM/Camera" are lowered with Locale.ROOT. The
                            // match therefore ignores letter case and does not depend on the
                            // device locale.
                            String sValue1 = key.toLowerCase(Locale.ROOT);
                            key = "/DCIM/Camera".toLowerCase(Locale.ROOT);
                            if (StringsKt.contains(sValue1, key, false)) {
                                albumList.add(end);
                            } else {
                                otherList.add(end);
                            }
                        }
                        // The two bucket nodes are built here, not through create(). They keep
                        // order -1 and api config 1006 and never pass through findKey.
                        ArrayList<ScanItem> children = albumItem.getChildren();
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        albumItem.setChildren(children);

                        for (FileEntry fileEntry2 : albumList) {
                            ScanItem subItem = ScanItem.FACTORY.create(fileEntry2, null);
                            if (subItem != null) {
                                children = albumItem.getChildren();
                                children.add(subItem);
                                subItem.setFileType(1);
                                subItem.setParentItem(albumItem);
                                albumItem.setTotalCount(albumItem.getTotalCount() + subItem.getTotalCount());
                                albumItem.setSizeBytes(albumItem.getSizeBytes() + subItem.getSizeBytes());
                                // doc's totalCount and sizeBytes end as the sums over both buckets.
                                doc.setTotalCount(doc.getTotalCount() + subItem.getTotalCount());
                                doc.setSizeBytes(doc.getSizeBytes() + subItem.getSizeBytes());
                            }
                        }

                        children = otherItem.getChildren();
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        otherItem.setChildren(children);
                        for (FileEntry element : otherList) {
                            ScanItem subItem = ScanItem.FACTORY.create(element, null);
                            if (subItem != null) {
                                children = otherItem.getChildren();
                                children.add(subItem);
                                subItem.setFileType(1);
                                subItem.setParentItem(otherItem);
                                otherItem.setTotalCount(otherItem.getTotalCount() + subItem.getTotalCount());
                                otherItem.setSizeBytes(otherItem.getSizeBytes() + subItem.getSizeBytes());
                                doc.setTotalCount(doc.getTotalCount() + subItem.getTotalCount());
                                doc.setSizeBytes(doc.getSizeBytes() + subItem.getSizeBytes());
                            }
                        }

                        // doc's children are reduced to exactly the two buckets, even when one of
                        // them is empty. The sort at the end of create() reorders them by total,
                        // so "other" stays before "album" only when their totals are equal.
                        children = doc.getChildren();
                        if (children == null) {
                            children = new ArrayList<>();
                        }

                        doc.setChildren(children);
                        children = doc.getChildren();
                        children.clear();
                        children = doc.getChildren();
                        children.add(otherItem);
                        children = doc.getChildren();
                        children.add(albumItem);
                    }
                }
                break;
                case 20: {
                    doc.setOrder(115);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue = doc.getTitleRes();
                    doc.setScanning(sValue == null ? "" : sValue);
                    doc.setEnabled(false);
                    doc.setHintText(fileEntry.rootPath);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 21: {
                    doc.setOrder(118);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue = doc.getTitleRes();
                    doc.setScanning(sValue == null ? "" : sValue);
                    doc.setEnabled(false);
                    doc.setHintText(fileEntry.rootPath);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 22: {
                    doc.setOrder(119);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue = doc.getTitleRes();
                    doc.setScanning(sValue == null ? "" : sValue);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 30: {
                    doc.setOrder(122);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue1 = doc.getTitleRes();
                    doc.setScanning(sValue1 == null ? "" : sValue1);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDisplayName(fileEntry.path);
                    doc.setLocked(fileEntry.isInstalled());
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 34: {
                    doc.setOrder(134);
                    // The code set here is replaced after the switch by findKey(134), which also
                    // yields 1036.
                    doc.setApiConfig(1036);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(0);
                }
                break;
                case 35: {
                    doc.setOrder(134);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue1 = doc.getTitleRes();
                    doc.setScanning(sValue1 == null ? "" : sValue1);
                    doc.setEnabled(false);
                    doc.setHintText(fileEntry.rootPath);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 36: {
                    doc.setOrder(133);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue1 = doc.getTitleRes();
                    doc.setScanning(sValue1 == null ? "" : sValue1);
                    doc.setEnabled(false);
                    doc.setHintText(fileEntry.rootPath);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 37: {
                    doc.setOrder(134);
                    // The code set here is replaced after the switch by findKey(134), which also
                    // yields 1036.
                    doc.setApiConfig(1036);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);

                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(1);
                }
                break;
                case 38: {
                    doc.setOrder(133);
                    // The code set here is replaced after the switch by findKey(133), which also
                    // yields 1035.
                    doc.setApiConfig(1035);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);

                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(0);
                }
                break;
                case 39: {
                    doc.setOrder(111);
                    // The code set here is replaced after the switch by findKey(111), which also
                    // yields 1008.
                    doc.setApiConfig(1008);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(0);
                }
                break;
                case 42: {
                    doc.setOrder(125);

                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(1);
                    doc.setEnabled(false);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                    doc.setName(fileEntry.name);
                    doc.setTotalBytes(fileEntry.size);
                    doc.setTotalCount(fileEntry.size);
                }
                break;
                case 43: {
                    doc.setOrder(125);
                    doc.setTitleRes("str_res_alis_log");
                    doc.setScanning("str_res_alis_log");
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setFileType(0);
                    doc.setTotalCount(fileEntry.size);
                    // Same rollup as for empty folders. Null entries are skipped and each kept
                    // child adds its totals to this node.
                    doc.setChildren(new ArrayList<>());
                    ArrayList<FileEntry> children = fileEntry.children;
                    if (children != null) {
                        for (FileEntry subItemFile : children) {
                            if (subItemFile != null) {
                                ScanItem subItem = create(subItemFile, null);
                                if (subItem != null) {
                                    ArrayList<ScanItem> subchildren = doc.getChildren();
                                    subchildren.add(subItem);
                                    subItem.setParentItem(doc);
                                    doc.setTotalCount(doc.getTotalCount() + subItem.getTotalCount());
                                    doc.setSizeBytes(doc.getSizeBytes() + subItem.getSizeBytes());
                                }
                            }
                        }
                    }
                }
                break;
                case 44: {
                    doc.setOrder(104);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);
                    doc.setEnabled(true);
                    doc.setTotalCount(fileEntry.size);
                    if (!TextUtils.isEmpty(fileEntry.summary)) {
                        doc.setDescription(fileEntry.summary);
                        String sValue = doc.getDescription();
                        doc.setLabel(sValue == null ? "" : sValue);
                    }
                    if (!fileEntry.checked) doc.setSizeBytes(0);
                    else doc.setSizeBytes(fileEntry.size);
                    // The selected size fillChildItems reads, as in depth 5.
                    doc.setSelectedSize(doc.getSizeBytes());
                    // Without fileItems, the excludes are stored as extensions, and they may be
                    // null.
                    Set<FileEntry.FileItem> fileItems2 = fileEntry.items;
                    if (fileItems2 != null) {
                        doc.setFileItems(fileItems2);
                    } else {
                        Set<String> excludes = fileEntry.paths;
                        doc.setExtensions(excludes);
                    }
                    doc.setInfo(fileEntry.parent);
                    // A null or empty child list from fillChildItems turns this group into null.
                    CleanUtilsKt.fillChildItems(doc);
                    if (doc.getChildren() != null) {
                        ArrayList<ScanItem> children = doc.getChildren();
                        if (children == null || children.size() != 0) break;
                    }
                    return null;
                }
                case 45: {
                    doc.setOrder(126);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(1);
                    doc.setEnabled(false);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                    doc.setName(fileEntry.name);
                    doc.setTotalBytes(fileEntry.size);
                    doc.setTotalCount(fileEntry.size);
                }
                break;
                case 46: {
                    doc.setOrder(126);
                    doc.setTitleRes("str_res_alis_cache_file");
                    doc.setScanning("str_res_alis_cache_file");
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else doc.setSizeBytes(0);
                    doc.setFileType(0);
                    doc.setTotalCount(fileEntry.size);
                    // Same rollup as for empty folders. Null entries are skipped and each kept
                    // child adds its totals to this node.
                    doc.setChildren(new ArrayList<>());
                    ArrayList<FileEntry> children = fileEntry.children;
                    if (children != null) {
                        for (FileEntry subItemFile : children) {
                            if (subItemFile != null) {
                                ScanItem subItem = create(subItemFile, null);
                                if (subItem != null) {
                                    ArrayList<ScanItem> subchildren = doc.getChildren();
                                    subchildren.add(subItem);
                                    subItem.setParentItem(doc);
                                    doc.setTotalCount(doc.getTotalCount() + subItem.getTotalCount());
                                    doc.setSizeBytes(doc.getSizeBytes() + subItem.getSizeBytes());
                                }
                            }
                        }
                    }
                }
                break;
                case 47: {
                    doc.setOrder(127);
                    doc.setTitleRes(PathUtils.PathHelper.getLastSegment(fileEntry.path));
                    String sValue1 = doc.getTitleRes();
                    doc.setScanning(sValue1 == null ? "" : sValue1);
                    // The file name, which the duplicate grouping reads for its category and path keys.
                    doc.setName(sValue1);
                    doc.setEnabled(false);
                    doc.setTotalCount(fileEntry.size);
                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalBytes(fileEntry.size);
                    doc.setDisplayName(fileEntry.path);
                    doc.setInfo(fileEntry.parent);
                }
                break;
                case 49: {
                    doc.setOrder(135);
                    // The code set here is replaced after the switch by findKey(135), which also
                    // yields 1037.
                    doc.setApiConfig(1037);
                    doc.setTitleRes(fileEntry.title);
                    doc.setScanning(fileEntry.title);

                    if (fileEntry.checked) {
                        doc.setSizeBytes(fileEntry.size);
                    } else {
                        doc.setSizeBytes(0);
                    }
                    doc.setTotalCount(fileEntry.size);
                    doc.setFileType(0);
                }
                break;
                default: {
                }
                break;
            }

            // An unknown depth on a fresh node ends here as null. A reused target that already
            // carried an order keeps it and is returned.
            if (doc.getOrder() == -1)
                return null;
            // This replaces any code set inside the switch, because the order alone decides the
            // final value. For example, order 102 gives 1001, 123 gives 1020, 109 gives 1021 and
            // 104 gives 1027.
            doc.setApiConfig(ScanItem.FACTORY.findKey(doc.getOrder()));

            // A node is checked only when every counted unit is selected. A totalCount of 500 with
            // sizeBytes 500 is checked; the same total with sizeBytes 0 is not. A node whose
            // totalCount is 0 always comes out checked, and that also latches forceSelect.
            boolean booleanVal = true;
            if (doc.getSizeBytes() != doc.getTotalCount()) {booleanVal = false;}

            doc.setChecked(booleanVal);
            // Only this node's direct children are sorted here; deeper lists were sorted by their
            // own create() calls. Collections.sort is stable, so children with equal totals keep
            // their insertion order.
            if (!(doc.getChildren() == null)) {
                if (!doc.getChildren().isEmpty()) {
                    Collections.sort(doc.getChildren(), doc);
                }
            }

            return doc;
        }


        /**
         * Maps an order id to its api config code and builds idIndex on first use. Codes are
         * walked from 1000 to 1038 inclusive, and every id listed under a code is put with that
         * code. A later code therefore overwrites an earlier one for the same id: 104 is listed
         * under both 1005 and 1027, so it ends up mapped to 1027. The build runs under the factory
         * lock, but reads through getIdIndex and writes through setIdIndex do not take it.
         */
        public final synchronized int findKey(int apiConfig) {
            if (idIndex == null) {
                idIndex = new SparseIntArray();
                for (int i = 1000; i <= 1038; i++) {
                    int[] iArr = ScanItem.FACTORY.idsFor(i);
                    if (iArr != null) {
                        for (int id : iArr) {
                            SparseIntArray sparseIntArray = idIndex;
                            sparseIntArray.put(id, i);
                        }
                    }
                }
            }
            SparseIntArray sparseIntArray = idIndex;
            // SparseIntArray.get returns 0 for a missing key, so 0 is read as "unmapped" and the
            // default 1000 comes back. No code in the table is 0, so this test cannot hide a real
            // mapping.
            if (!(sparseIntArray.get(apiConfig) == 0)) {
                SparseIntArray sparseIntArray2 = idIndex;
                return sparseIntArray2.get(apiConfig);
            }
            return 1000;
        }
        public final int categoryOf(int orderId) {
            return findKey(orderId);
        }

        /**
         * Lists the order ids assigned to an api config code. The codes 1000, 1022 and 1029, and
         * anything outside the table, return null and add nothing to the index.
         */
        public final int[] idsFor(int code) {
            switch (code) {
                case 1001: {
                    return ScanItem.FACTORY.idsOf102();
                }
                case 1002: {
                    return ScanItem.FACTORY.idsOf107();
                }
                case 1003: {
                    return ScanItem.FACTORY.idsOf101();
                }
                case 1023: {
                    return ScanItem.FACTORY.idsOf124();
                }
                case 1004: {
                    return ScanItem.FACTORY.idsOf106();
                }
                case 1005: {
                    return ScanItem.FACTORY.idsOf104();
                }
                case 1006: {
                    return ScanItem.FACTORY.idsOf105();
                }
                case 1007: {
                    return ScanItem.FACTORY.idsOf108();
                }
                case 1008: {
                    return ScanItem.FACTORY.idsOf111();
                }
                case 1009: {
                    return ScanItem.FACTORY.idsOf112();
                }
                case 1010: {
                    return ScanItem.FACTORY.idsOf113();
                }
                case 1011: {
                    return ScanItem.FACTORY.idsOf115();
                }
                case 1012: {
                    return ScanItem.FACTORY.idsOf116();
                }
                case 1013: {
                    return ScanItem.FACTORY.idsOf117();
                }
                case 1014: {
                    return ScanItem.FACTORY.idsOf118();
                }
                case 1015: {
                    return ScanItem.FACTORY.idsOf119();
                }
                case 1016: {
                    return ScanItem.FACTORY.idsOf120();
                }
                case 1017: {
                    return ScanItem.FACTORY.idsOf121();
                }
                case 1018: {
                    return ScanItem.FACTORY.idsOf122();
                }
                case 1019: {
                    return ScanItem.FACTORY.idsOf127();
                }
                case 1020: {
                    return ScanItem.FACTORY.idsOf123();
                }
                case 1021: {
                    return ScanItem.FACTORY.idsOf109();
                }
                case 1024: {
                    return ScanItem.FACTORY.idsOf110();
                }
                case 1025: {
                    return ScanItem.FACTORY.idsOf125();
                }
                case 1026: {
                    return ScanItem.FACTORY.idsOf103();
                }
                case 1027: {
                    return ScanItem.FACTORY.idsOf104B();
                }
                case 1028: {
                    return ScanItem.FACTORY.idsOf126();
                }
                case 1030: {
                    return ScanItem.FACTORY.idsOf128();
                }
                case 1031: {
                    return ScanItem.FACTORY.idsOf129();
                }
                case 1032: {
                    return ScanItem.FACTORY.idsOf130();
                }
                case 1033: {
                    return ScanItem.FACTORY.idsOf131();
                }
                case 1034: {
                    return ScanItem.FACTORY.idsOf132();
                }
                case 1038: {
                    return ScanItem.FACTORY.idsOf136();
                }
                case 1035: {
                    return ScanItem.FACTORY.idsOf133();
                }
                case 1036: {
                    return ScanItem.FACTORY.idsOf134();
                }
                case 1037: {
                    return ScanItem.FACTORY.idsOf135();
                }
                default: {
                    return null;
                }
            }
        }
        public final int[] idsOf101() {
            return ScanItem.getIds101();
        }

        public final int[] idsOf102() {
            return ScanItem.getIds102();
        }
        public final int[] idsOf103() {
            return ScanItem.getIds103();
        }


        public final int[] idsOf104() {
            return ScanItem.getIds104();
        }

        public final int[] idsOf104B() {
            return ScanItem.getIds104B();
        }

        public final int[] idsOf105() {
            return ScanItem.getIds105();
        }

        public final int[] idsOf106() {
            return ScanItem.getIds106();
        }

        public final int[] idsOf107() {
            return ScanItem.getIds107();
        }

        public final int[] idsOf108() {
            return ScanItem.getIds108();
        }

        public final int[] idsOf109() {
            return ScanItem.getIds109();
        }

        public final int[] idsOf110() {
            return ScanItem.getIds110();
        }

        public final int[] idsOf111() {
            return ScanItem.getIds111();
        }

        public final int[] idsOf112() {
            return ScanItem.getIds112();
        }

        public final int[] idsOf113() {
            return ScanItem.getIds113();
        }

        public final int[] idsOf115() {
            return ScanItem.getIds115();
        }

        public final int[] idsOf116() {
            return ScanItem.getIds116();
        }

        public final int[] idsOf117() {
            return ScanItem.getIds117();
        }
        public final int[] idsOf118() {
            return ScanItem.getIds118();
        }

        public final int[] idsOf120() {
            return ScanItem.getIds120();
        }

        public final int[] idsOf119() {
            return ScanItem.getIds119();
        }

        public final int[] idsOf121() {
            return ScanItem.getIds121();
        }

        public final int[] idsOf122() {
            return ScanItem.getIds122();
        }

        public final int[] idsOf123() {
            return ScanItem.getIds123();
        }

        public final int[] idsOf124() {
            return ScanItem.getIds124();
        }

        public final int[] idsOf125() {
            return ScanItem.getIds125();
        }

        public final int[] idsOf126() {
            return ScanItem.getIds126();
        }

        public final int[] idsOf127() {
            return ScanItem.getIds127();
        }

        public final int[] idsOf128() {
            return ScanItem.getIds128();
        }

        public final int[] idsOf129() {
            return ScanItem.getIds129();
        }
        public final int[] idsOf130() {
            return ScanItem.getIds130();
        }
        public final int[] idsOf131() {
            return ScanItem.getIds131();
        }
        public final int[] idsOf132() {
            return ScanItem.getIds132();
        }
        public final int[] idsOf133() {
            return ScanItem.getIds133();
        }
        public final int[] idsOf134() {
            return ScanItem.getIds134();
        }
        public final int[] idsOf135() {
            return ScanItem.getIds135();
        }
        public final int[] idsOf136() {
            return ScanItem.getIds136();
        }


    }

    public final void setFromDefault(boolean z) {

        this.fromDefault = z;
    }

    public final int getFileType() {
        return this.fileType;
    }

    public final void setFileType(int i) {
        this.fileType = i;
    }

    public final int getApiConfig() {
        return this.apiConfig;
    }

    public final void setApiConfig(int Code) {
        this.apiConfig = Code;
    }

    /**
     * Prefers displayName and falls back to name when displayName is null or empty; the result is
     * null when both are null.
     */
    public final String getDisplayLabel() {
        String path = this.displayName;
        if (TextUtils.isEmpty(path)) {
            path = this.name;
        }
        return path;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** Row adapters' names (SelectionAdapter, AppSelectAdapter, checkable AppConfig): app name = label, package = hintText, time = getModifiedTime. */
    public final String getDisplayName() { return this.displayName; }
    public final String getAppName() { return getDisplayLabel(); }
    public final String getPackageName() { return this.hintText; }
    public final long getLastModified() { return getModifiedTime(); }
    public final long getTime() { return getModifiedTime(); }

    public final int getOrder() {
        return this.order;
    }

    public final void setOrder(int i) {
        this.order = i;
    }


    public final JunkGroup getGroup() {
        return this.group;
    }

    public final void setGroup(JunkGroup group) {
        this.group = group;
    }

    public final String getTitleRes() {
        return this.titleRes;
    }

    public final void setTitleRes(String titleRes) {
        this.titleRes = titleRes;
    }


    public final String getScanning() {
        return this.scanning;
    }

    public final void setScanning(String str) {
        this.scanning = str;
    }


    public final int getStep() {
        return this.scanStep;
    }

    public final void setStep(int i) {
        this.scanStep = i;
    }


    public final String getLabel() {
        return this.label;
    }


    public final void setLabel(String label) {
        this.label = label;
    }


    public final String getLabelText() {
        return this.labelText;
    }


    public final void setLabelText(String str) {
        this.labelText = str;
    }



    public final boolean isSelectedAll() {
        return this.selectedAll;
    }

    public final void setSelectedAll(boolean z) {
        this.selectedAll = z;
    }

    public final void setEnabled(boolean b) {
        this.enabled = b;
    }

    public final long getSizeHint() {
        return this.sizeHint;
    }

    public final void setSizeHint(long j) {
        this.sizeHint = j;
    }

    public final String getKeyText() {
        return this.keyText;
    }

    public final void setKeyText(String str) {
        this.keyText = str;
    }

    public final Set<String> getExcludes() {
        return this.excludes;
    }

    public final void setExcludes(Set<String> set) {
        this.excludes = set;
    }

    public final Set<String> getExtensions() {
        return this.extensions;
    }

    public final void setExtensions(Set<String> set) {
        this.extensions = set;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }



    public final Set<FileEntry.FileItem> getFileItems() {
        return this.fileItems;
    }

    public final void setFileItems(Set<FileEntry.FileItem> set) {
        this.fileItems = set;
    }

    public final String getMime() {
        return this.mime;
    }

    public final void setMime(String str) {
        this.mime = str;
    }

    public final String getInfo() {
        return this.info;
    }

    public final void setInfo(String str) {
        this.info = str;
    }

    public final FileCategory getCategory() {
        return this.category;
    }

    public final void setCategory(FileCategory fileCategory) {
        this.category = fileCategory;
    }

    public final long getCount() {
        return this.count;
    }

    public final void setCount(long count) {
        this.count = count;
    }

    public final long getTotalCount() {
        return this.totalCount;
    }

    public final void setTotalCount(long cnt) {
        this.totalCount = cnt;
    }

    public final void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    public final void setTotalBytes(long bytes) {
        this.totalBytes = bytes;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final void setDepth(int depth) {
        this.depth = depth;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(String path) {
        this.filePath = path;
    }

    public final boolean isChecked() {
        return this.selected;
    }

    /**
     * Checking latches forceSelect, and unchecking leaves it set. Only setForceSelect(false)
     * clears it, so hasSelection stays true for any node that was ever checked.
     */
    public final void setChecked(boolean z) {
        if (z) {
            this.forceSelect = true;
        }
        this.selected = z;
    }

    public final boolean isForceSelect() {
        return this.forceSelect;
    }

    public final void setForceSelect(boolean z) {
        this.forceSelect = z;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setLocked(boolean z) {
        this.locked = z;
    }


    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean z) {
        this.expanded = z;
    }

    public final boolean isFromDefault() {
        return this.fromDefault;
    }



    public final ArrayList<ScanItem> getChildren() {
        return this.children;
    }

    public final ArrayList<ScanItem> getFiles() {
        return this.children;
    }

    public final String getTitle() {
        return this.titleRes;
    }

    public final long getSize() {
        return getSizeBytes();
    }

    public final void setChildren(ArrayList<ScanItem> arrayList) {
        this.children = arrayList;
    }

    public final long getSelectedSize() {
        return this.selectedSize;
    }

    public final void setSelectedSize(long j) {
        this.selectedSize = j;
    }

    public final String getHintText() {
        return this.hintText;
    }

    public final void setHintText(String str) {
        this.hintText = str;
    }

    public final boolean isScanStartTimes() {
        return this.scanStartTimes;
    }

    public final void setScanStartTimes(boolean z) {
        this.scanStartTimes = z;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    // Orders items by total count, largest first
    @Override
    public int compare(ScanItem o1, ScanItem o2) {
        // If either side is null the pair counts as equal, so null elements do not throw here.
        // Totals of 300, 100 and 200 sort to 300, 200, 100.
        if (!(o1 == null) && !(o2 == null)){
        if (o1.totalCount == o2.totalCount) {
            return 0;
        } else if (o1.totalCount > o2.totalCount) {
            return -1;
        }
        return 1;
    }
    return 0;
    }

    /**
     * super.clone() is shallow, so children, the sets and parentItem are shared with the copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ScanItem() {
    }
    /**
     * True when the node is force-selected, when it has selected bytes of its own, or when any
     * descendant has a selection. The recursion stops at the first hit.
     */
    public final boolean hasSelection() {
        if (this.forceSelect) {
            return true;
        }
        if (this.sizeBytes > 0) {
            return true;
        }
        if (this.children != null) {
            ArrayList<ScanItem> arrayList = this.children;
            if (!arrayList.isEmpty()) {
                ArrayList<ScanItem> arrayList2 = this.children;
                Iterator<ScanItem> it = arrayList2.iterator();
                while (it.hasNext()) {
                    if (it.next().hasSelection()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final ScanItem getParentItem() {
        return this.parentItem;
    }

    public final void setParentItem(ScanItem parentItem) {
        this.parentItem = parentItem;
    }
        public final long getId() {
        return this.id;
    }

    public final void setId(long v) {
        this.id = v;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String v) {
        this.uri = v;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String v) {
        this.tag = v;
    }

    public final boolean isExternal() {
        return this.external;
    }

    public final void setExternal(boolean v) {
        this.external = v;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final void setIcon(Drawable v) {
        this.icon = v;
    }

    public final int getCleanType() {
        return this.cleanType;
    }

    public final void setCleanType(int v) {
        this.cleanType = v;
    }

    public final String getAdvice() {
        return this.advice;
    }

    public final void setAdvice(String v) {
        this.advice = v;
    }

    public final String getCleanAdv() {
        return this.cleanAdv;
    }

    public final void setCleanAdv(String v) {
        this.cleanAdv = v;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final void setSortOrder(int v) {
        this.sortOrder = v;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final void setMaxCount(int v) {
        this.maxCount = v;
    }

    /*
     * The names IndexMappers.copyScanItem copies a node under, from here to isSafe(): each
     * getter/setter pair reads and writes one of the node's own fields, so a copy carries them all.
     */
    public final long getModifiedTime() {
        return this.totalCount;
    }

    public final void setModifiedTime(long v) {
        this.totalCount = v;
    }

    public final long getAccessTime() {
        return this.sizeBytes;
    }

    public final void setAccessTime(long v) {
        this.sizeBytes = v;
    }

    public final long getInstallTime() {
        return this.selectedSize;
    }

    public final void setInstallTime(long v) {
        this.selectedSize = v;
    }

    public final String getOwner() {
        return this.description;
    }

    public final void setOwner(String v) {
        this.description = v;
    }

    public final String getExtension() {
        return this.hintText;
    }

    public final void setExtension(String v) {
        this.hintText = v;
    }

    public final int getRank() {
        return this.order;
    }

    public final void setRank(int v) {
        this.order = v;
    }

    public final String getGroupName() {
        return this.displayName;
    }

    public final void setGroupName(String v) {
        this.displayName = v;
    }

    public final String getSource() {
        return this.info;
    }

    public final void setSource(String v) {
        this.info = v;
    }

    public final String getHash() {
        return this.labelText;
    }

    public final void setHash(String v) {
        this.labelText = v;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int v) {
        this.status = v;
    }

    public final long getParentId() {
        return this.sizeHint;
    }

    public final void setParentId(long v) {
        this.sizeHint = v;
    }

    public final String getAlias() {
        return this.scanning;
    }

    public final void setAlias(String v) {
        this.scanning = v;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final void setBundle(Bundle v) {
        this.bundle = v;
    }

    public final boolean isSystem() {
        return this.visible;
    }

    public final void setSystem(boolean v) {
        this.visible = v;
    }

    public final boolean isReadOnly() {
        return this.locked;
    }

    public final void setReadOnly(boolean v) {
        this.locked = v;
    }

    public final int getPriority() {
        return this.apiConfig;
    }

    public final void setPriority(int v) {
        this.apiConfig = v;
    }

    public final int getColor() {
        return this.fileType;
    }

    public final void setColor(int v) {
        this.fileType = v;
    }

    public final String getSuggestion() {
        return this.cleanAdv;
    }

    public final void setSuggestion(String v) {
        this.cleanAdv = v;
    }

    public final int getIconRes() {
        return this.depth;
    }

    public final void setIconRes(int v) {
        this.depth = v;
    }

    public final String getTarget() {
        return this.dirPath;
    }

    public final void setTarget(String v) {
        this.dirPath = v;
    }

    public final String getAction() {
        return this.action;
    }

    public final void setAction(String v) {
        this.action = v;
    }

    public final boolean isSafe() {
        return this.expanded;
    }

    public final void setSafe(boolean v) {
        this.expanded = v;
    }

    public final int getType() {
        return this.apiConfig;
    }

    public final void setType(int v) {
        this.apiConfig = v;
    }

    /** Total bytes, as getTotalBytes. */
    public final void setSize(long v) {
        this.totalBytes = v;
    }

    public final int getKind() {
        return this.code;
    }

    public final void setKind(int v) {
        this.code = v;
    }

    public final String getRootPath() {
        return this.hintText;
    }

    public final void setRootPath(String v) {
        this.hintText = v;
    }

    public final void setTitle(String v) {
        this.titleRes = v;
    }

    public final String getMimeType() {
        return this.mime;
    }

    public final void setMimeType(String v) {
        this.mime = v;
    }

    public final String getCacheKey() {
        return this.keyText;
    }

    public final void setCacheKey(String v) {
        this.keyText = v;
    }

    public final int getGroupId() {
        return this.order;
    }

    public final void setGroupId(int v) {
        this.order = v;
    }


    public final Set<String> getDirs() {
        return this.excludes;
    }

    public final void setDirs(Set<String> v) {
        this.excludes = v;
    }

    public final Set<String> getPaths() {
        return this.extensions;
    }

    public final void setPaths(Set<String> v) {
        this.extensions = v;
    }

    /** Group code (1000-1038), as setType. */
    public final void setFlag(int code) {
        this.apiConfig = code;
    }

    public final void setDesc(String desc) {
        setDescription(desc);
    }

    public final boolean isSelected() {
        return isChecked();
    }

    public final void setSelected(boolean selected) {
        setChecked(selected);
    }

    public final void setParent(JunkGroup group) {
        setGroup(group);
    }

    public final void attachTo(JunkGroup group) {
        setGroup(group);
    }

    public final long getTotalSize() {
        return this.totalBytes;
    }

    public final long getSelectedCount() {
        return this.sizeBytes;
    }

    public final long getFileCount() {
        return this.count;
    }

    public final long getSortKey() {
        return this.totalBytes;
    }

    /** Package the node's files belong to. */
    public final String getAbbrev() {
        return this.hintText;
    }

    public final String getDirPath() {
        return this.dirPath;
    }

    public final String getAltPath() {
        return this.dirPath;
    }

    /** A path entry's node is a file: its path is kept as the file path. */
    public final void setRawPath(String path) {
        this.filePath = path;
    }

    public final boolean isFile() {
        return this.fileType == 1;
    }

    /** A node with a content uri is a MediaStore row. */
    public final boolean isMediaItem() {
        return !TextUtils.isEmpty(this.uri);
    }

    /** Nothing to ready: a node's fields are complete once create() returns. */
    public final void prepare() {
    }

    public final void skip() {
    }

    public final void advance() {
    }
    /** The node's children, as getChildren (BigFileGrouper reads a group node's items). */
    public final ArrayList<ScanItem> getItems() {
        return this.children;
    }

    /** Display type = group code (apiConfig); AccountRepository nests nodes by it. */
    public final int getDisplayType() {
        return this.apiConfig;
    }

    public final void setDisplayType(int type) {
        this.apiConfig = type;
    }

    public final ArrayList<ScanItem> getChildIds() {
        return this.children;
    }

    public final void setChildIds(ArrayList<ScanItem> children) {
        this.children = children;
    }

    /** Title key of a display group. */
    public final void setId(String key) {
        this.keyText = key;
    }

    /** The node's file path; create() puts a file node's path in displayName. */
    public final String getPath() {
        return this.filePath != null ? this.filePath : this.displayName;
    }

    public final void setPath(String path) {
        this.filePath = path;
    }

    public final void setSubtitle(String subtitle) {
        this.labelText = subtitle;
    }

    /** Order id (101-136), as setOrder. */
    public final void setCategory(int orderId) {
        this.order = orderId;
    }

    public final void setState(int state) {
        this.status = state;
    }

    /** Media-cache groups (MediaCacheBuilder): capture metadata copied from the scanned entry. */
    public long dateAdded;
    public long dateTaken;
    public int orientation;
    public String album;
    public String albumName;
    public boolean directory;

    public final void setDateAdded(long v) {
        this.dateAdded = v;
    }

    public final void setDateTaken(long v) {
        this.dateTaken = v;
    }

    public final void setOrientation(int v) {
        this.orientation = v;
    }

    public final void setAlbum(String v) {
        this.album = v;
    }

    public final void setAlbumName(String v) {
        this.albumName = v;
    }

    /** A group's folder title is its title. */
    public final void setDirectory(String title) {
        setTitle(title);
    }

    public final void setDirectory(boolean v) {
        this.directory = v;
    }

    public final void setAbsolutePath(String path) {
        setPath(path);
    }

    public final void setLastModified(long v) {
        setModifiedTime(v);
    }

    /** The counted (selected) bytes, as sizeBytes. */
    public final void setChildSize(long v) {
        setSizeBytes(v);
    }

    public final long getChildSize() {
        return getSizeBytes();
    }

    public final void setParent(ScanItem parent) {
        setParentItem(parent);
    }
}
