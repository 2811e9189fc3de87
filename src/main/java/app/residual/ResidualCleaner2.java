/*
 * Finds leftover folders on an external storage volume that match rules from the pathquery table
 * of the secondary rules database, then expands each matched rule into child folders and page
 * folders and fills in language names and package names. collectEntries drives the work: it reads
 * top-level rules with readRule, arranges their '+'-separated dir keys into a tree of ScanEntry
 * nodes, and lets the static scanDirs walk the storage, hashing each folder name with hexHash to
 * set a rule's path when a chain of names matches. It then runs rounds of pathid and dir queries,
 * attaching children that exist on disk, while collectSubdirs and pruneMissing turn page templates
 * into real paths and drop missing ones. indexEntries gathers ids that resolveLangNameEntries and
 * resolveProudtcEntries then look up in bulk, writing into the same PathRecord objects and
 * TreeSets the rules hold.
 */
package app.residual;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

/**
 * Holds no fields; each query opens its own DatabaseHelper on the path from CacheLocator.secondary
 * and closes it afterwards, so an instance carries no state between calls.
 */
public class ResidualCleaner2 {
    /** Rules of the full/fuzzy residual folders found on a storage (see collectEntries). */
    public List<CacheRule> scanDirs(Context context, ExternalStorageItem storage, String[] names) {
        // A null names array makes the walk list the storage root itself; a non-null one limits
        // the first level to those folder names. The result is null when storage is null or no
        // top-level rule was read.
        return collectEntries(context, storage, names);
    }

    /**
     * Walks one level of dir against one level of the ScanEntry tree: each sub-folder name is
     * hashed with hexHash and looked up in matchDirs. A hit with a rule records the folder's
     * normalized absolute path in that rule; a hit without a rule descends into the folder with
     * the node's children, listing it since names is null then. Example: dir "h1+h2" matches X/Y
     * under the storage when hexHash("X") is h1 and hexHash("Y") is h2.
     */
    public static void scanDirs(String dir,HashMap<String, ScanEntry> matchDirs,String[] names){
        File dirFile = new File(dir);
        // A missing folder ends this branch quietly, so rules below it get no path from this walk.
        if(!dirFile.exists()){
            return;
        }
        if(names == null){
            names = FileSystemUtils.instance.listNames(dirFile);
        }
        if(names == null){
            return;
        }
        for (int i = 0; i < names.length; i++) {
            File file = new File(dirFile, names[i]);
            // Only non-file entries are hashed and matched, since a rule names a folder.
            if(file.isFile()){
                continue;
            }
            String key = Md5Utils.helper.hexHash(names[i]);
            ScanEntry scanEntry = matchDirs.get(key);
            if(scanEntry == null){
                continue;
            }
            File file2 = new File(dirFile, names[i]);
            if(scanEntry.cacheRule != null){
                CacheRule cacheRule = scanEntry.cacheRule;
                cacheRule.path = PathUtils.PathHelper.normalizeDirPath(file2.getAbsolutePath());
            }else{
                if(scanEntry.children != null && !scanEntry.children.isEmpty()){
                    String path = PathUtils.PathHelper.normalizeDirPath(file2.getAbsolutePath());
                    ResidualCleaner2.scanDirs(path,scanEntry.children,null);
                }
            }
        }
    }

    /**
     * Copies one pathquery row into a CacheRule. Each column is looked up by name, so a column
     * absent from the result leaves 0 or null instead of failing. When out is given it is filled
     * in place and returned, which lets placeholders built in collectEntries keep their parent,
     * relPath and path, fields this method never writes; otherwise a new rule is made.
     */
    public static CacheRule readRule(Cursor cursor,CacheRule out){
        int pathId = 0;
        int index = cursor.getColumnIndex("pathid");
        if(index > -1){
            pathId = cursor.getInt(index);
        }

        String dir = null;
        index = cursor.getColumnIndex("dir");
        if(index > -1){
            dir = cursor.getString(index);
        }

        int resCode = 0;
        index = cursor.getColumnIndex("rescode");
        if(index > -1){
            resCode = cursor.getInt(index);
        }

        int cleanType = 0;
        index = cursor.getColumnIndex("cleantype");
        if(index > -1){
            cleanType = cursor.getInt(index);
        }

        int typeId = 0;
        index = cursor.getColumnIndex("contenttype");
        if(index > -1){
            typeId = cursor.getInt(index);
        }

        int cleanAdv = 0;
        index = cursor.getColumnIndex("cleanadv");
        if(index > -1){
            cleanAdv = cursor.getInt(index);
        }

        String pathsText = null;
        index = cursor.getColumnIndex("dirs");
        if(index > -1){
            pathsText = cursor.getString(index);
        }
        String pkgsText = null;
        index = cursor.getColumnIndex("pkgs");
        if(index > -1){
            pkgsText = cursor.getString(index);
        }
        String repkgsText = null;
        index = cursor.getColumnIndex("repkgs");
        if(index > -1){
            repkgsText = cursor.getString(index);
        }
        String langNameAlertText = null;
        index = cursor.getColumnIndex("langnamealert");
        if(index > -1){
            langNameAlertText = cursor.getString(index);
        }
        String pagesText = null;
        index = cursor.getColumnIndex("subdirs");
        if(index > -1){
            pagesText = cursor.getString(index);
        }
        int cleanTime = 0;
        index = cursor.getColumnIndex("cleantime");
        if(index > -1){
            cleanTime = cursor.getInt(index);
        }
        String title = null;
        index = cursor.getColumnIndex("suffixinfo");
        if(index > -1){
            title = cursor.getString(index);
        }
        int uninCleanTime = 0;
        index = cursor.getColumnIndex("unincleantime");
        if(index > -1){
            uninCleanTime = cursor.getInt(index);
        }

        CacheRule cacheRule = out;
        if(out == null){
            cacheRule = new CacheRule();
        }

        cacheRule.pathId = pathId;
        cacheRule.dir = dir;
        cacheRule.type = resCode;
        cacheRule.mode = cleanType;
        cacheRule.typeId = typeId;
        cacheRule.cleanAdv = cleanAdv;

        cacheRule.pathsText = pathsText;
        // The dirs column is copied into dirNames only for rescode 5; for other types nothing is
        // added here, and collectEntries then reads pathsText as a list of child pathids instead
        // of child folder names.
        if(!TextUtils.isEmpty(pathsText)){
            String[] paths = PathUtils2.split(pathsText);
            cacheRule.dirNames = new ArrayList<String>(paths.length);
            for (String path : paths) {
                if(TextUtils.isEmpty(path)){
                    continue;
                }
                if(cacheRule.type == 5){
                    cacheRule.dirNames.add(path);
                }
            }
        }

        cacheRule.pkgsText = pkgsText;
        // pkgSet is created here with nothing in it; indexEntries registers it under each id in
        // pkgsText and resolveProudtcEntries adds the package names.
        if(!TextUtils.isEmpty(pkgsText)){
            cacheRule.pkgSet = new TreeSet<>();
        }

        cacheRule.repkgs = repkgsText;
        cacheRule.langNameAlert = langNameAlertText;
        cacheRule.pagesText = pagesText;
        cacheRule.cleanTime = cleanTime;
        cacheRule.title = title;
        cacheRule.uninCleanTime = uninCleanTime;
        cacheRule.normalize();

        return cacheRule;
    }

    /**
     * Registers, per rule, the objects that later bulk lookups must fill: each PathRecord in
     * pathMap under its id, and the rule's pkgSet under every id in pkgsText. Maps are only added
     * to, so indexing a rule twice puts its objects in a list twice; the resolvers only assign a
     * name or add to a set, so the outcome is the same.
     */
    public static void indexEntries(Collection<CacheRule> entries
            ,Map<Long,List<PathRecord>> langNameIds
            ,Map<Long,List<TreeSet>> pkgsIds){
        if (entries == null || entries.isEmpty()) return;
        for (CacheRule cacheRule : entries) {
            if(cacheRule.pathMap != null && !cacheRule.pathMap.isEmpty()){
                for (PathRecord pathRecord : cacheRule.pathMap.values()) {
                    List<PathRecord> elems = langNameIds.get(pathRecord.id);
                    if(elems == null){
                        elems = new ArrayList<>();
                        langNameIds.put(pathRecord.id, elems);
                    }
                    elems.add(pathRecord);
                }
            }

            if(cacheRule.pkgSet != null && !TextUtils.isEmpty(cacheRule.pkgsText)){
                String[] strs = PathUtils2.split(cacheRule.pkgsText);
                if (strs != null) {
                    for (int i = 0; i < strs.length; i++) {
                        // Each id must be decimal digits; Long.parseLong throws
                        // NumberFormatException otherwise, and it escapes to the caller.
                        long id = Long.parseLong(strs[i]);
                        List<TreeSet> elems = pkgsIds.get(id);
                        if(elems == null){
                            elems = new ArrayList<>();
                            pkgsIds.put(id, elems);
                        }
                        elems.add(cacheRule.pkgSet);
                    }
                }else{
                    throw new RuntimeException(cacheRule.pkgsText +" can't be transformed");
                }
            }

        }
    }

    /**
     * Turns the rule's page templates into real folders under the storage and removes each page
     * whose folder is absent. Pages whose dir is already set are left as they are, so calling this
     * once per child of the same parent redoes no work. A page with neither dir nor template path
     * throws. subdirs must come from collectSubdirs for this rule, since the template is expanded
     * against it.
     */
    public final void pruneMissing(ExternalStorageItem externalStorageItem,CacheRule cacheRule,HashMap subdirs){
        if(!(cacheRule.pages == null || cacheRule.pages.isEmpty())){//分页型
            Iterator<CacheRule.PageInfo> iterator = cacheRule.pages.iterator();
            while (iterator.hasNext()){
                CacheRule.PageInfo pageInfo = iterator.next();
                if(!TextUtils.isEmpty(pageInfo.dir)){
                    continue;
                }
                if(TextUtils.isEmpty(pageInfo.path)){
                    throw new RuntimeException("subdirs for "+cacheRule.dir+" is illegal");
                }
                ResidualCleaner.PathTemplate template = ResidualCleaner.PathTemplate.of(pageInfo.path);
                String dir = template.expand(subdirs);
                pageInfo.dir = dir;
                pageInfo.key =  PathUtils.PathHelper.normalizeDirPath(externalStorageItem.path+dir);
                if(!TextUtils.isEmpty(dir)){
                    pageInfo.fullPath = PathUtils.PathHelper.normalizeDirPath(externalStorageItem.path+dir);
                    if(new File(pageInfo.fullPath).exists()){
                        continue;
                    }
                }
                // Reached when the expansion is empty or the expanded folder does not exist.
                iterator.remove();
            }
        }
    }

    /**
     * Builds the lookup that templates expand against, mapping hexHash of a name to the name
     * itself. The parts of relPath are added first; when relPath has fewer than two parts, the
     * names inside absPath are added too. Example: relPath "A/B" yields entries for A and B only,
     * while "A" yields A plus every name listed in that folder. The map passed in is cleared and
     * reused, so callers must keep the returned map, which is new only when null was passed.
     */
    public final HashMap collectSubdirs(String relPath,String absPath,HashMap subdirs){
        String[] explicitParts;
        if(subdirs == null){
            subdirs = new HashMap<>();
        }else{
            subdirs.clear();
        }
        explicitParts = relPath.split("/");
        if(explicitParts != null && explicitParts.length > 0){
            for (int i = 0; i < explicitParts.length; i++) {
                String key = Md5Utils.helper.hexHash(explicitParts[i]);
                subdirs.put(key,explicitParts[i]);
            }
        }

        if(explicitParts.length >= 2){
            return subdirs;
        }
        File absDir = new File(absPath);
        String[] implicitParts = FileSystemUtils.instance.listNames(absDir);
        if(implicitParts != null && implicitParts.length > 0){
            for (int i = 0; i < implicitParts.length; i++) {
                String key = Md5Utils.helper.hexHash(implicitParts[i]);
                subdirs.put(key,implicitParts[i]);
            }
        }
        return subdirs;
    }

    /**
     * Returns the top-level rules found on the storage, each with relPath set, children holding
     * resolved child rules, pages pruned to existing folders and name and package lookups filled.
     * Deeper children hang off these same objects, so nested results are reached through them
     * rather than through the returned list.
     */
    public List<CacheRule> collectEntries(Context context,ExternalStorageItem externalStorageItem,String[] externalExcludeDirs) {
        String dbPath = CacheLocator.secondary.resolvePath(context);
        DatabaseHelper dbh = new DatabaseHelper(context, dbPath);

        Cursor cursor = null;

        HashMap<String, ScanEntry> containerChain = new HashMap<String, ScanEntry>();
        ArrayList<CacheRule> FullAndFuzzyList = new ArrayList<>();
        try {
            // Only rows with contenttype 101 and cleantype 1 are read as top-level rules.
            String sql = "select * from pathquery where contenttype=101 and cleantype=1";
            cursor = dbh.query(sql, null);
            if(cursor != null && cursor.moveToFirst()){
                do {
                    CacheRule cacheRule = readRule(cursor, null);
                    FullAndFuzzyList.add(cacheRule);
                }while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if(cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }
        }

        // Any failure while reading is swallowed, so rules read before it are kept and the rest
        // are lost rather than failing the scan.
        dbh.close();

        int chainSize = 0;
        for (CacheRule cacheRule : FullAndFuzzyList) {
            if(TextUtils.isEmpty(cacheRule.dir)){
                continue;
            }
            // dir holds hashed folder names joined by '+', one per level; the regex escapes '+'.
            // Each part becomes a tree level under containerChain and the rule hangs on the last
            // part's node, e.g. "h1+h2" gives h1 then h2 with the rule on h2.
            String[] parts = cacheRule.dir.split("\\+");
            if(parts == null || parts.length == 0){
                continue;
            }
            if(parts.length > chainSize){
                chainSize = parts.length;
            }
            HashMap<String, ScanEntry> pathChain = containerChain;
            for (int i = 0; i < parts.length; i++) {
                ScanEntry node = pathChain.get(parts[i]);
                boolean isLeaf = i == parts.length - 1;
                if (node == null) {
                    node = new ScanEntry();
                    node.name = parts[i];
                    if(isLeaf){//叶子节点关联路径配置
                        node.cacheRule = cacheRule;
                    }
                    pathChain.put(node.name, node);
                }
                // Every node gets a children map, even a leaf, so a later, longer dir can extend
                // it.
                if(node.children == null){
                    node.children = new HashMap<>();
                }
                pathChain = node.children;
            }
        }

        if (externalStorageItem != null && !FullAndFuzzyList.isEmpty()) {
            scanDirs(externalStorageItem.path, containerChain, externalExcludeDirs);
        }else{
            return null;
        }

        ArrayList<CacheRule> fullAndFuzzySatisfiedList = null;
        fullAndFuzzySatisfiedList = new ArrayList<>();
        //满足匹配
        for (CacheRule cacheRule : FullAndFuzzyList) {
            // Rules to which scanDirs gave no path were not found on this storage and are dropped
            // here.
            if(TextUtils.isEmpty(cacheRule.path)){
                continue;
            }
            // path was built from the storage path in scanDirs, so cutting that length leaves the
            // part relative to the storage root.
            cacheRule.relPath = cacheRule.path.substring(externalStorageItem.path.length());
            fullAndFuzzySatisfiedList.add(cacheRule);
        }

        if (fullAndFuzzySatisfiedList == null || fullAndFuzzySatisfiedList.isEmpty()) {
            return fullAndFuzzySatisfiedList;
        }

        // resolvedList holds rules that end up with no resolved child; a parent leaves it once any
        // child row is found for it.
        Set<CacheRule> resolvedList = new HashSet<>();
        Map<Long,List<PathRecord>> langNameIds = new HashMap<>();
        Map<Long,List<TreeSet>> pkgsIds = new HashMap<>();
        indexEntries(fullAndFuzzySatisfiedList,langNameIds,pkgsIds);

        List<CacheRule> tofindRules = fullAndFuzzySatisfiedList;

        // Each round expands the current rules one level: page ids and child ids go into pageIds
        // and pathIds, child folder names into pathKeys, two queries fill them, and children found
        // on disk become the next round's rules. The loop ends when a round yields no child rows
        // or every found child is missing on disk.
        while(true){
            if(tofindRules.isEmpty()){
                break;
            }
            // A rule id referenced twice in one round keeps only the last object in these maps;
            // pages with a repeated id are kept together and all filled from the same row.
            Map<Integer,List<CacheRule.PageInfo>> pageIds = new HashMap<>();
            Map<Integer,CacheRule> pathIds = new HashMap<>();
            Map<String,CacheRule> pathKeys = new HashMap<>();
            resolvedList.addAll(tofindRules);
            for (CacheRule cacheRule : tofindRules) {
                // A null pages list means this rule's pagesText has not been expanded yet; each id
                // gets a new PageInfo, filled later from the row with that pathid.
                if(!TextUtils.isEmpty(cacheRule.pagesText) && cacheRule.pages == null){//有分页样式
                    String[] tempIds = PathUtils2.split(cacheRule.pagesText);
                    if (tempIds != null && tempIds.length > 0) {
                        if(cacheRule.pages == null){
                            cacheRule.pages = new ArrayList<>();
                        }
                        for (int i = 0; i < tempIds.length; i++) {
                            CacheRule.PageInfo pageInfo = new CacheRule.PageInfo();
                            // parseInt throws on a non-numeric id, and the exception escapes
                            // collectEntries.
                            Integer pageId = Integer.parseInt(tempIds[i]);
                            if (!pageIds.containsKey(pageId)) {
                                pageIds.put(pageId, new ArrayList<CacheRule.PageInfo>());
                            }
                            pageIds.get(pageId).add(pageInfo);
                            cacheRule.pages.add(pageInfo);
                        }
                    }
                }
                if(!TextUtils.isEmpty(cacheRule.pathsText) && (cacheRule.dirNames == null || cacheRule.dirNames.isEmpty()) && cacheRule.children == null){//有拓展子项
                    // Without dirNames, pathsText lists child pathids: a placeholder rule per id,
                    // with its parent set, waits in pathIds for the row readRule will copy into
                    // it.
                    cacheRule.children = new ArrayList<>();
                    String[] tempIds = PathUtils2.split(cacheRule.pathsText);
                    if (tempIds != null && tempIds.length > 0) {
                        for (int i = 0; i < tempIds.length; i++) {
                            CacheRule rule = new CacheRule();
                            rule.pathId = Integer.parseInt(tempIds[i]);
                            rule.parent = cacheRule;//方便查父项
                            pathIds.put(rule.pathId, rule);
                        }
                    }
                }else if(!TextUtils.isEmpty(cacheRule.pathsText) && (cacheRule.dirNames != null && !cacheRule.dirNames.isEmpty()) && cacheRule.children == null){//有子项样式
                    // With dirNames, each name is a child folder under the parent; its relPath,
                    // absolute path and lookup key are computed now, and the key is matched
                    // against the dir column below.
                    cacheRule.children = new ArrayList<>();
                    for (String childPath : cacheRule.dirNames) {
                        // '.' and '..' would point at the parent itself or above it, so they are
                        // skipped.
                        if(".".equals(childPath) || "..".equals(childPath)){
                            continue;
                        }
                        CacheRule rule = new CacheRule();
                        rule.parent = cacheRule;//方便查父项
                        rule.relPath = cacheRule.relPath + "/" + childPath;
                        rule.path = PathUtils.PathHelper.normalizeDirPath(externalStorageItem.path + rule.relPath);
                        rule.dir = PathUtils.PathHelper.buildKey(rule.relPath);
                        pathKeys.put(rule.dir, rule);
                    }
                }
            }//for end

            List<CacheRule> ruleSet = new ArrayList<>();

            HashSet<Integer> ids = new HashSet<>();
            ids.addAll(pathIds.keySet());
            ids.addAll(pageIds.keySet());
            // One query covers both the child ids and the page ids of this round.
            String sql = "select * from pathquery where pathid in (" + CollectionJoiner.join(ids,false) + ")";
            dbPath = CacheLocator.secondary.resolvePath(context);
            DatabaseHelper rdbh = new DatabaseHelper(context, dbPath);
            try {
                cursor = rdbh.query(sql, null);
                if(cursor != null && cursor.moveToFirst()){
                    do {
                        int index = cursor.getColumnIndex("pathid");
                        int pathId = 0;
                        if(index > -1){
                            pathId = cursor.getInt(index);
                        }
                        // When the id belongs only to pages, pathIds has no placeholder and
                        // readRule returns a throwaway rule whose dir and mode still feed those
                        // pages.
                        CacheRule cacheRule = readRule(cursor, pathIds.get(pathId));
                        List<CacheRule.PageInfo> pages = pageIds.get(cacheRule.pathId);
                        if(pages != null){
                            for (CacheRule.PageInfo pageInfo : pages) {
                                // The row's dir becomes the page's template; pruneMissing expands
                                // it later.
                                pageInfo.path = cacheRule.dir;
                                pageInfo.mode = cacheRule.mode;
                            }
                        }
                        CacheRule src = pathIds.get(cacheRule.pathId);
                        // Only child placeholders join ruleSet; both the child and its parent
                        // leave resolvedList.
                        if(src != null){
                            ruleSet.add(cacheRule);
                            resolvedList.remove(cacheRule);
                            resolvedList.remove(cacheRule.parent);//剔除父项
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                if(cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                    }
                }
            }
            rdbh.close();

            //拓展为目录
            rdbh = new DatabaseHelper(context, dbPath);
            // Second query matches the dir keys built from dirNames; each row fills the child
            // created for that key.
            sql = "select * from pathquery where dir in ("+CollectionJoiner.join(pathKeys.keySet(),true)+")";

            try {
                cursor = rdbh.query(sql, null);
                if(cursor != null && cursor.moveToFirst()){
                    do {
                        String dir = null;
                        int index = cursor.getColumnIndex("dir");
                        if(index > -1){
                            dir = cursor.getString(index);
                        }

                        CacheRule cacheRule = readRule(cursor,pathKeys.get(dir));
                        CacheRule expandRule = pathKeys.get(dir);
                        if(expandRule != null){//有子拓展
                            ruleSet.add(cacheRule);
                            resolvedList.remove(cacheRule);
                            resolvedList.remove(cacheRule.parent);//剔除父项
                        }

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                if(cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                    }
                }
            }
            rdbh.close();

            // A non-empty ruleSet means this round found children; they are attached to their
            // parents if present on disk and become the next round's rules.
            if(!ruleSet.isEmpty()){//递进
                Iterator<CacheRule> iterator = ruleSet.iterator();
                HashMap subdirs = new HashMap();
                CacheRule lastParent = null;
                while (iterator.hasNext()){
                    CacheRule cacheRule = iterator.next();
                    CacheRule parent = cacheRule.parent;
                    if(parent == null){
                        throw new RuntimeException("[parent] = null , " + cacheRule);
                    }
                    // subdirs is rebuilt only when the parent differs from the previous child's,
                    // so consecutive children of one parent share one listing.
                    if(lastParent != parent){
                        lastParent = parent;
                        subdirs = collectSubdirs(parent.relPath,parent.path,subdirs);
                    }
                    // Children built from dirNames already have relPath; only pathid children need
                    // their template expanded.
                    if(TextUtils.isEmpty(cacheRule.relPath)){
                        ResidualCleaner.PathTemplate template = ResidualCleaner.PathTemplate.of(cacheRule.dir);//dir中的动态变量由subdirs负责处理
                        String relPath = template.expand(subdirs);//简单路径，替换通配符（有可能不是合法路径）
                        if(!TextUtils.isEmpty(relPath)){
                            cacheRule.relPath = relPath;
                            cacheRule.path = PathUtils.PathHelper.normalizeDirPath(externalStorageItem.path + cacheRule.relPath);
                        }
                    }
                    // The parent's pages are expanded with the same subdirs; pages already done
                    // are skipped inside.
                    pruneMissing(externalStorageItem,parent,subdirs);
                    // A child whose template gave no path or whose folder is absent is dropped
                    // from ruleSet, so it is neither attached nor expanded next round.
                    if(TextUtils.isEmpty(cacheRule.relPath) || !new File(cacheRule.path).exists()){
                        iterator.remove();
                        continue;
                    }
                    parent.children.add(cacheRule);//把子项关联到父项
                }//while end
                // This round's rules are indexed before being replaced; the first round's rules
                // were already indexed above.
                indexEntries(tofindRules,langNameIds,pkgsIds);
                tofindRules = ruleSet;
                continue;
            }
            break;
        }//while true end

        // Rules left in resolvedList got no child row; their own pages are expanded against their
        // own folders.
        resolveEntries(context,externalStorageItem,resolvedList);

        indexEntries(resolvedList,langNameIds,pkgsIds);

        // tofindRules now holds either the final round's rules, which found no children, or an
        // empty list; these rules may also sit in resolvedList.
        resolveEntries(context,externalStorageItem,tofindRules);

        indexEntries(tofindRules,langNameIds,pkgsIds);

        //以下处理结果值
        resolveLangNameEntries(context,langNameIds);
        // Both resolvers run after all indexing, so every PathRecord and pkgSet gathered in any
        // round is filled with one query each.
        resolveProudtcEntries(context,pkgsIds);

        for (CacheRule cacheRule : fullAndFuzzySatisfiedList){
        }

        return fullAndFuzzySatisfiedList;
    }

    /**
     * Sets each registered PathRecord's path to the name from the langname row of its id. Resolved
     * ids are removed from the map, so afterwards it holds only ids with no row. A query failure
     * is swallowed, leaving those records unchanged.
     */
    private void resolveLangNameEntries(Context context, Map<Long,List<PathRecord>> langNameIds){
        String langNameSql ="select * from langname where _id in ("+ CollectionJoiner.join(langNameIds.keySet(),false) +")";
        final String dbPath = CacheLocator.secondary.resolvePath(context);
        DatabaseHelper rdbh = new DatabaseHelper(context, dbPath);
        Cursor cursor = null;
        try {
            cursor = rdbh.query(langNameSql, null);
            if(cursor != null && cursor.moveToFirst()){
                do {
                    long id = 0;
                    int index = cursor.getColumnIndex("_id");
                    if(index > -1){
                        // _id is read as an int and widened to long to match the map's Long keys.
                        id = cursor.getInt(index);
                    }
                    String name = null;
                    index = cursor.getColumnIndex("name");
                    if(index > -1){
                        name = cursor.getString(index);
                    }
                    List<PathRecord> elems = langNameIds.get(id);
                    if(elems != null){
                        for (PathRecord pathRecord : elems) {
                            pathRecord.path = name;
                        }
                    }
                    langNameIds.remove(id);
                }while (cursor.moveToNext());
            }
        } catch (Throwable e) {
        } finally {
            if(cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }
        }
        rdbh.close();
        if(langNameIds.isEmpty()){
            return;
        }
    }

    /**
     * Adds the pkg of each pkgresidual row to every pkgSet registered under its pkgid. The id is
     * removed from the map after its first row, so later rows with the same pkgid find no sets and
     * add nothing.
     */
    private void resolveProudtcEntries(Context context,Map<Long,List<TreeSet>> pkgsIds){
        String langNameSql ="select * from pkgresidual where pkgid in ("+ CollectionJoiner.join(pkgsIds.keySet(),false) +")";
        final String dbPath = CacheLocator.secondary.resolvePath(context);
        DatabaseHelper rdbh = new DatabaseHelper(context, dbPath);
        Cursor cursor = null;
        try {
            cursor = rdbh.query(langNameSql, null);
            if(cursor != null && cursor.moveToFirst()){
                do {
                    long id = 0;
                    int index = cursor.getColumnIndex("pkgid");
                    if(index > -1){
                        id = cursor.getInt(index);
                    }
                    String name = null;
                    index = cursor.getColumnIndex("pkg");
                    if(index > -1){
                        name = cursor.getString(index);
                    }
                    List<TreeSet> elems = pkgsIds.get(id);
                    if(elems != null){
                        for (TreeSet treeSet : elems) {
                            treeSet.add(name);
                        }
                    }
                    pkgsIds.remove(id);
                }while (cursor.moveToNext());
            }
        } catch (Throwable e) {
        } finally {
            if(cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }
        }
        rdbh.close();
        if(pkgsIds.isEmpty()){
            return;
        }
    }

    /**
     * Expands and prunes the pages of each rule against subdirs taken from that rule's own relPath
     * and folder; the one subdirs map is cleared and refilled for each rule.
     */
    public void resolveEntries(final Context context, final ExternalStorageItem externalStorageItem, final Collection<CacheRule> entries){
        Iterator<CacheRule> iterator = entries.iterator();
        HashMap subdirs = new HashMap();
        while (iterator.hasNext()){
            CacheRule cacheRule = iterator.next();
            subdirs = collectSubdirs(cacheRule.relPath,cacheRule.path,subdirs);
            pruneMissing(externalStorageItem,cacheRule,subdirs);
        }//while end
    }

    /**
     * One level of the tree scanDirs matches folders against: name is the hashed folder name,
     * children are keyed by the next level's hash, and cacheRule is set on the node where a rule's
     * dir ends.
     */
    public static class ScanEntry {
        public String name;
        public HashMap<String, ScanEntry> children;
        public CacheRule cacheRule = null;
    }

}
