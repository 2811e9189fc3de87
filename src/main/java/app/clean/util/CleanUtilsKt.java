/*
 * Static helpers for scanning and cleaning junk files. fillChildItems turns a ScanItem's pending
 * file entries, directories and raw paths into child ScanItems, and skips any path
 * DeletedPathRegistry already holds. queryPkgItems and queryPathInfoItems hash package names to
 * numeric ids through Md5Utils and load per-package path rules into a CacheItem. queryPkgItems
 * reads a rule database found through CacheLocator, and only for ids the provider lacks;
 * queryPathInfoItems reads the provider's pathinfo table directly. saveCacheItems writes a
 * CacheItem's rules and package versions back through CacheRuleProvider URIs. The other methods
 * map ScanType values to statistics strings and from integer codes, add up sizes, and null-check
 * arguments.
 */
package app.clean.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.tabmanagers.cores.CacheRuleProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.cache.category.CacheItem;
import app.cleaner.scan.CleanCallback;
import app.cleaner.scan.ScanTypeSwitchMap;
import app.util2.CacheLocator;
import app.util2.CollectionJoiner;
import app.util2.ExternalPaths;
import app.util2.FileSystemUtils;
import app.util2.Md5Utils;
import app.util2.PathUtils;
import app.db2.DatabaseHelper;
import app.scan3.CacheContract;
import app.junk.JunkScanner;
import app.clean2.DeletedPathRegistry;
import app.scan.core.FileEntry;
import app.scan4.ScanController10;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

/**
 * Holds only static methods and no fields. Each extension-style method takes its receiver as the
 * first parameter, named $this$ plus the method name, and most of them reject a null receiver
 * through Intrinsics before doing anything else.
 */
public class CleanUtilsKt {
    /**
     * Builds children from three sources in order: file entries, directories, then raw paths. Each
     * source is used once. After its loop the source set is set to null, so a second call adds no
     * duplicate children from it. An empty set is left in place. Every child copies the parent's
     * root path, clean type, icon, group, note, sort order and max count, and is marked visible.
     */
    public static final void fillChildItems(ScanItem $this$fillChildItems) {
        Intrinsics.checkNotNullParameter($this$fillChildItems, "<this>");
        // Creating the list here makes sure the add calls below, which skip a null list, actually
        // keep the children.
        if ($this$fillChildItems.getChildren() == null) {
            $this$fillChildItems.setChildren(new ArrayList<>());
        }
        if ($this$fillChildItems.getFileItems() != null) {
            Collection collection = $this$fillChildItems.getFileItems();
            Intrinsics.checkNotNull(collection);
            if (!collection.isEmpty()) {
                Set<FileEntry.FileItem> files = $this$fillChildItems.getFileItems();
                Intrinsics.checkNotNull(files);
                for (FileEntry.FileItem ic : files) {
                    Context context = ScanController.getContext();
                    String path = ExternalPaths.UriResolver.INSTANCE.resolve(context, ic.uri);
                    // The deleted-path check uses the path resolved from the file's uri, while the
                    // child itself gets the entry's own path.
                    if (!DeletedPathRegistry.instance.containsFile(path) && !DeletedPathRegistry.instance.containsDir(path)) {
                        ScanItem child = new ScanItem();
                        child.setCleanAdv(ic.cleanAdv);
                        child.setRootPath($this$fillChildItems.getRootPath());
                        child.setCleanType($this$fillChildItems.getCleanType());
                        child.setSelected($this$fillChildItems.isSelected());
                        // Category comes from the entry's own path. Size comes from the entry's
                        // recorded size, not from disk, unlike the directory and raw-path
                        // branches, which call sizeOf.
                        child.setCategory(FileSystemUtils.instance.getCategory(ic.path));
                        child.setTotalBytes(ic.size);
                        // Selection follows the parent. With a parent selected size of, say, 5 and
                        // a child size of 1200, the child's selected size becomes 1200 and the
                        // equality check below marks it selected. With a parent selected size of
                        // 0, the child's selected size is left unset, and its selection depends on
                        // that initial value matching its total.
                        if ($this$fillChildItems.getSelectedSize() > 0L) {
                            child.setSelectedSize(child.getTotalBytes());
                        }
                        child.setSelected(child.getSelectedSize() == child.getTotalBytes());
                        child.setTitle(ic.title);
                        // File-entry children use the title as the description as well. Directory
                        // and path children take their description from getName instead.
                        child.setDescription(ic.title);
                        child.setUri(ic.uri);
                        child.setFilePath(ic.path);
                        // File entries carry their own advice. Directory and path children copy
                        // the parent's advice instead.
                        child.setAdvice(ic.advice);
                        child.setIcon($this$fillChildItems.getIcon());
                        child.setGroupId($this$fillChildItems.getGroupId());
                        child.setNote($this$fillChildItems.getNote());
                        child.setVisible(true);
                        child.setSortOrder($this$fillChildItems.getSortOrder());
                        child.setMaxCount($this$fillChildItems.getMaxCount());
                        ArrayList<ScanItem> children = $this$fillChildItems.getChildren();
                        if (children != null) {
                            children.add(child);
                        }
                    }
                }
                // Entries skipped as already deleted are dropped along with the rest. They are not
                // kept for a later call.
                $this$fillChildItems.setFileItems(null);
            }
        }
        // The directory branch sizes each directory on disk through FileSystemUtils.sizeOf, so
        // this loop does file-system work for every directory not already deleted.
        if ($this$fillChildItems.getDirs() != null) {
            Collection collection2 = $this$fillChildItems.getDirs();
            Intrinsics.checkNotNull(collection2);
            if (!collection2.isEmpty()) {
                Set<String> dirs = $this$fillChildItems.getDirs();
                Intrinsics.checkNotNull(dirs);
                for (String dir : dirs) {
                    if (!DeletedPathRegistry.instance.containsFile(dir) && !DeletedPathRegistry.instance.containsDir(dir)) {
                        ScanItem child2 = new ScanItem();
                        child2.setRootPath($this$fillChildItems.getRootPath());
                        child2.setSelected($this$fillChildItems.isSelected());
                        child2.setCleanType($this$fillChildItems.getCleanType());
                        child2.setCategory(FileSystemUtils.instance.getCategory(dir));
                        // This size is both the child's total and, when the parent has any
                        // selection, its selected size.
                        child2.setTotalBytes(FileSystemUtils.instance.sizeOf(dir));
                        if ($this$fillChildItems.getSelectedSize() > 0L) {
                            child2.setSelectedSize(child2.getTotalBytes());
                        }
                        child2.setSelected(child2.getSelectedSize() == child2.getTotalBytes());
                        child2.setFilePath(dir);
                        // The title is the last path segment as PathHelper computes it. A null
                        // result becomes an empty string, so setTitleRes never receives null.
                        String pathName = PathUtils.PathHelper.getLastSegment(dir);
                        if (pathName == null) {
                            pathName = "";
                        }
                        child2.setTitleRes(pathName);
                        // The description reads getName back after the title has been set. A null
                        // name becomes an empty string.
                        String name = child2.getName();
                        if (name == null) {
                            name = "";
                        }
                        child2.setDescription(name);
                        child2.setAdvice($this$fillChildItems.getAdvice());
                        child2.setIcon($this$fillChildItems.getIcon());
                        child2.setGroupId($this$fillChildItems.getGroupId());
                        child2.setNote($this$fillChildItems.getNote());
                        child2.setVisible(true);
                        child2.setSortOrder($this$fillChildItems.getSortOrder());
                        child2.setMaxCount($this$fillChildItems.getMaxCount());
                        ArrayList<ScanItem> children2 = $this$fillChildItems.getChildren();
                        if (children2 != null) {
                            children2.add(child2);
                        }
                    }
                }
                // Clearing the set makes the directory expansion one-shot, like the file-entry
                // branch above.
                $this$fillChildItems.setDirs(null);
            }
        }
        // Raw paths are handled like directories. The difference is that the path is stored with
        // setRawPath and not setFilePath, so these children keep it under a separate field.
        if ($this$fillChildItems.getPaths() != null) {
            Collection collection3 = $this$fillChildItems.getPaths();
            Intrinsics.checkNotNull(collection3);
            if (!collection3.isEmpty()) {
                Set<String> paths = $this$fillChildItems.getPaths();
                Intrinsics.checkNotNull(paths);
                for (String path2 : paths) {
                    if (!DeletedPathRegistry.instance.containsFile(path2) && !DeletedPathRegistry.instance.containsDir(path2)) {
                        ScanItem child3 = new ScanItem();
                        child3.setRootPath($this$fillChildItems.getRootPath());
                        child3.setSelected($this$fillChildItems.isSelected());
                        child3.setCleanType($this$fillChildItems.getCleanType());
                        child3.setCategory(FileSystemUtils.instance.getCategory(path2));
                        child3.setRawPath(path2);
                        // Each raw path is also sized on disk, so a large path set means one size
                        // walk per entry.
                        child3.setTotalBytes(FileSystemUtils.instance.sizeOf(path2));
                        if ($this$fillChildItems.getSelectedSize() > 0L) {
                            child3.setSelectedSize(child3.getTotalBytes());
                        }
                        child3.setSelected(child3.getSelectedSize() == child3.getTotalBytes());
                        String pathName2 = PathUtils.PathHelper.getLastSegment(path2);
                        if (pathName2 == null) {
                            pathName2 = "";
                        }
                        child3.setTitleRes(pathName2);
                        String name2 = child3.getName();
                        if (name2 == null) {
                            name2 = "";
                        }
                        child3.setDescription(name2);
                        child3.setAdvice($this$fillChildItems.getAdvice());
                        child3.setIcon($this$fillChildItems.getIcon());
                        child3.setGroupId($this$fillChildItems.getGroupId());
                        child3.setNote($this$fillChildItems.getNote());
                        child3.setVisible(true);
                        child3.setSortOrder($this$fillChildItems.getSortOrder());
                        child3.setMaxCount($this$fillChildItems.getMaxCount());
                        ArrayList<ScanItem> children3 = $this$fillChildItems.getChildren();
                        if (children3 != null) {
                            children3.add(child3);
                        }
                    }
                }
                // Clearing the set ends the expansion, so repeated calls add only children from
                // sources filled since the last call.
                $this$fillChildItems.setPaths(null);
            }
        }
    }

    /**
     * Returns the 16-byte MD5 digest of the whole array. If the platform has no MD5 algorithm, it
     * prints the stack trace and returns null, so callers see null rather than an exception.
     */
    public static byte[] md5(byte[] b) {
        MessageDigest digest;
        byte[] retByte = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            digest = null;
        }
        if (digest != null) {
            digest.update(b);
            retByte = digest.digest();
        }
        return retByte;
    }

    /**
     * Maps a ScanType to its scan-statistics name. The switch indexes ScanTypeSwitchMap's table by
     * the type's ordinal, so case numbers follow that table and not the enum's declaration order.
     * Names end in _scan, except that case 1 returns all.
     */
    public static final String scanTypeName(ScanType $this$scanTypeName) {
        Intrinsics.checkNotNullParameter($this$scanTypeName, "<this>");
        switch (ScanTypeSwitchMap.$SwitchMap$core$clean$model$ScanType[$this$scanTypeName.ordinal()]) {
            case 1:
                return "all";
            case 2:
                return "fast_scan";
            case 3:
                return "deep_scan";
            case 4:
                return "wechat_scan";
            case 5:
                return "qq_scan";
            case 6:
                return "whatsapp_scan";
            case 7:
                return "residual_scan";
            case 8:
                return "pic_scan";
            case 9:
                return "repeat_file_scan";
            case 10:
                return "big_file_scan";
            case 11:
                return "apk_scan";
            case 12:
                return "video_scan";
            case 13:
                return "audio_scan";
            case 14:
                return "download_scan";
            case 15:
                return "doc_scan";
            case 16:
                return "facebook_scan";
            case 17:
                return "line_scan";
            case 18:
                return "kakao_talk_scan";
            case 19:
                return "telegram_scan";
            case 20:
                return "viber_scan";
            case 21:
                return "tiktok_scan";
            case 22:
                return "sdcard_index_scan";
            // Any ordinal whose table entry is outside cases 1 to 22 returns unknow, spelled the
            // same way in the other mapping methods.
            default:
                return "unknow";
        }
    }

    /** Scan name for the statistics events, as scanTypeName. */
    public static final String getScanName(ScanType scanType) {
        return scanTypeName(scanType);
    }

    /** Scan type bucket for the statistics events, as scanTypeCategory. */
    public static final String getScanType(ScanType scanType) {
        return scanTypeCategory(scanType);
    }

    /** Clean name for the statistics events, as cleanTypeName. */
    public static final String checkScanType(ScanType scanType) {
        return cleanTypeName(scanType);
    }

    /**
     * Uses the same table and the same case numbers as scanTypeName, so case n in both methods
     * refers to the same ScanType. Names end in _clean instead of _scan, while case 1 and the
     * default still return all and unknow.
     */
    public static final String cleanTypeName(ScanType $this$cleanTypeName) {
        Intrinsics.checkNotNullParameter($this$cleanTypeName, "<this>");
        switch (ScanTypeSwitchMap.$SwitchMap$core$clean$model$ScanType[$this$cleanTypeName.ordinal()]) {
            case 1:
                return "all";
            case 2:
                return "fast_clean";
            case 3:
                return "deep_clean";
            case 4:
                return "wechat_clean";
            case 5:
                return "qq_clean";
            case 6:
                return "whatsapp_clean";
            case 7:
                return "residual_clean";
            case 8:
                return "pic_clean";
            case 9:
                return "repeat_file_clean";
            case 10:
                return "big_file_clean";
            case 11:
                return "apk_clean";
            case 12:
                return "video_clean";
            case 13:
                return "audio_clean";
            case 14:
                return "download_clean";
            case 15:
                return "doc_clean";
            case 16:
                return "facebook_clean";
            case 17:
                return "line_clean";
            case 18:
                return "kakao_talk_clean";
            case 19:
                return "telegram_clean";
            case 20:
                return "viber_clean";
            case 21:
                return "tiktok_clean";
            case 22:
                return "sdcard_index_clean";
            default:
                return "unknow";
        }
    }

    /**
     * Writes a CacheItem's rules into the provider, one package at a time. For each package it
     * deletes stored rows whose pathid matches any of that package's items. It bulk-inserts rows
     * for the items whose status is not 3. If the insert count is not negative, it replaces the
     * package's stored version row. Every path returns true, including a null item or a state
     * other than 1, so the result says nothing about success.
     */
    public static boolean saveCacheItems(Context $this$saveCacheItems, CacheItem item) {
        if (item == null) {
            return true;
        }
        // Only state-1 items that have a rule list are written. A null pkgItems is checked
        // separately because the code locks on it below.
        if (item.state == 1 && item.items != null) {
            if (item.pkgItems == null) {
                return true;
            }
            // The columns written to each URI show their roles: contentUri holds package name and
            // version rows, itemUri holds one row per rule path.
            Uri contentUri = CacheRuleProvider.buildUri($this$saveCacheItems, 102);
            Uri itemUri = CacheRuleProvider.buildUri($this$saveCacheItems, 100);
            // pairs is copied into a set of Pair entries. Each entry's first is a package name and
            // its second is that package's version string, as the version update below reads them.
            HashSet pkgVer = new HashSet(item.pairs);
            HashMap items = new HashMap();
            // The package map is copied while holding its own lock. The loop then iterates a
            // snapshot and does not hold that lock during provider calls.
            synchronized (item.pkgItems) {
                items.putAll(item.pkgItems);
            }
            Set<String> pkgNames = items.keySet();
            List values = new ArrayList();
            List ids = new ArrayList();
            for (String str : pkgNames) {
                values.clear();
                List<JunkScanner> val = (List<JunkScanner>) items.get(str);
                if (val != null && !val.isEmpty()) {
                    ids.clear();
                    for (JunkScanner junkItem : val) {
                        // Every item's id goes into the delete list, but items with status 3 are
                        // not reinserted. Their stored rows are removed and nothing takes their
                        // place.
                        ids.add(junkItem.rawId);
                        if (junkItem.status != 3) {
                            ContentValues value = new ContentValues();
                            value.put("pathtype", Integer.valueOf(junkItem.mode));
                            value.put("pathid", junkItem.rawId);
                            value.put("path", junkItem.path);
                            value.put("cleantype", Integer.valueOf(junkItem.cleanType));
                            value.put("cleanlevel", Integer.valueOf(junkItem.level));
                            value.put("pkgid", Long.valueOf(junkItem.pkgId));
                            value.put("cleanadv", Integer.valueOf(junkItem.cleanAdv));
                            value.put("cleanpro", Integer.valueOf(junkItem.cleanPro));
                            // An empty description id is stored as null. The item's own descId
                            // field is changed too, not just the value written.
                            if (TextUtils.isEmpty(junkItem.descId)) {
                                junkItem.descId = null;
                            }
                            value.put("langdesc", junkItem.descId);
                            values.add(value);
                        }
                    }
                    if (!ids.isEmpty()) {
                        // The ids form the IN list of the where clause. How each id is quoted
                        // depends on CollectionJoiner.join's second argument, here true.
                        String ids2 = CollectionJoiner.join(ids, true);
                        String where = "(" + "pathid" + " in (" + ids2 + "))";
                        // Deleting by pathid first means the bulk insert below replaces rows
                        // instead of duplicating them for the same path id.
                        $this$saveCacheItems.getContentResolver().delete(itemUri, where, null);
                    }
                    // A package whose items all have status 3 skips the insert. Its version row is
                    // then left unchanged.
                    if (!values.isEmpty()) {
                        ContentValues[] cvs = (ContentValues[]) values.toArray(new ContentValues[values.size()]);
                        int result = $this$saveCacheItems.getContentResolver().bulkInsert(itemUri, cvs);
                        if (result >= 0) {
                            // Replace the stored version of this package
                            Iterator values2 = pkgVer.iterator();
                            while (true) {
                                if (!values2.hasNext()) {
                                    break;
                                }
                                Pair val2 = (Pair) values2.next();
                                // Only the first pair naming this package is used. Its old version
                                // rows are deleted before the new one is inserted, which leaves
                                // one version row per package.
                                if (str.equals(val2.first)) {
                                    $this$saveCacheItems.getContentResolver().delete(contentUri, "pkg_name=?",
                                            new String[]{(String) val2.first});
                                    ContentValues val3 = new ContentValues();
                                    val3.put("pkg_name", (String) val2.first);
                                    val3.put("pkg_version", (String) val2.second);
                                    $this$saveCacheItems.getContentResolver().insert(contentUri, val3);
                                    break;
                                }
                            }
                        }
                        values.clear();
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Only checks that the callback, scan type and scan result are non-null. Intrinsics throws for
     * a null argument, and the method has no other effect.
     */
    public static void checkCleanArgs(CleanCallback $this$checkCleanArgs, ScanType scanType, LeveledDir scanResult) {
        Intrinsics.checkNotNullParameter($this$checkCleanArgs, "this");
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
    }

    /**
     * Groups the same case numbers into buckets. Cases 1 to 3, 11 and 22 are all_disk. The
     * app-specific cases 4 to 7 and 16 to 21 are app. Cases 8 and 12 to 14 are media. Cases 9, 10
     * and 15 are other. For example, case 11, which scanTypeName calls apk_scan, falls in all_disk
     * rather than media.
     */
    public static final String scanTypeCategory(ScanType $this$scanTypeCategory) {
        Intrinsics.checkNotNullParameter($this$scanTypeCategory, "<this>");
        switch (ScanTypeSwitchMap.$SwitchMap$core$clean$model$ScanType[$this$scanTypeCategory.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 22:
                return "all_disk";
            case 4:
            case 5:
            case 6:
            case 7:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                return "app";
            case 8:
            case 12:
            case 13:
            case 14:
                return "media";
            case 9:
            case 10:
            case 15:
                return "other";
            default:
                return "unknow";
        }
    }

    /**
     * Loads rules for the given packages. It returns null for a null or empty list, for an empty
     * located database path, or for a null cursor from the rule query. If no package is left after
     * removing those the provider already knows, or no CacheLocator.primary is set, it returns a
     * state-2 CacheItem with no items. Otherwise it returns a state-2 CacheItem holding the parsed
     * rules and a map from package name to its rules.
     */
    public static CacheItem queryPkgItems(Context $this$queryPkgItems, List<String> pkgList) {
        System.currentTimeMillis();
        // Maps each id's decimal string back to its package name, so rows keyed by id can be
        // labeled with a name later.
        HashMap<String, String> pkgNames = new HashMap<>();
        if (pkgList == null || pkgList.isEmpty()) {
            return null;
        }
        List<String> pList = new ArrayList<>(pkgList);
        Set<Long> pkgIds = new HashSet<>();
        for (String pkgName : pList) {
            if (TextUtils.isEmpty(pkgName)) {
                continue;
            }
            // Names that hash to 0 are skipped along with empty names, so 0 never appears among
            // the queried ids.
            long id = Md5Utils.helper.hashToLong(pkgName);
            if (id == 0L) {
                continue;
            }
            pkgNames.put(String.valueOf(id), pkgName);
            pkgIds.add(id);
        }
        String pids = CollectionJoiner.join(pkgIds, false);
        Uri val = Uri.withAppendedPath(CacheContract.getCacheRuleUri(), "pkg");
        Set<Long> dbPkgNames = new HashSet<>();
        Cursor cursor = null;
        try {
            // A throw during the query or the reads ends the loop. Ids read before it are kept,
            // and the method carries on with them.
            cursor = $this$queryPkgItems.getContentResolver().query(val, null, "pkg_id in (" + pids + ")", null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int idx = cursor.getColumnIndex("pkg_id");
                    if (idx > -1) {
                        dbPkgNames.add(cursor.getLong(idx));
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable th) {
            }
        }
        // Only packages not yet cached in the provider are read from the rule database
        pkgIds.removeAll(dbPkgNames);
        if (!pkgIds.isEmpty()) {
            CacheLocator.Config locator = CacheLocator.primary;
            if (locator != null) {
                // resolvePath supplies the rule database file. An empty path ends the method with
                // null before any query runs.
                String dbPath = locator.resolvePath($this$queryPkgItems);
                if (TextUtils.isEmpty(dbPath)) {
                    return null;
                }
                String val2 = CollectionJoiner.join(pkgIds, false);
                DatabaseHelper helper = new DatabaseHelper($this$queryPkgItems, dbPath);
                // Rows are matched on their c column against the ids not found in the provider.
                // Column letters are read by name below.
                String sql = "select * from a where c in (" + val2 + ")";
                ArrayList<JunkScanner> dbItems = new ArrayList<>();
                // map groups kept rules by package name. map2 groups them by description key, so
                // one label query can fill every item that shares a key.
                ConcurrentHashMap<String, List<JunkScanner>> map = new ConcurrentHashMap<>();
                ConcurrentHashMap<String, List<JunkScanner>> map2 = new ConcurrentHashMap<>();
                Cursor cursor2 = null;
                try {
                    cursor2 = helper.query(sql, null);
                    if (cursor2 == null) {
                        return null;
                    }
                    if (cursor2.moveToFirst()) {
                        do {
                            JunkScanner junkItem = new JunkScanner();
                            int idx2 = cursor2.getColumnIndex("b");
                            // Each column is read only if the cursor has it. A missing column
                            // gives 0 or null for that field.
                            long id2 = idx2 > -1 ? cursor2.getLong(idx2) : 0L;
                            int idx3 = cursor2.getColumnIndex("a");
                            int pathType = idx3 > -1 ? cursor2.getInt(idx3) : 0;
                            int idx4 = cursor2.getColumnIndex("f");
                            String rawPath = idx4 > -1 ? cursor2.getString(idx4) : null;
                            int idx5 = cursor2.getColumnIndex("j");
                            int cleanType = idx5 > -1 ? cursor2.getInt(idx5) : 0;
                            int idx6 = cursor2.getColumnIndex("i");
                            int cleanLevel = idx6 > -1 ? cursor2.getInt(idx6) : 0;
                            int idx7 = cursor2.getColumnIndex("g");
                            int cleanAdv = idx7 > -1 ? cursor2.getInt(idx7) : 0;
                            int idx8 = cursor2.getColumnIndex("h");
                            int cleanPro = idx8 > -1 ? cursor2.getInt(idx8) : 0;
                            int idx9 = cursor2.getColumnIndex("k");
                            String langDesc = idx9 > -1 ? cursor2.getString(idx9) : null;
                            int idx10 = cursor2.getColumnIndex("c");
                            long pkgId = idx10 > -1 ? cursor2.getLong(idx10) : 0L;
                            // The rule id is stored as the decimal string of the b column,
                            // matching the string pathid that saveCacheItems writes.
                            junkItem.rawId = "" + id2;
                            junkItem.mode = pathType;
                            junkItem.path = rawPath;
                            junkItem.cleanType = junkItem.sourceType = cleanType;
                            junkItem.level = cleanLevel;
                            junkItem.cleanAdv = cleanAdv;
                            junkItem.cleanPro = cleanPro;
                            junkItem.descId = langDesc;
                            junkItem.pkgId = pkgId;
                            // The package name is found by the row's id string. A row whose id is
                            // not in pkgNames gets a null name.
                            junkItem.pkgName = pkgNames.get(String.valueOf(pkgId));
                            junkItem.task = JunkScanner.BaseTaskChecker.parse(junkItem.path);
                            // Rows whose path yields no task from BaseTaskChecker.parse are
                            // dropped entirely. They appear in neither map nor the result list.
                            if (junkItem.task != null) {
                                pList.remove(junkItem.pkgName);
                                List<JunkScanner> list = map.get(junkItem.pkgName);
                                if (list == null) {
                                    list = new ArrayList<>();
                                    map.put(junkItem.pkgName, list);
                                }
                                list.add(junkItem);
                                // Only items with a description key are indexed for the label
                                // query.
                                if (langDesc != null) {
                                    List<JunkScanner> list2 = map2.get(langDesc);
                                    if (list2 == null) {
                                        list2 = new ArrayList<>();
                                        map2.put(langDesc, list2);
                                    }
                                    list2.add(junkItem);
                                }
                                dbItems.add(junkItem);
                            }
                        } while (cursor2.moveToNext());
                    }
                } catch (Throwable th) {
                }
                if (cursor2 != null) {
                    try {
                        cursor2.close();
                    } catch (Throwable th) {
                    }
                }
                // Attach the decoded labels to the items by their language key
                String sql2 = "select * from c where a in (" + CollectionJoiner.join(((AbstractMap) map2).keySet(), false) + ")";
                Cursor cursor3 = null;
                try {
                    // The label query runs on the same helper before it is closed, matching table
                    // c's a column against the description keys collected above.
                    cursor3 = helper.query(sql2, null);
                    if (cursor3 != null && cursor3.moveToFirst()) {
                        do {
                            String langDesc2 = null;
                            String label = null;
                            int idx11 = cursor3.getColumnIndex("a");
                            if (idx11 > -1) {
                                langDesc2 = cursor3.getString(idx11);
                            }
                            int idx12 = cursor3.getColumnIndex("b");
                            if (idx12 > -1) {
                                String label2 = cursor3.getString(idx12);
                                if (!TextUtils.isEmpty(label2)) {
                                    // The first two characters of a non-empty label are removed
                                    // before decoding. The rest is read as Base64 with flag 2,
                                    // NO_WRAP.
                                    label2 = label2.substring(2);
                                }
                                label = label2;
                            }
                            if (langDesc2 != null) {
                                List<JunkScanner> items = map2.get(langDesc2);
                                if (items != null) {
                                    // A null or empty label gives an empty string. Every item
                                    // sharing the key gets the same decoded string.
                                    String labelStr = new String(label != null && label.length() != 0
                                            ? Base64.decode(label, 2) : new byte[0], StandardCharsets.UTF_8);
                                    for (JunkScanner junkItem2 : items) {
                                        junkItem2.label = labelStr;
                                    }
                                }
                            }
                        } while (cursor3.moveToNext());
                    }
                } catch (Throwable th) {
                }
                if (cursor3 != null) {
                    try {
                        cursor3.close();
                    } catch (Throwable th) {
                    }
                }
                // The helper is closed only after both queries. An early return of null above
                // leaves this line unreached.
                helper.close();
                // Only items kept by the task check are returned. Each has a label if its key
                // matched a row.
                CacheItem item = new CacheItem();
                item.state = 2;
                item.items = dbItems;
                item.pkgItems = map;
                return item;
            }
        }
        CacheItem queryItem = new CacheItem();
        queryItem.state = 2;
        return queryItem;
    }

    /**
     * Only checks that the controller and the listener are non-null through Intrinsics, and has no
     * other effect.
     */
    public static void checkCallbackArgs(ScanController10 $this$checkCallbackArgs, JunkItemListener callback) {
        Intrinsics.checkNotNullParameter($this$checkCallbackArgs, "this");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * Adds getTotalSize over every group. A null or empty list gives 0. For example, groups of 100
     * and 250 bytes give 350.
     */
    public static final long sumGroupSize(ArrayList<JunkGroup> $this$sumGroupSize) {
        if ($this$sumGroupSize == null) {
            return 0;
        }
        long total = 0;
        for (JunkGroup junkGroup : $this$sumGroupSize) {
            total += junkGroup.getTotalSize();
        }
        return total;
    }

    /**
     * Adds each entry's size field. If iteration throws, for example on a null element, the sum
     * reached so far is returned.
     */
    public static final long sumSize(List<FileEntry> files) {
        if (files == null || files.isEmpty()) {
            return 0;
        }
        long total = 0;
        try {
            for (FileEntry file : files) {
                total += file.size;
            }
        } catch (Exception e) {
        }
        return total;
    }

    /**
     * Null-checks both arguments, then passes the callback and the error to
     * ScanListener.ScanListenerChecks.check.
     */
    public static void reportCleanError(CleanCallback $this$reportCleanError, CleanError failInfo) {
        Intrinsics.checkNotNullParameter($this$reportCleanError, "this");
        Intrinsics.checkNotNullParameter(failInfo, "failInfo");
        ScanListener.ScanListenerChecks.check($this$reportCleanError, failInfo);
    }

    /**
     * Reads stored rules for the given packages from the provider's pathinfo table, using the
     * column names saveCacheItems writes. It returns them in a state-3 CacheItem, grouped by
     * package name. Null is returned only for a null or empty list. Unlike queryPkgItems, a row is
     * kept even when BaseTaskChecker.parse yields no task.
     */
    public static CacheItem queryPathInfoItems(Context context, List<String> pkgList) {
        System.currentTimeMillis();
        HashMap<String, String> pkgNames = new HashMap<>();
        if (pkgList == null || pkgList.isEmpty()) {
            return null;
        }
        List<String> pList = new ArrayList<>(pkgList);
        Set<Long> pkgIds = new HashSet<>();
        for (String pkgName : pList) {
            if (TextUtils.isEmpty(pkgName)) {
                continue;
            }
            // Hashing and skipping work as in queryPkgItems, so both methods query the same ids
            // for the same names.
            long id = Md5Utils.helper.hashToLong(pkgName);
            if (id == 0L) {
                continue;
            }
            pkgNames.put(String.valueOf(id), pkgName);
            pkgIds.add(id);
        }
        String pids = CollectionJoiner.join(pkgIds, false);
        Uri uri = Uri.withAppendedPath(CacheContract.getCacheRuleUri(), "pathinfo");
        ArrayList<JunkScanner> items = new ArrayList<>();
        new HashSet<>();
        ConcurrentHashMap<String, List<JunkScanner>> map = new ConcurrentHashMap<>();
        pkgIds.clear();
        Cursor cursor = null;
        try {
            // A failing query leaves the cursor null. The result is then a state-3 CacheItem with
            // an empty list and an empty map.
            cursor = context.getContentResolver().query(uri, null, "pkgid in (" + pids + ")", null, null);
        } catch (Exception e) {
        }
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    JunkScanner junkItem = new JunkScanner();
                    int idx = cursor.getColumnIndex("pathid");
                    // The path id is read as a string here. queryPkgItems builds it from a long
                    // instead.
                    String pathId = idx > -1 ? cursor.getString(idx) : null;
                    int idx1 = cursor.getColumnIndex("pathtype");
                    int pathType = idx1 > -1 ? cursor.getInt(idx1) : 0;
                    int idx2 = cursor.getColumnIndex("path");
                    String path = idx2 > -1 ? cursor.getString(idx2) : null;
                    int idx3 = cursor.getColumnIndex("cleantype");
                    int cleanType = idx3 > -1 ? cursor.getInt(idx3) : 0;
                    int idx4 = cursor.getColumnIndex("cleanlevel");
                    int cleanLevel = idx4 > -1 ? cursor.getInt(idx4) : 0;
                    int idx5 = cursor.getColumnIndex("cleanadv");
                    int cleanAdv = idx5 > -1 ? cursor.getInt(idx5) : 0;
                    int idx6 = cursor.getColumnIndex("cleanpro");
                    int cleanPro = idx6 > -1 ? cursor.getInt(idx6) : 0;
                    int idx7 = cursor.getColumnIndex("langdesc");
                    String langDesc = idx7 > -1 ? cursor.getString(idx7) : null;
                    int idx8 = cursor.getColumnIndex("pkgid");
                    long pkgId = idx8 > -1 ? cursor.getLong(idx8) : 0L;
                    junkItem.rawId = pathId;
                    junkItem.mode = pathType;
                    junkItem.path = path;
                    junkItem.cleanType = junkItem.sourceType = cleanType;
                    junkItem.level = cleanLevel;
                    junkItem.cleanAdv = cleanAdv;
                    junkItem.cleanPro = cleanPro;
                    junkItem.descId = langDesc;
                    junkItem.pkgId = pkgId;
                    // A pkgid not in pkgNames gives a null name, as in queryPkgItems.
                    junkItem.pkgName = pkgNames.get(String.valueOf(pkgId));
                    junkItem.task = JunkScanner.BaseTaskChecker.parse(junkItem.path);
                    pkgIds.add(pkgId);
                    List<JunkScanner> list = map.get(junkItem.pkgName);
                    if (list == null) {
                        list = new ArrayList<>();
                        map.put(junkItem.pkgName, list);
                    }
                    list.add(junkItem);
                    items.add(junkItem);
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable th) {
            }
        }
        // The result holds each row once in the list and once under its package in the map.
        CacheItem item = new CacheItem();
        item.items = items;
        item.state = 3;
        item.pkgItems = map;
        System.currentTimeMillis();
        return item;
    }

    /**
     * Returns the first ScanType, in the chain's fixed order, whose getCode equals id. An id
     * matching none gives UNKNOW. The chain compares codes, not ordinals, so it does not depend on
     * enum order. If two types shared a code, the one earlier in the chain would win.
     */
    public static final ScanType toScanType(int id) {
        return id == ScanType.ALL.getCode() ? ScanType.ALL : id == ScanType.FAST_SCAN.getCode() ? ScanType.FAST_SCAN : id == ScanType.DEEP_CLEAN.getCode() ? ScanType.DEEP_CLEAN : id == ScanType.WECHAT.getCode() ? ScanType.WECHAT : id == ScanType.QQ.getCode() ? ScanType.QQ : id == ScanType.WHATSAPP.getCode() ? ScanType.WHATSAPP : id == ScanType.RESIDUAL.getCode() ? ScanType.RESIDUAL : id == ScanType.IMAGE.getCode() ? ScanType.IMAGE : id == ScanType.DUPLICATE_FILE.getCode() ? ScanType.DUPLICATE_FILE : id == ScanType.BIG_FILE.getCode() ? ScanType.BIG_FILE : id == ScanType.APK.getCode() ? ScanType.APK : id == ScanType.VIDEO.getCode() ? ScanType.VIDEO : id == ScanType.AUDIO.getCode() ? ScanType.AUDIO : id == ScanType.DOWNLOAD.getCode() ? ScanType.DOWNLOAD : id == ScanType.DOCUMENT.getCode() ? ScanType.DOCUMENT : id == ScanType.FACEBOOK.getCode() ? ScanType.FACEBOOK : id == ScanType.LINE.getCode() ? ScanType.LINE : id == ScanType.KAKAO_TALK.getCode() ? ScanType.KAKAO_TALK : id == ScanType.TELEGRAM.getCode() ? ScanType.TELEGRAM : id == ScanType.VIBER.getCode() ? ScanType.VIBER : id == ScanType.TIKTOK.getCode() ? ScanType.TIKTOK : id == ScanType.YOUTUBE.getCode() ? ScanType.YOUTUBE : ScanType.UNKNOW;
    }
}
