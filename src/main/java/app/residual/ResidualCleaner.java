/*
 * Builds trees of cleanup rules for leftover folders on one storage, reading them from the
 * database whose path CacheLocator.secondary resolves. findRules keeps the built-in folder names
 * that exist under the storage, queryPaths turns them into first-level rules from the pathquery
 * table, and resolveRules expands those level by level: the child path ids, directory names and
 * page ids of each level are looked up in pathquery, child templates are rendered against hashed
 * names from buildDirMap, and children whose folders are missing are dropped. indexEntries then
 * groups path records and package sets by id, so loadPkgNames and a pkgresidual query can fill
 * them in. Each query swallows its exceptions, so a failed query leaves fewer rules or unfilled
 * names.
 */
package app.residual;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import app.cleanup.CacheRule;
import app.cleanup.PathRecord;
import app.db2.DatabaseHelper;
import app.scan.core.ExternalStorageItem;
import app.util2.CacheLocator;
import app.util2.CollectionJoiner;
import app.util2.FileSystemUtils;
import app.util2.Md5Utils;
import app.util2.PathUtils;
import app.util2.PathUtils2;

public class ResidualCleaner {

    /**
     * A relative path pattern whose first two segments are looked up in a name map and whose later
     * segments are used as written.
     */
    public static class PathTemplate {
        /**
         * Only splits the pattern with PathUtils.impl.split; the segments are interpreted later,
         * by render.
         */
        public static PathTemplate parse(String intactpath) {
            String[] toks = PathUtils.impl.split(intactpath);
            PathTemplate tmpl = new PathTemplate();
            tmpl.subdirs = toks;
            return tmpl;
        }

        /**
         * Stays null until parse runs, and render returns null in that case.
         */
        public String[] subdirs = null;

        public PathTemplate() {
        }

        public static PathTemplate of(String intactpath) {
            return parse(intactpath);
        }

        /**
         * fill and expand are plain aliases of render, just as of is an alias of parse.
         */
        public String fill(Map<String, String> dirmap) {
            return render(dirmap);
        }

        public String expand(Map<String, String> dirmap) {
            return render(dirmap);
        }

        /**
         * Example: for segments ["h1","h2","cache"] and a map {h1="a", h2="b"}, the result is
         * "a/b/cache". If either of the first two segments is missing from the map, the whole
         * result is null.
         */
        public String render(Map<String, String> dirmap) {
            if (subdirs == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            String dir;
            // Output stops at the first empty segment, so a pattern that starts with an empty
            // segment renders as "" rather than null.
            for (int i = 0; (i < subdirs.length)
                    && !TextUtils.isEmpty(subdirs[i]); ++i) {
                if (i != 0) {
                    sb.append("/");
                }
                // The maps passed in come from buildDirMap, which keys names by
                // Md5Utils.helper.hexHash, so the first two segments match only as such hashes.
                if (i < 2) {
                    dir = dirmap.get(subdirs[i]);
                    if (dir == null) {
                        return null;
                    }
                } else {
                    dir = subdirs[i];
                }
                sb.append(dir);
            }
            return sb.toString();
        }
    }

    /** Names the path records by their langname rows (see loadPkgNames). */
    public static void indexEntries(Context context, Map<Long, List<PathRecord>> pathIndex) {
        loadPkgNames(context, pathIndex);
    }

    /** Rules for the top-level names of a storage, keyed by name hash (see queryPaths). */
    public List<CacheRule> mapFiles(Context context, ExternalStorageItem storage, Map dirIndex) {
        return queryPaths(context, storage, dirIndex);
    }

    /** Expands first-level rules into their rule trees (see resolveRules). */
    public List<CacheRule> buildEntries(Context context, ExternalStorageItem storage, List<CacheRule> outmost) {
        return resolveRules(context, storage, outmost);
    }

    /** Rules of the built-in residual folder list (see findRules). */
    public List<CacheRule> collectResiduals(Context context, ExternalStorageItem storage) {
        return findRules(context, storage);
    }

    /**
     * Builds two reverse indexes over the given rules: path records are grouped by record id for
     * loadPkgNames, and each rule's package set is listed under every package id in its pkgsText
     * so the pkgresidual query can add names into it. Lists only ever grow here. If a rule is
     * indexed twice, its set is just listed twice, and the TreeSet drops any repeated name.
     */
    public static void indexEntries(Collection<CacheRule> entries,
            Map<Long, List<PathRecord>> pathIndex,
            Map<Long, List<TreeSet>> pkgIndex) {

        if (entries == null || entries.isEmpty()) {
            return;
        }

        for (CacheRule entry : entries) {
            // records
            if (entry.pathMap != null && !entry.pathMap.isEmpty()) {
                // Every record from the rule's pathMap is added to the list for its id, so one id
                // can collect records from many rules.
                for (PathRecord record : entry.pathMap.values()) {
                    List<PathRecord> records = pathIndex.get(record.id);
                    if (records == null) {
                        records = new ArrayList<PathRecord>();
                        pathIndex.put(record.id, records);
                    }
                    records.add(record);
                }
            }

            // pkgset
            if (entry.pkgSet != null && !TextUtils.isEmpty(entry.pkgsText)) {
                // The ids must be numeric: a null split throws the RuntimeException below, and
                // Long.parseLong throws on any token that is not a number.
                String[] pkgids = PathUtils2.split(entry.pkgsText);
                if (pkgids == null) {
                    throw new RuntimeException(entry.pkgsText
                            + " can't be transformed");
                }
                for (int i = 0; i < pkgids.length; ++i) {
                    long id = Long.parseLong(pkgids[i]);
                    List<TreeSet> sets = pkgIndex.get(id);
                    if (sets == null) {
                        sets = new ArrayList<TreeSet>();
                        pkgIndex.put(id, sets);
                    }
                    // The same set object is shared by all ids of the rule, so each package found
                    // for any of those ids ends up in this one rule's set.
                    sets.add(entry.pkgSet);
                }
            }
        }
    }

    /**
     * Copies one pathquery row into the given rule, or into a new one when rule is null, and
     * returns it. Any column missing from the cursor gives 0 or null. Fields that are not columns
     * (parent, relPath, path, children, pages) are not assigned, so a placeholder keeps the values
     * resolveRules put on it.
     */
    public static CacheRule readRule(Cursor cursorRule, CacheRule rule) {
        /* ----------- path query ------------ */
        // id
        int idIdx = cursorRule.getColumnIndex("pathid");
        int id = (idIdx > -1 ? cursorRule.getInt(idIdx) : 0);

        // dir
        int dirIdx = cursorRule.getColumnIndex("dir");
        String dir = (dirIdx > -1 ? cursorRule.getString(dirIdx) : null);

        // resCode
        int resCodeIdx = cursorRule.getColumnIndex("rescode");
        int resCode = (resCodeIdx > -1 ? cursorRule.getInt(resCodeIdx) : 0);

        // cleanType
        int cleanTypeIdx = cursorRule.getColumnIndex("cleantype");
        int cleanType = (cleanTypeIdx > -1 ? cursorRule.getInt(cleanTypeIdx)
                : 0);

        // typeId
        int typeIdIdx = cursorRule.getColumnIndex("contenttype");
        int typeId = (typeIdIdx > -1 ? cursorRule.getInt(typeIdIdx) : 0);

        // cleanAdv
        int cleanAdvIdx = cursorRule.getColumnIndex("cleanadv");
        int cleanAdv = (cleanAdvIdx > -1 ? cursorRule.getInt(cleanAdvIdx) : 0);

        // pathsText
        int pathsIdx = cursorRule.getColumnIndex("dirs");
        String pathsText = (pathsIdx > -1 ? cursorRule.getString(pathsIdx)
                : null);

        // pkgsText, a list of package ids
        int pkgsIdx = cursorRule.getColumnIndex("pkgs");
        String pkgsText = (pkgsIdx > -1 ? cursorRule.getString(pkgsIdx) : null);

        // repkgs
        int repkgsIdx = cursorRule.getColumnIndex("repkgs");
        String repkgs = (repkgsIdx > -1 ? cursorRule.getString(repkgsIdx)
                : null);

        // langNameAlert
        int langAlertIdx = cursorRule.getColumnIndex("langnamealert");
        String langNameAlert = (langAlertIdx > -1 ? cursorRule
                .getString(langAlertIdx) : null);

        // pagesText
        int pagesIdx = cursorRule.getColumnIndex("subdirs");
        String pagesText = (pagesIdx > -1 ? cursorRule.getString(pagesIdx)
                : null);

        // cleanTime
        int cleanTimeIdx = cursorRule.getColumnIndex("cleantime");
        int cleanTime = (cleanTimeIdx > -1 ? cursorRule.getInt(cleanTimeIdx)
                : 0);

        // title
        int titleIdx = cursorRule.getColumnIndex("suffixinfo");
        String title = (titleIdx > -1 ? cursorRule.getString(titleIdx) : null);

        // uninCleanTime
        int uninCleanTimeIdx = cursorRule.getColumnIndex("unincleantime");
        int uninCleanTime = (uninCleanTimeIdx > -1 ? cursorRule
                .getInt(uninCleanTimeIdx) : 0);

        // resolveRules passes a placeholder it already holds in a map, so the row is written into
        // that object; rows with no placeholder get a new rule.
        if (rule == null) {
            rule = new CacheRule();
        }

        rule.pathId = id;
        rule.dir = dir;
        rule.type = resCode;
        rule.mode = cleanType;
        rule.typeId = typeId;
        rule.cleanAdv = cleanAdv;
        rule.pathsText = pathsText;
        if (!TextUtils.isEmpty(pathsText)) {
            // Because names are kept only for resCode 5, dirNames ends up non-empty only for that
            // code. resolveRules uses this to read pathsText as directory names in that case, and
            // as numeric child path ids otherwise.
            String[] dirs = PathUtils2.split(pathsText);
            rule.dirNames = new ArrayList<String>(dirs.length);
            for (String dirEntry : dirs) {
                if (TextUtils.isEmpty(dirEntry)) {
                    continue;
                }
                // directory names are only kept for resCode 5
                if (rule.type == 5) {
                    rule.dirNames.add(dirEntry);
                }
            }
        }
        rule.pkgsText = pkgsText;
        if (!TextUtils.isEmpty(pkgsText)) {
            // Starts empty; the package names are added later by the pkgresidual query in
            // resolveRules, through the index built by indexEntries.
            rule.pkgSet = new TreeSet<String>();
        }
        rule.repkgs = repkgs;
        rule.langNameAlert = langNameAlert;
        rule.pagesText = pagesText;
        rule.cleanTime = cleanTime;
        rule.title = title;
        rule.uninCleanTime = uninCleanTime;

        rule.normalize();

        return rule;
    }

    /**
     * Sets the path of each indexed record to the name column of the langname row with the
     * record's id. Ids that are found are removed from pathIndex, so after the call the map holds
     * only the ids with no row.
     */
    public static void loadPkgNames(Context context,
            Map<Long, List<PathRecord>> pathIndex) {
        // select * from langname where _id in ([collected ids])
        // update name in PathRecord[recordMap]
        String SQL_NAME = "select * from langname where _id in (" + CollectionJoiner.join(pathIndex.keySet(), false) + ")";

        // A new helper is opened for each query and closed after the cursor; the other queries in
        // this class follow the same pattern.
        DatabaseHelper dbh = new DatabaseHelper(context,
                CacheLocator.secondary.resolvePath(context));
        Cursor cursorName = null;

        try {
            cursorName = dbh.query(SQL_NAME, null);
            if (cursorName != null && cursorName.moveToFirst()) {
                do {
                    long id = 0;
                    String name = null;

                    int nameIdx = cursorName.getColumnIndex("_id");
                    if (nameIdx > -1) {
                        id = cursorName.getInt(nameIdx);
                    }

                    nameIdx = cursorName.getColumnIndex("name");
                    if (nameIdx > -1) {
                        name = cursorName.getString(nameIdx);
                    }

                    // Every record sharing this id receives the same name.
                    List<PathRecord> records = pathIndex.get(id);
                    if (records != null) {
                        for (PathRecord record : records) {
                            record.path = name;
                        }
                    }
                    pathIndex.remove(id);
                } while (cursorName.moveToNext());
            }

        } catch (Throwable e) {
        } finally {
            // A query failure is ignored, so records keep their earlier path and their ids stay in
            // pathIndex.
            if (cursorName != null) {
                try {
                    cursorName.close();
                } catch (Throwable t) {
                }
            }
        }
        dbh.close();

        boolean notLoaded = !pathIndex.isEmpty();
        if (notLoaded) {
        }
    }

    /**
     * dirIndex maps each name key (PathUtils.PathHelper.buildKey of a relative path, in findRules)
     * to that relative path. Each pathquery row whose dir is such a key becomes a rule, and the
     * relative path it maps back to sets the rule's relPath and absolute path under storage.path.
     */
    public List queryPaths(Context context, ExternalStorageItem storage,
            Map dirIndex) {
        String SQL_DIR = "select * from pathquery"
                + " where dir in ("
                + CollectionJoiner.join(dirIndex.keySet(), true) + ")";
        DatabaseHelper dbh = new DatabaseHelper(context, CacheLocator.secondary
                .resolvePath(context));
        List rules = new ArrayList();
        Cursor cursor = null;

        try {
            cursor = dbh.query(SQL_DIR, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CacheRule rule = readRule(cursor, null);
                    // The row's dir is the same key used in the query, so this recovers the
                    // relative path that the caller indexed.
                    rule.relPath = (String) dirIndex.get(rule.dir);
                    rule.path = PathUtils.impl.toAbsolute(storage.path + rule.relPath);
                    rules.add(rule);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                }
            }
        }

        dbh.close();

        return rules;
    }

    /**
     * Resolves the page entries of root that still have no dir, using a name map built for root.
     * Each entry's path is a PathTemplate, filled from the pathquery row of its page id. An entry
     * is removed when its template does not render or the folder does not exist under
     * storage.path.
     */
    public final void resolveSubdirs(ExternalStorageItem storage,
            CacheRule root, HashMap dirmap) {
        if (root.pages == null || root.pages.isEmpty()) {
            return;
        }

        Iterator<CacheRule.PageInfo> iter = root.pages.iterator();
        while (iter.hasNext()) {
            CacheRule.PageInfo entry = iter.next();
            // Entries that already have a dir were resolved by an earlier call, so calling this
            // again for the same root skips them.
            if (!TextUtils.isEmpty(entry.dir)) {
                continue;
            }
            // A page id with no pathquery row leaves its path empty, and that case throws here.
            if (TextUtils.isEmpty(entry.path)) {
                throw new RuntimeException("subdirs for " + root.dir
                        + " is illegal");
            }
            PathTemplate tmpl = PathTemplate.parse(entry.path);
            entry.dir = tmpl.render(dirmap);
            entry.key = PathUtils.impl.toAbsolute(storage.path + entry.dir);
            // The test also assigns fullPath, so surviving entries carry both key and fullPath for
            // the same absolute folder.
            if (TextUtils.isEmpty(entry.dir)
                    || !new File(entry.fullPath = PathUtils.impl.toAbsolute(storage.path
                            + entry.dir)).exists()) {
                iter.remove();
            }
        }
    }

    /**
     * Resolves the pages of each rule in turn with its own name map.
     */
    public void resolveAll(Context context, ExternalStorageItem storage,
            Collection<CacheRule> rules) {

        Iterator<CacheRule> iter = rules.iterator();
        // One map is reused: buildDirMap clears it for each rule, so no names leak from one rule
        // to the next.
        HashMap dirmap = new HashMap();
        while (iter.hasNext()) {
            CacheRule rule = iter.next();
            buildDirMap(rule.relPath, rule.path, dirmap);
            resolveSubdirs(storage, rule, dirmap);
        }
    }

    /**
     * Maps the hexHash of each segment of path to the segment itself. When path has fewer than two
     * segments, it also adds the hash of each name listed under absPath, so a template's second
     * segment can match a child folder. Example: "a/b" adds only the hashes of "a" and "b", while
     * "a" also adds one entry per name listed inside absPath.
     */
    public final HashMap buildDirMap(String path, String absPath, HashMap dirmap) {
        if (dirmap == null) {
            dirmap = new HashMap();
        } else {
            // Clearing in place lets callers that ignore the return value still see the new
            // contents in their own map.
            dirmap.clear();
        }
        String[] pathPart = path.split("/");
        if (pathPart != null && pathPart.length > 0) {
            for (int i = 0; i < pathPart.length; i++) {
                dirmap.put(Md5Utils.helper.hexHash(pathPart[i]), pathPart[i]);
            }
        }
        // Split keeps a leading empty segment, so a path that begins with "/" counts as two or
        // more segments and skips the listing.
        if(pathPart.length >= 2)
            return dirmap;
        String[] files = FileSystemUtils.impl.listFiles(new File(absPath));
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                dirmap.put(Md5Utils.helper.hexHash(files[i]), files[i]);
            }
        }
        return dirmap;
    }

    /**
     * Returns null when no built-in names exist under the storage or when none of them are found;
     * otherwise it returns the result of resolveRules for the existing ones.
     */
    public List<CacheRule> findRules(Context context, ExternalStorageItem storage) {
        List names = CacheRule.names();
        int num = names.size();
        if (num <= 0) {
            return null;
        }

        List<String> exists = new ArrayList<String>();
        for (int i = 0; i < num; i++) {
            String name = (String) names.get(i);
            // Each entry of CacheRule.names() is Base64-encoded with the default flags; the
            // decoded text is a path relative to storage.path.
            String path = new String(Base64.decode(name.getBytes(), 0));
            File f = new File(PathUtils.impl.toAbsolute(storage.path + path));
            if (f.exists()) {
                exists.add(path);
            }
        }

        if (exists != null && exists.size() > 0) {
            String[] strArray = exists.toArray(new String[exists.size()]);
            List<CacheRule> outmost = null;
            if (strArray != null) {
                Map<String, String> strMap = new HashMap<String, String>();
                for (int i = 0; i < strArray.length; ++i) {
                    String str = strArray[i];
                    // The key must match the dir column of pathquery, since queryPaths selects
                    // rows by these keys and maps each row back through this map.
                    strMap.put(PathUtils.PathHelper.buildKey(str), strArray[i]);
                }
                outmost = queryPaths(context, storage, strMap);
            }
            return resolveRules(context, storage, outmost);
        }
        return null;
    }

    /**
     * Expands the first-level rules breadth first, one database round per level, and attaches the
     * children that resolve to existing folders to their parents' children lists. It then fills
     * pages, path record names and package sets for all rules reached. Returns the same
     * first-level list it was given, now holding the trees, or null for null or empty input.
     */
    public List<CacheRule> resolveRules(Context context,
            ExternalStorageItem storage,
            List<CacheRule> outmost) {
        if (outmost == null || outmost.isEmpty()) {
            return null;
        }

        // roots keeps the first level for the return value, while outmost moves down one level on
        // each pass.
        List<CacheRule> roots = outmost;
        // Holds the rules that no matched child row has claimed; resolveAll later resolves their
        // pages, since the loop resolves pages only for parents.
        HashSet<CacheRule> leaves = new HashSet<CacheRule>();
        HashMap<Long, List<PathRecord>> pathIndex = new HashMap<Long, List<PathRecord>>();
        HashMap<Long, List<TreeSet>> pkgIndex = new HashMap<Long, List<TreeSet>>();
        // The first level is indexed here and again at the end of the first pass; the repeats only
        // append duplicate list entries, which do not change the names or sets that get filled in.
        indexEntries(outmost, pathIndex, pkgIndex);

        String SQL;
        Cursor cursor;
        DatabaseHelper dbh;
        // Stops when a level yields no child rows, or after a pass whose children were all
        // dropped, leaving outmost empty.
        while (!outmost.isEmpty()) {
            // Per level: subdirMap gathers page placeholders by page id, subNodeMap holds child
            // placeholders by path id, and dupNodeMap holds name-based child placeholders by
            // buildKey of their relative path.
            HashMap<Integer, List<CacheRule.PageInfo>> subdirMap = new HashMap<Integer, List<CacheRule.PageInfo>>();
            HashMap<Integer, CacheRule> subNodeMap = new HashMap<Integer, CacheRule>();
            HashMap<String, CacheRule> dupNodeMap = new HashMap<String, CacheRule>();

            leaves.addAll(outmost);
            for (CacheRule rule : outmost) {
                // Pages are created only once per rule; for each page id, this level's pathquery
                // row supplies the template path and the mode.
                if (!TextUtils.isEmpty(rule.pagesText) && rule.pages == null) {
                    String[] pageids = PathUtils2.split(rule.pagesText);
                    if (pageids != null && pageids.length > 0) {
                        if (rule.pages == null) {
                            rule.pages = new ArrayList<CacheRule.PageInfo>();
                        }
                        for (int i = 0; i < pageids.length; ++i) {
                            CacheRule.PageInfo page = new CacheRule.PageInfo();
                            // Page ids share one map per level, so placeholders with a repeated id
                            // are kept together and all filled from the same row.
                            Integer pageid = Integer.parseInt(pageids[i]);
                            List<CacheRule.PageInfo> samePages = subdirMap.get(pageid);
                            if (samePages == null) {
                                samePages = new ArrayList<CacheRule.PageInfo>();
                                subdirMap.put(pageid, samePages);
                            }
                            samePages.add(page);
                            rule.pages.add(page);
                        }
                    }
                }

                // Without directory names, pathsText lists numeric child path ids. The
                // placeholders are not added to children yet; only the ones that resolve to
                // existing folders are added after the queries.
                if (!TextUtils.isEmpty(rule.pathsText)
                        && (rule.dirNames == null || rule.dirNames.isEmpty())
                        && rule.children == null) {
                    rule.children = new ArrayList<CacheRule>();
                    String[] pathids = PathUtils2.split(rule.pathsText);
                    if (pathids != null && pathids.length > 0) {
                        for (int i = 0; i < pathids.length; ++i) {
                            CacheRule node = new CacheRule();
                            // A child id listed under two rules keeps only the last placeholder,
                            // so only that rule can receive the child.
                            subNodeMap.put(node.pathId = Integer
                                    .parseInt(pathids[i]), node);
                            node.parent = rule;
                        }
                    }
                    // Skips the name branch; it could not apply anyway, because children is now
                    // set.
                    continue;
                }

                // Name-based children already know their relative and absolute paths, so the later
                // step skips the template for them.
                if (!TextUtils.isEmpty(rule.pathsText) && rule.dirNames != null
                        && !rule.dirNames.isEmpty() && rule.children == null) {
                    rule.children = new ArrayList<CacheRule>();
                    for (String dirEntry : rule.dirNames) {
                        // These two names would point at the parent itself or above it, so they
                        // are skipped.
                        if (".".equals(dirEntry) || "..".equals(dirEntry)) {
                            continue;
                        }
                        CacheRule node = new CacheRule();
                        node.parent = rule;
                        node.relPath = rule.relPath + "/" + dirEntry;
                        node.path = PathUtils.impl.toAbsolute(storage.path + node.relPath);
                        dupNodeMap.put(node.dir = PathUtils.PathHelper.buildKey(node.relPath),
                                node);
                    }
                }
            }

            // A single query serves both child ids and page ids, since both are pathid values in
            // pathquery.
            HashSet<Integer> idset = new HashSet<Integer>();
            idset.addAll(subNodeMap.keySet());
            idset.addAll(subdirMap.keySet());
            SQL = "select * from pathquery"
                    + " where pathid in (" + CollectionJoiner.join(idset, false)
                    + ")";

            String dbName = CacheLocator.secondary.resolvePath(context);
            dbh = new DatabaseHelper(context, dbName);
            cursor = null;
            List<CacheRule> subrules = new ArrayList<CacheRule>();

            try {
                cursor = dbh.query(SQL, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int keyIdx = cursor.getColumnIndex("pathid");
                        int key = (keyIdx > -1 ? cursor.getInt(keyIdx) : 0);

                        CacheRule target = subNodeMap.get(key);
                        CacheRule rule = readRule(cursor, target);

                        // The page is filled from the row whether or not the row is also a child,
                        // so a page id with no matching child still gets its template.
                        List<CacheRule.PageInfo> pages = subdirMap.get(rule.pathId);
                        if (pages != null) {
                            for (CacheRule.PageInfo page : pages) {
                                page.path = rule.dir;
                                page.mode = rule.mode;
                            }
                        }

                        // Rows that exist only for pages have no placeholder and are not treated
                        // as children.
                        target = subNodeMap.get(rule.pathId);
                        if (target != null) {
                            subrules.add(rule);
                            // The parent is removed from leaves as soon as a child row is found,
                            // even if that child is dropped below for a missing folder.
                            leaves.remove(rule);
                            leaves.remove(rule.parent);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                    }
                }
            }

            dbh.close();

            // Second round: name-based children are matched on the dir key instead of on pathid.
            dbh = new DatabaseHelper(context, dbName);
            SQL = "select * from pathquery"
                    + " where dir in ("
                    + CollectionJoiner.join(dupNodeMap.keySet(), true) + ")";

            cursor = null;
            try {
                cursor = dbh.query(SQL, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int dirIdx = cursor.getColumnIndex("dir");
                        String dir = (dirIdx > -1 ? cursor.getString(dirIdx)
                                : null);

                        CacheRule target = dupNodeMap.get(dir);
                        CacheRule rule = readRule(cursor, target);

                        target = dupNodeMap.get(dir);
                        if (target != null) {
                            subrules.add(rule);
                            leaves.remove(rule);
                            leaves.remove(rule.parent);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                    }
                }
            }

            dbh.close();

            // With no child rows at all, outmost stays the current level, which is still inside
            // leaves.
            if (subrules.isEmpty()) {
                break;
            }

            Iterator<CacheRule> iter = subrules.iterator();
            CacheRule rule;
            HashMap<String, String> map = new HashMap<String, String>();
            // The name map is rebuilt only when the parent changes between consecutive subrules,
            // so children of one parent that arrive in a row share one map.
            for (CacheRule root = null; iter.hasNext();) {
                rule = iter.next();
                CacheRule parent = rule.parent;
                if (parent == null) {
                    throw new RuntimeException("[parent] = null , " + rule);
                }

                if (root != parent) {
                    buildDirMap(parent.relPath, parent.path, map);
                    root = parent;
                }

                // Only id-based children have no relPath here; their dir is a PathTemplate
                // resolved against the parent's names. Example: parent "a" with the child folder
                // "b" makes hash(a)/hash(b)/cache render as "a/b/cache".
                if (TextUtils.isEmpty(rule.relPath)) {
                    PathTemplate tmpl = PathTemplate.parse(rule.dir);
                    String curPath = tmpl.render(map);
                    if (!TextUtils.isEmpty(curPath)) {
                        rule.relPath = curPath;
                        rule.path = PathUtils.impl.toAbsolute(storage.path + rule.relPath);
                    }
                }

                // The parent's pages are resolved with the same map; repeated calls for later
                // children of the same parent skip pages that are already resolved.
                resolveSubdirs(storage, root, map);
                // Children that do not render or whose folder is missing are dropped here, so the
                // next level and the attached tree contain only existing folders.
                if (TextUtils.isEmpty(rule.relPath)
                        || !new File(rule.path).exists()) {
                    iter.remove();
                    continue;
                }

                parent.children.add(rule);
            }

            // The finished level is indexed before outmost moves on to the surviving children.
            indexEntries(outmost, pathIndex, pkgIndex);
            outmost = subrules;
        }

        // Leaves and the last level still need their pages resolved; the loop has resolved pages
        // only for rules that had at least one child row.
        resolveAll(context, storage, leaves);
        indexEntries(leaves, pathIndex, pkgIndex);
        resolveAll(context, storage, outmost);
        indexEntries(outmost, pathIndex, pkgIndex);

        // load names
        loadPkgNames(context, pathIndex);

        // select * from pkgresidual where pkgid in ([collected package ids])
        SQL = "select * from pkgresidual" + " where pkgid in ("
                + CollectionJoiner.join(pkgIndex.keySet(), false) + ")";

        dbh = new DatabaseHelper(context, CacheLocator.secondary.resolvePath(
                context));
        cursor = null;

        try {
            cursor = dbh.query(SQL, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long id = 0;
                    String pkg = null;

                    int pkgIdx = cursor.getColumnIndex("pkgid");
                    if (pkgIdx > -1) {
                        id = cursor.getInt(pkgIdx);
                    }

                    pkgIdx = cursor.getColumnIndex("pkg");
                    if (pkgIdx > -1) {
                        pkg = cursor.getString(pkgIdx);
                    }

                    // Each set listed under this package id receives the package name.
                    List<TreeSet> sets = pkgIndex.get(id);
                    if (sets != null) {
                        for (TreeSet set : sets) {
                            set.add(pkg);
                        }
                    }
                    // The id is removed after its first row, so a later row with the same pkgid
                    // finds no sets and its pkg is not added.
                    pkgIndex.remove(id);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                }
            }
        }

        dbh.close();

        boolean notLoaded = !pkgIndex.isEmpty();
        if (notLoaded) {
        }

        Iterator<CacheRule> iter = roots.iterator();
        while (iter.hasNext()) {
            CacheRule rule = iter.next();
        }

        // The returned list is the caller's first-level list, with children, pages and names
        // filled in place.
        return roots;
    }
}
