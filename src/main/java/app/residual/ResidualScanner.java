/*
 * Finds leftover files and directories on each external storage volume by matching rule trees
 * against the file system, and turns them into labelled FileEntry results with sizes. scan works
 * on the caller's thread and builds rules per storage from the ResidualCleaner helpers, from regex
 * path rows in a database and from ResidualCleaner2. Meanwhile a single background thread runs
 * scanAll and scanOne, which expand rules through DirCacheManager lookups and store them in
 * cacheByPath. Every rule goes through collectRule, which filters it against ScanConfig and hands
 * it to processNode, processItem, scanDirectory, scanFiles and addValue; together these fill one
 * FileEntry's path set and size. scan then waits on its WaitNotifier, merges background and
 * foreground results, and splits them into directory entries and label-merged file entries.
 */
package app.residual;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.scan.ScanCallbacks;
import app.cleanup.CacheRule;
import app.cleanup.PathRecord;
import app.db2.DatabaseHelper;
import app.residual.SpecialCharUtils.CacheEntry;
import app.residual.SpecialCharUtils.PathInfo;
import app.residual.SpecialCharUtils.ScanResult2;
import app.residual.SpecialCharUtils.Token;
import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.util2.CacheLocator;
import app.util2.FileSystemUtils;
import app.util2.Md5Utils;
import app.util2.PathUtils;
import app.util2.WaitNotifier;
import app.clean.scan.ScanType;

/**
 * One instance holds the state shared between a scan call on the caller's thread and the
 * background thread that call starts; the public fields are read and written from both threads.
 */
public class ResidualScanner {
    /**
     * Results of the background pass keyed by storage path; a value may be null when scanOne gave
     * no rules. Every access locks on the map itself, and scan clears it only when it starts a new
     * background thread.
     */
    public HashMap<String, List<FileEntry>> cacheByPath = new HashMap<>();
    /**
     * Non-null while a background pass runs. It is created and started under lock, and the thread
     * sets it back to null itself as it finishes, so a later scan can start another pass.
     */
    public Thread scanThread = null;
    public final Object lock = new Object();
    /**
     * Waiters of every scan call that overlapped the current background pass, guarded by the set's
     * own monitor. When the pass ends, each one is woken once and the set is emptied.
     */
    public Set<WaitNotifier> activeWaiters = new HashSet<>();
    /**
     * Set by scan on entry and cleared on its return; loops on both threads check it, so clearing
     * it stops further rule collection and further storages.
     */
    public boolean running = false;
    /**
     * Every rule that scan and scanOne queue is appended here from both threads, which is why the
     * queue is concurrent. scan empties it before starting.
     */
    public ConcurrentLinkedQueue<CacheRule> resultQueue = new ConcurrentLinkedQueue<>();

    private boolean isRunning() {
        return this.running;
    }

    /**
     * Walks the tree under data for a rule whose pages name subdirectories. Example: with one page
     * whose key is /s/app/keep/, listing /s/app descends into /s/app/keep and adds /s/app/tmp;
     * inside /s/app/keep each child is then added one by one. Children already present in the
     * entry's path set are not added again.
     */
    public final void scanDirectory(List<CacheRule.PageInfo> pages, String data, CacheRule item,
            FileEntry fileEntry) {
        File dir = new File(data);
        // A null or empty listing adds nothing, so an unreadable directory simply contributes no
        // paths.
        String[] files = FileSystemUtils.helper.listNames(dir);
        if (files != null && files.length > 0) {
            int length = files.length;
            for (int i = 0; i < length; i++) {
                String path = data + "/" + files[i];
                for (CacheRule.PageInfo page : pages) {
                    // The test is a plain string prefix: descend into any child that lies on the
                    // way to a page key, and add every other child once, under the mode of the
                    // first page that adds it. A null key descends into every child. With several
                    // pages, one child can be both descended into and added.
                    if (page.key == null || page.key.startsWith(path)) {
                        scanDirectory(pages, path, item, fileEntry);
                    } else if (fileEntry.paths == null || !fileEntry.paths.contains(path)) {
                        addValue(path, fileEntry, item, page.mode);
                    }
                }
            }
        }
    }

    /**
     * Sets the entry's level from the rule and picks how it is filled. Depth 5 later sends the
     * entry to LeveledDir.dirs, and any other depth sends it to the label-merged files. Any type
     * other than 2, 3 or 6, and any mode other than 1, 3 or 4 for types 2 and 3, leaves the entry
     * without paths, so collectRule drops it.
     */
    public final void processNode(CacheRule item, List<FileEntry> outputList,
            FileEntry fileEntry,
            ScanConfig scanConfig) {
        if (item.type != 2 && item.type != 3) {
            if (item.type == 6) {
                fileEntry.depth = 5;
                if (item.typeId == 101) {
                    processItem(item, outputList, fileEntry, scanConfig, null);
                }
            }
        } else {
            if (item.typeId == 101) {
                fileEntry.depth = 5;
            } else {
                fileEntry.depth = 14;
            }
            if (item.mode == 1 || item.mode == 3) {
                // A type 3 rule with package names is filled from the names listed directly under
                // its path: processItem adds each one except those matching a page directory's
                // last segment, then handles children and the rule's own path as for any other
                // rule.
                if (item.pkgSet != null && item.pkgSet.size() > 0 && item.type == 3
                        && (item.mode == 3 || item.mode == 1)) {
                    File dir = new File(item.path);
                    String[] files = FileSystemUtils.helper.listNames(dir);
                    processItem(item, outputList, fileEntry, scanConfig,
                            files == null ? null : Arrays.asList(files));
                    return;
                }
                processItem(item, outputList, fileEntry, scanConfig, null);
            } else if (item.mode == 4) {
                // Mode 4 walks the rule's directory and adds files whose extension is not among
                // the rule's suffix ids; see scanFiles.
                scanFiles(item, fileEntry, new File(item.path), scanConfig.suffixMap);
            }
        }
    }

    /**
     * Adds one path to the entry and its on-disk size to the entry's total. Nothing is added for a
     * rule with a non-zero uninCleanTime, for a mode other than 1, 3 or 4, or for mode 4 without a
     * title. The path set is created on first use, so a null set means nothing was added yet;
     * collectRule relies on this to decide whether to report the entry.
     */
    public final void addValue(String str, FileEntry fileEntry, CacheRule rule, int mode) {
        if (rule.uninCleanTime != 0) {
            return;
        }
        HashSet<String> pathSet;
        if (mode != 1 && mode != 3) {
            if (mode != 4 || TextUtils.isEmpty(rule.title)) {
                return;
            }
            if (fileEntry.paths == null) {
                pathSet = new HashSet<>();
                fileEntry.paths = pathSet;
            }
        } else if (fileEntry.paths == null) {
            pathSet = new HashSet<>();
            fileEntry.paths = pathSet;
        }
        fileEntry.paths.add(str);
        fileEntry.size += FileSystemUtils.helper.sizeOfPath(str);
    }

    /**
     * Fills the entry from one rule in up to three steps: the given child names of the rule's
     * path, then its child rules, then the rule's own path. The rule's own path is added only when
     * the rule has no children, no pathsText and no pages, or when it is type 6 and a child was
     * skipped for sharing its label.
     */
    public final void processItem(CacheRule item,
            List<FileEntry> outputList,
            FileEntry fileEntry,
            ScanConfig scanConfig,
            List<String> files) {
        if (files != null && files.size() > 0) {
            HashSet<String> exclude = new HashSet<>();
            List<CacheRule.PageInfo> pages = item.pages;
            if (pages != null) {
                for (CacheRule.PageInfo page : pages) {
                    // A page excludes the last segment of its dir; for example, a page dir of
                    // data/app/cache keeps a child named cache from being added here.
                    int slash = page.dir.lastIndexOf("/");
                    exclude.add(page.dir.substring(slash + 1));
                }
            }
            for (String file : files) {
                if (exclude.contains(file)) {
                    continue;
                }
                addValue(PathUtils.PathHelper.normalizeDirPath(item.path + file), fileEntry, item,
                        item.mode);
            }
        }

        List<CacheRule> subRules = item.children;
        if (subRules != null && !subRules.isEmpty()) {
            ArrayList<String> subDirs = new ArrayList<>();
            boolean isHandled = false;
            for (CacheRule subRule : item.children) {
                List<CacheRule.PageInfo> subPages = subRule.pages;
                // A child with pages contributes only its page keys, each under that page's own
                // mode, and never its own path.
                if (subPages != null && !subPages.isEmpty()) {
                    for (CacheRule.PageInfo page : subRule.pages) {
                        if (page.mode != 1 && page.mode != 3) {
                            subDirs.add(page.key);
                        }
                        addValue(page.key, fileEntry, subRule, page.mode);
                    }
                    continue;
                }
                // A child with its own children is merged into the same entry through processNode,
                // which may also reset the entry's depth from the child's type and typeId.
                List<CacheRule> nestedRules = subRule.children;
                if (nestedRules != null && !nestedRules.isEmpty()) {
                    processNode(subRule, outputList, fileEntry, scanConfig);
                    continue;
                }
                // A child with both path records and package names is reported on its own:
                // collectRule gives it a separate entry in outputList and applies the root filters
                // to it.
                HashMap<String, PathRecord> subPageMap = subRule.pathMap;
                if (subPageMap != null && !subPageMap.isEmpty()) {
                    TreeSet<String> pathSet = subRule.pkgSet;
                    if (pathSet != null && !pathSet.isEmpty()) {
                        collectRule(subRule, outputList, scanConfig);
                        continue;
                    }
                }
                // For a type 6 parent with path records, a child whose label equals the parent's
                // is not added; the parent's own path is added once after the loop instead.
                HashMap<String, PathRecord> pageMap = item.pathMap;
                if (pageMap != null && !pageMap.isEmpty()
                        && item.getLocalizedText().equals(subRule.getLocalizedText())
                        && item.type == 6) {
                    isHandled = true;
                    continue;
                }
                addValue(subRule.path, fileEntry, subRule, subRule.mode);
            }
            if (!isHandled || item.type != 6) {
                return;
            }
        } else {
            // Without children, a non-empty pathsText means this rule adds nothing here.
            if (!TextUtils.isEmpty(item.pathsText)) {
                return;
            }
            // With pages, scanDirectory adds the content around the page keys instead of the whole
            // rule path.
            List<CacheRule.PageInfo> pages2 = item.pages;
            if (pages2 != null && !pages2.isEmpty()) {
                scanDirectory(item.pages, item.path, item, fileEntry);
                return;
            }
        }
        addValue(item.path, fileEntry, item, item.mode);
    }

    /**
     * Runs one residual scan over the given storage volumes and returns its results split by
     * level. It starts the background pass unless one is already running, does the per-storage
     * foreground work itself, then waits on waiter before merging. Null storages, or null or empty
     * roots, return an empty result whose dirs and files are the same empty list, without touching
     * running or the background thread.
     */
    public LeveledDir scan(final Context context, final List<ExternalStorageItem> storages,
            List<String> roots, WaitNotifier waiter,
            final ScanCallbacks callbacks, final ScanType appConfig) {
        if (storages == null || roots == null || roots.isEmpty()) {
            LeveledDir empty = new LeveledDir();
            List<FileEntry> emptyList = new ArrayList<>(0);
            empty.dirs = emptyList;
            empty.files = emptyList;
            return empty;
        }
        // running is set before the thread starts, because scanAll and collectRule stop at once
        // while it is false.
        this.running = true;
        // The waiter is registered before the thread check, so a caller that overlaps a pass
        // already in progress is still woken when that pass ends.
        synchronized (this.activeWaiters) {
            this.activeWaiters.add(waiter);
        }
        // seen holds the decimal string of each root's 64-bit hash; collectRule skips a rule when
        // any value in its pkgSet equals one of these strings. Empty roots and roots that hash to
        // zero are left out.
        final ScanConfig config = new ScanConfig();
        config.roots = roots;
        config.seen = new HashSet<>();
        for (String path : roots) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            long h = Md5Utils.helper.hashToLong(path);
            if (h == 0L) {
                continue;
            }
            config.seen.add(String.valueOf(h));
        }
        // suffixMap maps each suffixquery _id to the set of entries in its pipe-separated suffix
        // column; for example, a row 4, jpg|png becomes 4 -> {jpg, png}. With no database path it
        // stays null, and scanFiles then adds nothing.
        String dbPath = CacheLocator.secondary.resolvePath(context);
        SparseArray<Set<String>> suffixMap;
        if (TextUtils.isEmpty(dbPath)) {
            suffixMap = null;
        } else {
            DatabaseHelper database = new DatabaseHelper(context, dbPath);
            suffixMap = new SparseArray<>();
            Cursor query = null;
            try {
                query = database.query("select _id, suffix from suffixquery", null);
                if (query != null && query.moveToFirst()) {
                    do {
                        int id = 0;
                        int index = query.getColumnIndex("_id");
                        if (index > -1) {
                            id = query.getInt(index);
                        }
                        String suffix = null;
                        int index2 = query.getColumnIndex("suffix");
                        if (index2 > -1) {
                            suffix = query.getString(index2);
                        }
                        suffixMap.put(id, new HashSet<>(Arrays.asList(suffix.split("\\|"))));
                    } while (query.moveToNext());
                }
            } catch (Throwable th) {
            }
            // A failure while reading keeps the rows already put in suffixMap; the cursor and the
            // database are still closed afterwards.
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable th) {
                }
            }
            database.close();
        }
        config.suffixMap = suffixMap;
        // Emptied before the new pass starts, so the queue holds only rules gathered from now on;
        // a pass already running keeps appending to it.
        this.resultQueue.clear();
        synchronized (this.lock) {
            // Only one background pass runs at a time. If one is already running, this call
            // neither starts another nor clears cacheByPath, and later it reads whatever that pass
            // has stored.
            if (this.scanThread == null) {
                this.scanThread = new Thread("residual-scan") {
                    @Override
                    public void run() {
                        try {
                            // The pass uses the config built by this call and stores each
                            // storage's scanOne result in cacheByPath; any throwable ends it
                            // early, but the cleanup below still runs.
                            ResidualScanner.this.scanAll(context, storages,
                                    ResidualScanner.this.cacheByPath, config, callbacks, appConfig);
                            DirCacheManager.flush(context);
                        } catch (Throwable t) {
                        }
                        // Cleanup runs whether the pass finished or failed: the thread field is
                        // cleared first so a later scan can start a new pass, then every
                        // registered waiter is woken under its own monitor.
                        ResidualScanner.this.scanThread = null;
                        synchronized (ResidualScanner.this.activeWaiters) {
                            for (WaitNotifier notifier : ResidualScanner.this.activeWaiters) {
                                synchronized (notifier) {
                                    notifier.wake();
                                }
                            }
                            ResidualScanner.this.activeWaiters.clear();
                        }
                    }
                };
                // cacheByPath is cleared only when a fresh pass starts, so results of an earlier
                // pass are not mixed into this one.
                synchronized (this.cacheByPath) {
                    this.cacheByPath.clear();
                }
                this.scanThread.start();
            }
        }
        // Foreground result lists, one per source; they are appended in a fixed order at the end,
        // and residualResults is used only as a fallback.
        ResidualCleaner2 cleaner = new ResidualCleaner2();
        HashMap<String, List<FileEntry>> hashMap = new HashMap<>();
        List<FileEntry> packageResults = new ArrayList<>();
        List<FileEntry> cloudResults = new ArrayList<>();
        List<FileEntry> residualResults = new ArrayList<>();
        List<FileEntry> extraResults = new ArrayList<>();
        List<FileEntry> results = new ArrayList<>();
        HashMap<String, File> storageMap = new HashMap<>();
        // Per-storage foreground work. Each stage checks running and leaves the whole loop when it
        // is false, so the merge below still runs with whatever was gathered.
        for (ExternalStorageItem item : storages) {
            if (!isRunning()) {
                break;
            }
            // Two fixed subdirectories are remembered under fixed labels for size-only entries at
            // the end; a later storage holding the same subdirectory replaces the earlier one
            // under that label.
            File file = new File(item.path + "/Tencent/tbs");
            if (file.exists()) {
                storageMap.put("腾讯X5浏览器SDK", file);
            }
            File file2 = new File(item.path + "/tencent/MidasPay");
            if (file2.exists()) {
                storageMap.put("Midas安装包", file2);
            }
            ResidualCleaner residualCleaner = new ResidualCleaner();
            File root = new File(item.path);
            String[] files = FileSystemUtils.helper.listNames(root);
            if (!isRunning()) {
                break;
            }
            String[] listed;
            // A failed listing is tried once more. The result, possibly null, is also reused below
            // as the root listing for regex tokens.
            if (files == null) {
                listed = FileSystemUtils.helper.listNames(new File(item.path));
            } else {
                listed = files;
            }
            List<CacheRule> mappedRules = null;
            if (listed != null) {
                // ResidualCleaner matches root entries by the hex hash of their names; fileMap
                // maps each hash back to the real name.
                HashMap<String, String> fileMap = new HashMap<>();
                for (int i = 0; i < listed.length; i++) {
                    if (listed[i] != null) {
                        fileMap.put(Md5Utils.helper.hexHash(listed[i]), listed[i]);
                    }
                }
                mappedRules = residualCleaner.mapFiles(context, item, fileMap);
            }
            // These rules are queued and collected into residualResults, which reaches the result
            // only when the background pass stored nothing for any storage.
            List<CacheRule> ruleEntries = residualCleaner.buildEntries(context, item, mappedRules);
            if (!isRunning()) {
                break;
            }
            if (ruleEntries == null) {
                ruleEntries = new ArrayList<>();
            }
            this.resultQueue.addAll(ruleEntries);
            for (CacheRule rule : ruleEntries) {
                if (!isRunning()) {
                    break;
                }
                collectRule(rule, residualResults, config);
            }
            if (!isRunning()) {
                break;
            }
            ArrayList<ScanResult2> scanResults = new ArrayList<>();
            Cursor cursor = null;
            DatabaseHelper database2 = null;
            try {
                String dbPath2 = CacheLocator.secondary.resolvePath(context);
                database2 = new DatabaseHelper(context, dbPath2);

                // Each regpathquery row pairs a regex path and its replacement templates with the
                // pathquery columns of its rule; a row without a pathquery match has null rule
                // columns. A missing column keeps its default of null or 0. The database is opened
                // again here for each storage.
                cursor = database2.query("select regpathquery.regpath,regpathquery.repkgs as rrepkgs,pathquery.* from regpathquery left join pathquery on regpathquery.pathid=pathquery.pathid", null);
                if (cursor != null && cursor.moveToFirst()) {
                    while (true) {
                        ScanResult2 res = new ScanResult2();
                        res.repkgs = null;
                        int repkgsIndex = cursor.getColumnIndex("rrepkgs");
                        if (repkgsIndex > -1) {
                            res.repkgs = cursor.getString(repkgsIndex);
                        }
                        res.regPath = null;
                        int regPathIndex = cursor.getColumnIndex("regpath");
                        if (regPathIndex > -1) {
                            res.regPath = cursor.getString(regPathIndex);
                        }
                        res.rule = new CacheRule();
                        res.rule.pathId = 0;
                        int pathIdIndex = cursor.getColumnIndex("pathid");
                        if (pathIdIndex > -1) {
                            res.rule.pathId = cursor.getInt(pathIdIndex);
                        }
                        res.rule.dir = null;
                        int dirIndex = cursor.getColumnIndex("dir");
                        if (dirIndex > -1) {
                            res.rule.dir = cursor.getString(dirIndex);
                        }
                        res.rule.type = 0;
                        int resCodeIndex = cursor.getColumnIndex("rescode");
                        if (resCodeIndex > -1) {
                            res.rule.type = cursor.getInt(resCodeIndex);
                        }
                        res.rule.mode = 0;
                        int cleanTypeIndex = cursor.getColumnIndex("cleantype");
                        if (cleanTypeIndex > -1) {
                            res.rule.mode = cursor.getInt(cleanTypeIndex);
                        }
                        res.rule.typeId = 0;
                        int contentTypeIndex = cursor.getColumnIndex("contenttype");
                        if (contentTypeIndex > -1) {
                            res.rule.typeId = cursor.getInt(contentTypeIndex);
                        }
                        res.rule.cleanAdv = 0;
                        int cleanAdvIndex = cursor.getColumnIndex("cleanadv");
                        if (cleanAdvIndex > -1) {
                            res.rule.cleanAdv = cursor.getInt(cleanAdvIndex);
                        }
                        res.rule.pathsText = null;
                        int dirsIndex = cursor.getColumnIndex("dirs");
                        if (dirsIndex > -1) {
                            res.rule.pathsText = cursor.getString(dirsIndex);
                        }
                        res.rule.langNameAlert = null;
                        int alertIndex = cursor.getColumnIndex("langnamealert");
                        if (alertIndex > -1) {
                            res.rule.langNameAlert = cursor.getString(alertIndex);
                        }
                        res.rule.cleanTime = 0;
                        int cleanTimeIndex = cursor.getColumnIndex("cleantime");
                        if (cleanTimeIndex > -1) {
                            res.rule.cleanTime = cursor.getInt(cleanTimeIndex);
                        }
                        res.rule.normalize();
                        scanResults.add(res);
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            } catch (Exception unused) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th) {
                    }
                }
                if (database2 != null) {
                    try {
                        database2.close();
                    } catch (Throwable th) {
                    }
                }
            }

            // Each regex path is split on '/' into tokens, each marked literal or regex by
            // SpecialCharUtils.isRegex. Splitting stops when the slash is the first character or
            // fewer than two characters follow it, and the rest becomes the last token. Example:
            // data/(.*)/cache gives the tokens data, (.*) and cache.
            List<PathInfo> cleanResults = new ArrayList<>();
            if (!scanResults.isEmpty()) {
                for (ScanResult2 sr : scanResults) {
                    String regPath = sr.regPath;
                    PathInfo pi = null;
                    String pathv = regPath;
                    while (true) {
                        int length = pathv.length() - 1;
                        int slash = pathv.indexOf('/');
                        if (slash <= 0 || slash >= length - 1) {
                            break;
                        }
                        String head = pathv.substring(0, slash);
                        String rest = pathv.substring(slash + 1);
                        if (pi == null) {
                            pi = new PathInfo();
                            pi.tokens = new ArrayList<>();
                            pi.pattern = regPath;
                            String[] pkgs = sr.repkgs == null ? new String[0] : sr.repkgs.split("\\+");
                            List<String> reps = new ArrayList<>();
                            if (pkgs != null && pkgs.length > 0) {
                                Collections.addAll(reps, pkgs);
                            }
                            pi.replacements = reps;
                        }
                        Token headToken = new Token();
                        headToken.text = head;
                        headToken.isRegex = SpecialCharUtils.isRegex(head);
                        pi.tokens.add(headToken);
                        pathv = rest;
                    }
                    // A path with no split point becomes a single token, so the PathInfo that the
                    // loop never created is set up here the same way, with repkgs split on '+'
                    // into templates.
                    if (pi == null) {
                        pi = new PathInfo();
                        pi.tokens = new ArrayList<>();
                        pi.pattern = regPath;
                        String[] pkgs = sr.repkgs == null ? new String[0] : sr.repkgs.split("\\+");
                        List<String> reps = new ArrayList<>();
                        if (pkgs != null && pkgs.length > 0) {
                            Collections.addAll(reps, pkgs);
                        }
                        pi.replacements = reps;
                    }
                    Token finalToken = new Token();
                    finalToken.isRegex = SpecialCharUtils.isRegex(pathv);
                    finalToken.text = pathv;
                    pi.tokens.add(finalToken);
                    pi.rule = sr.rule;
                    pi.repkgs = sr.repkgs;
                    cleanResults.add(pi);
                }
            }
            List<CacheEntry> matchedFiles = new ArrayList<>();
            List<File> resolvedPatterns = new ArrayList<>();
            List<File> candidates = new ArrayList<>();
            // Resolves each PathInfo against the storage root one token at a time; candidates
            // holds every file that matched all tokens so far, starting from the root itself.
            for (PathInfo pathInfo : cleanResults) {
                if (pathInfo.tokens != null && !pathInfo.tokens.isEmpty()) {
                    resolvedPatterns.clear();
                    candidates.clear();
                    int t = 0;
                    while (true) {
                        if (t >= pathInfo.tokens.size()) {
                            break;
                        }
                        if (t == 0) {
                            candidates.add(new File(item.path));
                        }
                        Token token = pathInfo.tokens.get(t);
                        // A literal token needs that child under every candidate; a single missing
                        // child empties both lists, so the pattern is dropped even if other
                        // candidates had the child.
                        if (!token.isRegex) {
                            for (File candidate : candidates) {
                                File child = new File(candidate, token.text);
                                if (!child.exists()) {
                                    resolvedPatterns.clear();
                                    candidates.clear();
                                    break;
                                }
                                resolvedPatterns.add(child);
                            }
                        } else {
                            // A regex token keeps each child of an existing directory candidate
                            // whose name, lower-cased with the US locale, fully matches it. At the
                            // first token the root listing made above is reused.
                            Matcher pm = Pattern.compile(token.text).matcher("");
                            for (File candidate : candidates) {
                                if (!candidate.isFile() && candidate.exists()) {
                                    String[] subFiles;
                                    if (t == 0) {
                                        subFiles = listed;
                                    } else {
                                        subFiles = FileSystemUtils.helper.listNames(candidate);
                                    }
                                    if (subFiles != null && subFiles.length > 0) {
                                        for (int n = 0; n < subFiles.length; n++) {
                                            pm.reset(subFiles[n].toLowerCase(Locale.US));
                                            if (pm.matches()) {
                                                resolvedPatterns.add(new File(candidate, subFiles[n]));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The matches of this token become the candidates for the next one; an
                        // empty set ends the pattern with no result.
                        candidates.clear();
                        candidates.addAll(resolvedPatterns);
                        resolvedPatterns.clear();
                        if (candidates.isEmpty()) {
                            break;
                        }
                        t++;
                    }
                    if (!candidates.isEmpty()) {
                        // The whole regex path, made absolute under the storage root, is matched
                        // against each surviving path to fill the templates: {0} takes group 1,
                        // {1} takes group 2, and a group that did not take part gives an empty
                        // string. Example: pattern data/([^/]+)/cache and path
                        // <root>/data/com.app/cache turn the template {0}_x into com.app_x. A path
                        // the regex misses still becomes an entry, with no names.
                        Matcher matcher = Pattern.compile(new File(item.path, pathInfo.pattern).getAbsolutePath()).matcher("");
                        List<CacheEntry> cacheEntries = new ArrayList<>();
                        for (File candidate : candidates) {
                            CacheEntry entry = new CacheEntry();
                            String absolutePath = candidate.getAbsolutePath();
                            entry.names = new ArrayList<>();
                            entry.path = absolutePath;
                            matcher.reset(absolutePath);
                            if (matcher.matches()) {
                                int groupCount = matcher.groupCount();
                                List<String> replacements = pathInfo.replacements;
                                if (replacements != null && !replacements.isEmpty()) {
                                    for (String replacement : pathInfo.replacements) {
                                        for (int g = 1; g <= groupCount; g++) {
                                            replacement = replacement.replace("{" + (g - 1) + "}", matcher.group(g) == null ? "" : matcher.group(g));
                                        }
                                        entry.names.add(replacement);
                                    }
                                }
                            }
                            // Each match gets its own copy of the row's rule, because the path
                            // fields set below differ for each match.
                            entry.rule = pathInfo.rule.clone();
                            cacheEntries.add(entry);
                        }
                        matchedFiles.addAll(cacheEntries);
                    }
                }
            }

            // Drop matches that belong to one of the requested roots
            if (!matchedFiles.isEmpty()) {
                Iterator<CacheEntry> entryIt = matchedFiles.iterator();
                while (entryIt.hasNext()) {
                    List<String> names = entryIt.next().names;
                    if (names != null) {
                        for (String name : names) {
                            if (roots.contains(name)) {
                                entryIt.remove();
                                break;
                            }
                        }
                    }
                }
            }
            // The path records of all matched rules are grouped by id and passed to
            // ResidualCleaner.indexEntries together, before the rules are collected.
            HashMap<Long, List<PathRecord>> pathRecordMap = new HashMap<>();
            ArrayList<CacheRule> cRules = new ArrayList<>();
            for (CacheEntry cacheEntry : matchedFiles) {
                CacheRule matchedRule = cacheEntry.rule;
                // Each match's copy of the row's rule takes the matched path. relPath is that path
                // without the storage prefix.
                matchedRule.path = PathUtils.PathHelper.normalizeDirPath(cacheEntry.path);
                matchedRule.relPath = cacheEntry.rule.path.substring(item.path.length());
                HashMap<String, PathRecord> records = matchedRule.pathMap;
                if (records != null && !records.isEmpty()) {
                    for (PathRecord pr : matchedRule.pathMap.values()) {
                        List<PathRecord> recordList = pathRecordMap.get(pr.id);
                        if (recordList == null) {
                            recordList = new ArrayList<>();
                            pathRecordMap.put(pr.id, recordList);
                        }
                        recordList.add(pr);
                    }
                }
                cRules.add(cacheEntry.rule);
            }
            ResidualCleaner.indexEntries(context, pathRecordMap);
            this.resultQueue.addAll(cRules);
            for (CacheRule rule : cRules) {
                if (!isRunning()) {
                    break;
                }
                collectRule(rule, packageResults, config);
            }
            if (!isRunning()) {
                break;
            }
            // ResidualCleaner2 gets the first listing of the root, which is null if that listing
            // failed; its rules are collected into cloudResults and are not added to resultQueue.
            List<CacheRule> dirRules = cleaner.scanDirs(context, item, files);
            if (dirRules != null && !dirRules.isEmpty()) {
                for (CacheRule rule : dirRules) {
                    if (!isRunning()) {
                        break;
                    }
                    collectRule(rule, cloudResults, config);
                }
            }
            if (!isRunning()) {
                break;
            }
            // Rules from collectResiduals are queued and then collected into extraResults.
            List<CacheRule> residualRules = residualCleaner.collectResiduals(context, item);
            if (residualRules != null && !residualRules.isEmpty()) {
                this.resultQueue.addAll(residualRules);
                for (CacheRule rule : residualRules) {
                    if (!isRunning()) {
                        break;
                    }
                    collectRule(rule, extraResults, config);
                }
            }
        }
        // The wait happens only while the background thread is still set; the end of the pass
        // wakes this waiter through activeWaiters, and 5000 ms is passed to await as the limit.
        if (this.scanThread != null) {
            synchronized (waiter) {
                waiter.await(5000L);
            }
        }
        // Background results are read per storage path under the map's lock; a storage with no
        // stored list contributes nothing.
        for (ExternalStorageItem item : storages) {
            synchronized (this.cacheByPath) {
                if (this.cacheByPath.get(item.path) != null) {
                    hashMap.put(item.path, this.cacheByPath.get(item.path));
                }
            }
            if (hashMap.get(item.path) != null) {
                results.addAll(hashMap.get(item.path));
            }
        }
        if (results.isEmpty()) {
            results.addAll(residualResults);
        }

        // Results are appended in a fixed order: background or fallback first, then regex-path,
        // directory and extra results. In the merge below, the first file entry of a label absorbs
        // later ones, while a later directory entry with the same key replaces an earlier one, so
        // this order decides which entry survives.
        results.addAll(packageResults);
        results.addAll(cloudResults);
        results.addAll(extraResults);
        HashMap<String, FileEntry> filesMap = new HashMap<>();
        HashMap<String, FileEntry> dirsMap = new HashMap<>();

        for (FileEntry entry : results) {
            // Entries whose total size is under 10 bytes are dropped before merging.
            if (entry.size < 10L) {
                continue;
            }
            // Depth 5 entries become directory results keyed by their key; rootPath falls back to
            // that key.
            if (entry.depth == 5) {
                if (TextUtils.isEmpty(entry.rootPath)) {
                    entry.rootPath = entry.key;
                }
                dirsMap.put(entry.key, entry);
                continue;
            }
            // Other entries are merged by label, since mimeType holds the rule's localized text.
            // Example: two entries with the same label and 300 and 700 bytes end as one entry of
            // 1000 bytes holding both path sets.
            FileEntry existing = filesMap.get(entry.mimeType);
            if (existing == null) {
                filesMap.put(entry.mimeType, entry);
                continue;
            }
            existing.paths.addAll(entry.paths);
            existing.size += entry.size;
        }

        LeveledDir ret = new LeveledDir();
        if (ret.dirs == null) {
            ret.dirs = new ArrayList<>();
        }
        // Each remembered fixed subdirectory with a positive total size becomes a depth 5 entry
        // with id -1 whose only path is the directory itself; it replaces any collected entry with
        // the same key.
        for (String label : storageMap.keySet()) {
            File sdkDir = storageMap.get(label);
            long dirSize = FileSystemUtils.helper.getDirSize(sdkDir, 0);
            if (dirSize > 0L) {
                FileEntry sdkEntry = new FileEntry();
                sdkEntry.mimeType = label;
                String absolutePath = sdkDir.getAbsolutePath();
                sdkEntry.key = absolutePath;
                sdkEntry.dirPath = absolutePath;
                sdkEntry.rootPath = absolutePath;
                HashSet<String> paths = new HashSet<>();
                sdkEntry.paths = paths;
                paths.add(sdkEntry.key);
                sdkEntry.size = dirSize;
                sdkEntry.id = -1;
                sdkEntry.depth = 5;
                dirsMap.put(sdkEntry.key, sdkEntry);
            }
        }
        ret.dirs.addAll(dirsMap.values());
        if (ret.files == null) {
            ret.files = new ArrayList<>();
        }
        ret.files.addAll(filesMap.values());
        // running is cleared only here, on the normal return, which also makes a background pass
        // that is still going stop at its next check.
        this.running = false;
        return ret;
    }

    /**
     * Builds and collects the rules for one storage on the background thread. It looks up the
     * root's names, then repeatedly expands rules into existing subdirectories and looks those up
     * too, until a round creates nothing. It returns null when the root cannot be listed, when the
     * first lookup gives no rules or the provider's result is set and not cancelled, or when a
     * later lookup lacks a requested subpath.
     */
    public final List<FileEntry> scanOne(Context context, ExternalStorageItem storageItem,
            ScanConfig config) {
        List<CacheRule> resultCacheRules;
        // The provider receives isRunning as a callback.
        DirCacheManager appInfoProvider = new DirCacheManager(() -> isRunning());
        File dir = new File(storageItem.path);
        String[] filesInDir = FileSystemUtils.helper.listNames(dir);
        if (filesInDir == null) {
            filesInDir = FileSystemUtils.helper.listNames(new File(storageItem.path));
        }
        if (filesInDir == null) {
            resultCacheRules = null;
        } else {
            Map<String, String> namesByHash = new HashMap<>();
            HashSet<String> names = new HashSet<>();
            for (int i = 0; i < filesInDir.length; i++) {
                namesByHash.put(Md5Utils.helper.hexHash(filesInDir[i]), filesInDir[i]);
                names.add(filesInDir[i]);
            }
            resultCacheRules = new ArrayList<>();
            // The first lookup uses the plain names of the root's children; type 7 rules are left
            // out of the result.
            Map<String, CacheRule> cloudItems = appInfoProvider.queryAll(context, names, -1L);
            if ((appInfoProvider.result == null || appInfoProvider.result.isCancelled())
                    && cloudItems != null && !cloudItems.isEmpty()) {
                for (String key : cloudItems.keySet()) {
                    CacheRule item = cloudItems.get(key);
                    if (item == null) {
                        throw new RuntimeException("no cloud item for " + key);
                    }
                    if (item.type != 7) {
                        resultCacheRules.add(item);
                    }
                }
            } else {
                resultCacheRules = null;
            }
        }
        // Expansion loop: pending holds the rules created in the last round, starting with the
        // lookup result. A round runs only while pending is non-empty and the provider's result is
        // null or cancelled; once the result is set, the loop ends and keeps the rules found so
        // far.
        if (resultCacheRules != null && !resultCacheRules.isEmpty()) {
            List<CacheRule> pending = new ArrayList<>(resultCacheRules);
            HashSet<String> subPaths = new HashSet<>();
            boolean resolved = true;
            while (true) {
                if (!pending.isEmpty()
                        && (appInfoProvider.result == null || appInfoProvider.result.isCancelled())) {
                    List<CacheRule> created = new ArrayList<>();
                    Iterator<CacheRule> pendingIt = pending.iterator();
                    Map<String, String> replacements = new HashMap<>();
                    while (pendingIt.hasNext()) {
                        CacheRule rule = pendingIt.next();
                        // A type 7 rule is detached from its parent's children and is not
                        // expanded.
                        if (rule.type == 7) {
                            CacheRule parent = rule.parent;
                            if (parent != null) {
                                List<CacheRule> siblings = parent.children;
                                if (siblings != null) {
                                    siblings.remove(rule);
                                }
                            }
                            continue;
                        }
                        // Every expanded rule needs a relPath, and an empty one throws, which ends
                        // the whole background pass. The rule's absolute path is the storage path
                        // plus relPath, normalized.
                        if (TextUtils.isEmpty(rule.relPath)) {
                            throw new RuntimeException("rule.relativePath is empty "
                                    + rule);
                        }
                        String rulePath = rule.path = PathUtils.PathHelper.normalizeDirPath(storageItem.path
                                + rule.relPath);
                        String relPath = rule.relPath;
                        replacements.clear();
                        // replacements maps the hex hash of each relPath segment back to the
                        // segment, so hashed placeholders in templates can be filled with real
                        // names. For a single-segment relPath, the names of its children are added
                        // the same way.
                        String[] segs = relPath.split("/");
                        if (segs != null && segs.length > 0) {
                            for (int i = 0; i < segs.length; i++) {
                                replacements.put(Md5Utils.helper.hexHash(segs[i]), segs[i]);
                            }
                        }
                        if (segs.length < 2) {
                            String[] children = FileSystemUtils.helper.listNames(new File(rulePath));
                            if (children != null && children.length > 0) {
                                for (int i = 0; i < children.length; i++) {
                                    replacements.put(Md5Utils.helper.hexHash(children[i]),
                                            children[i]);
                                }
                            }
                        }
                        // Each name in pathList other than . and .. becomes a candidate subrule
                        // under this rule.
                        List<String> ruleNames = rule.pathList;
                        if (ruleNames != null && !ruleNames.isEmpty()) {
                            for (String nameStr : rule.pathList) {
                                if (!".".equals(nameStr) && !"..".equals(nameStr)) {
                                    CacheRule subRule = new CacheRule();
                                    // Type 5 encodes the joined relative path with PathUtils.
                                    // Other types build a template: for parents with up to two
                                    // segments, the segment hashes joined by +, then + and the
                                    // name; for deeper parents, the encoded parent path, a slash
                                    // and the name. Example: relPath a/b and name c give the
                                    // hashes of a and b followed by c, all joined by +.
                                    if (rule.type == 5) {
                                        String joined = rule.relPath + "/" + nameStr;
                                        subRule.dir = PathUtils.helper.encode(joined);
                                    } else {
                                        String parentRel = rule.relPath;
                                        String[] parentSegs = parentRel.split("/");
                                        if (parentSegs != null && parentSegs.length != 0) {
                                            StringBuilder builder = new StringBuilder();
                                            if (parentSegs.length <= 2) {
                                                for (int i = 0; i < parentSegs.length; i++) {
                                                    if (i != 0) {
                                                        builder.append("+");
                                                    }
                                                    builder.append(Md5Utils.helper.hexHash(parentSegs[i]));
                                                }
                                                builder.append("+");
                                            } else {
                                                builder.append(PathUtils.helper.encode(parentRel));
                                                builder.append("/");
                                            }
                                            nameStr = builder.append(nameStr).toString();
                                        }
                                        subRule.dir = nameStr;
                                    }
                                    subRule.parent = rule;
                                    // The template is filled from replacements, and a non-empty
                                    // result becomes the subrule's relPath and path. The parent's
                                    // children list is created even when the path does not exist,
                                    // but only existing subdirectories are linked, queued for the
                                    // next round and added to subPaths.
                                    String filled = ResidualCleaner.PathTemplate.parse(subRule.dir)
                                            .fill(replacements);
                                    if (!TextUtils.isEmpty(filled)) {
                                        subRule.relPath = filled;
                                        subRule.path = PathUtils.PathHelper.normalizeDirPath(storageItem.path
                                                + filled);
                                        CacheRule subParent = subRule.parent;
                                        if (subParent.children == null) {
                                            subParent.children = new ArrayList<>();
                                        }
                                        if (new File(subRule.path).exists()) {
                                            subPaths.add(subRule.relPath);
                                            subRule.parent.children.add(subRule);
                                            created.add(subRule);
                                        }
                                    }
                                }
                            }
                        }
                        // Pages that already have a dir are left as they are. Others are filled
                        // from their path template, and a page whose filled dir is empty or does
                        // not exist on disk is removed from the rule; a page with neither dir nor
                        // path throws.
                        List<CacheRule.PageInfo> pages = rule.pages;
                        if (pages != null && !pages.isEmpty()) {
                            Iterator<CacheRule.PageInfo> pageIt = rule.pages.iterator();
                            while (pageIt.hasNext()) {
                                CacheRule.PageInfo pageInfo = pageIt.next();
                                if (!TextUtils.isEmpty(pageInfo.dir)) {
                                    continue;
                                }
                                if (TextUtils.isEmpty(pageInfo.path)) {
                                    throw new RuntimeException("subdirs for "
                                            + rule.dir
                                            + " is illegal");
                                }
                                String pageDir = ResidualCleaner.PathTemplate.parse(pageInfo.path)
                                        .fill(replacements);
                                pageInfo.dir = pageDir;
                                pageInfo.key = PathUtils.PathHelper.normalizeDirPath(storageItem.path
                                        + pageDir);
                                if (!TextUtils.isEmpty(pageDir)) {
                                    pageInfo.fullPath = PathUtils.PathHelper.normalizeDirPath(storageItem.path
                                            + pageDir);
                                    if (new File(pageInfo.fullPath).exists()) {
                                        continue;
                                    }
                                }
                                pageIt.remove();
                            }
                        }
                    }
                    // subPaths keeps growing across rounds, so each lookup asks again for every
                    // subpath created so far. If the answer is null or misses any of them, the
                    // whole storage gives null.
                    Map<String, CacheRule> queried = appInfoProvider.queryAll(context, subPaths, -1L);
                    if (queried == null || !queried.keySet().containsAll(subPaths)) {
                        resolved = false;
                        break;
                    }
                    // Each created subrule takes the looked-up rule's fields by relPath while
                    // keeping its own parent, relPath, path and children, so the next round
                    // expands it from its real location.
                    for (CacheRule target : created) {
                        CacheRule source = queried.get(target.relPath);
                        Intrinsics.checkNotNullExpressionValue(target, "rule");
                        Intrinsics.checkNotNullExpressionValue(source, "item");
                        target.pathId = source.pathId;
                        target.dir = source.dir;
                        target.type = source.type;
                        target.mode = source.mode;
                        target.typeId = source.typeId;
                        target.cleanAdv = source.cleanAdv;
                        target.pathsText = source.pathsText;
                        target.pkgsText = source.pkgsText;
                        target.repkgs = source.repkgs;
                        target.langNameAlert = source.langNameAlert;
                        target.pathMap = source.pathMap;
                        target.pagesText = source.pagesText;
                        target.cleanTime = source.cleanTime;
                        target.title = source.title;
                        target.uninCleanTime = source.uninCleanTime;
                        target.state = source.state;
                        target.pathList = source.pathList;
                        target.pages = source.pages;
                        target.pkgSet = source.pkgSet;
                    }
                    // The next round expands only the subrules created in this one.
                    pending = created;
                    continue;
                }
                Iterator<CacheRule> checkIt = resultCacheRules.iterator();
                while (checkIt.hasNext()) {
                    checkIt.next();
                    if (appInfoProvider.result != null && !appInfoProvider.result.isCancelled()) {
                        break;
                    }
                }
                break;
            }
            if (!resolved) {
                resultCacheRules = null;
            }
        } else {
            resultCacheRules = null;
        }
        if (resultCacheRules == null) {
            return null;
        }
        // Only the top-level rules are queued; their expanded subrules are reached through each
        // rule's children by collectRule and processItem.
        resultQueue.addAll(resultCacheRules);
        List<FileEntry> resultList = new ArrayList<>();
        for (CacheRule rule : resultCacheRules) {
            if (!running) {
                break;
            }
            collectRule(rule, resultList, config);
        }
        return resultList;
    }

    /**
     * Turns one rule into its own entry in list, after two filters on the scan's roots. A labelled
     * rule gets an entry keyed by its path and filled by processNode, which may also add separate
     * entries for child rules; its own entry is kept only if some path was added. An unlabelled
     * rule only groups others, so its children are collected one by one.
     */
    public final void collectRule(CacheRule cacheRule,
            List<FileEntry> list,
            ScanConfig scanConfig) {
        if (!running) {
            return;
        }
        // The rule is skipped when any of its pkgSet values equals one of the root hash strings in
        // seen.
        TreeSet<String> treeSet = cacheRule.pkgSet;
        if (treeSet != null) {
            Set<String> seen = scanConfig.seen;
            for (String value : treeSet) {
                if (seen.contains(value)) {
                    return;
                }
            }
        }
        // repkgs holds comma-separated regexes; the rule is skipped when one of them fully matches
        // any root.
        String excludePattern = cacheRule.repkgs;
        if (excludePattern != null && ScanConfig.matches(scanConfig, excludePattern)) {
            return;
        }
        String s = cacheRule.getLocalizedText();
        if (!TextUtils.isEmpty(s)) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.mimeType = s;
            fileEntry.checked = false;
            fileEntry.key = fileEntry.dirPath = cacheRule.path;
            processNode(cacheRule, list, fileEntry, scanConfig);
            Set<String> paths = fileEntry.paths;
            if (paths != null && !paths.isEmpty()) {
                list.add(fileEntry);
            }
        } else {
            List<CacheRule> subRules = cacheRule.children;
            if (subRules != null && !subRules.isEmpty()) {
                for (CacheRule subRule : cacheRule.children) {
                    if (!running) {
                        return;
                    }
                    collectRule(subRule, list, scanConfig);
                }
            }
        }
    }

    /**
     * Body of the background pass: runs scanOne for each storage in order and stores each result,
     * null included, under the storage path. It stops between storages once running is false.
     */
    public final void scanAll(Context context, List<ExternalStorageItem> storages,
            HashMap<String, List<FileEntry>> byPath,
            ScanConfig config, ScanCallbacks callbacks, ScanType appConfig) {
        if (storages == null) {
            return;
        }
        for (ExternalStorageItem next : storages) {
            if (!running) {
                break;
            }
            List<FileEntry> fileEntries = scanOne(context, next, config);
            synchronized (byPath) {
                byPath.put(next.path, fileEntries);
            }
        }
    }

    /**
     * Adds, recursively, every file under data whose extension is not among the rule's suffix ids.
     * title holds those ids separated by |, each resolved through suffixMap. Example: title 3|7
     * with 3 -> {jpg, png} and 7 -> {mp4} adds a.log, leaves out b.jpg and skips README, which has
     * no extension. Nothing is added without a listing, a suffixMap or a title.
     */
    public final void scanFiles(CacheRule item, FileEntry fileEntry, File data,
            SparseArray<Set<String>> suffixMap) {
        String[] files = FileSystemUtils.helper.listNames(data);
        if (files != null && files.length != 0 && suffixMap != null
                && !TextUtils.isEmpty(item.title)) {
            String[] idArray = item.title.split("\\|");
            HashSet<String> ownedSuffixes = new HashSet<>();
            for (String id : idArray) {
                if (!TextUtils.isEmpty(id)) {
                    try {
                        // An id that is not a number, or that has no set in suffixMap, throws
                        // inside the try and contributes no suffixes.
                        ownedSuffixes.addAll(suffixMap.get(Integer.valueOf(id).intValue()));
                    } catch (Exception e) {
                    }
                }
            }
            for (String file : files) {
                File child = new File(data, file);
                if (child.isFile()) {
                    String absolutePath = child.getAbsolutePath();
                    // The extension counts only if the last dot comes after the last separator, so
                    // a dot in a directory name is ignored; the set lookup is case-sensitive.
                    int idx = absolutePath.lastIndexOf('.');
                    if (idx > absolutePath.lastIndexOf(File.separatorChar)) {
                        idx++;
                        if (!ownedSuffixes.contains(absolutePath.substring(idx))) {
                            addValue(child.getAbsolutePath(), fileEntry, item, item.mode);
                        }
                    }
                } else {
                    scanFiles(item, fileEntry, new File(data, file), suffixMap);
                }
            }
        }
    }

    /**
     * Per-scan settings shared by every collectRule call of one scan on both threads: the roots,
     * the hash strings of the roots and the suffix table.
     */
    public static class ScanConfig {
        public List<String> roots;
        public Set<String> seen;
        public SparseArray<Set<String>> suffixMap;

        /**
         * True when any non-empty comma-separated part of pattern, compiled as a regex, fully
         * matches one of the roots. Example: the part com\.a.* matches the root com.abc but not
         * xcom.abc.
         */
        public static boolean matches(ScanConfig config, String pattern) {
            if (!TextUtils.isEmpty(pattern)) {
                for (String part : pattern.split(",")) {
                    if (TextUtils.isEmpty(part)) {
                        continue;
                    }
                    Matcher m = Pattern.compile(part).matcher("");
                    for (String root : config.roots) {
                        m.reset(root);
                        if (m.matches()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Result of scan: dirs holds depth 5 entries, one per key, and files holds the other entries
     * merged by label.
     */
    public static class LeveledDir {
        public List<FileEntry> dirs;
        public List<FileEntry> files;
    }
}
