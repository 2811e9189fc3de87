/*
 * Scans a storage root for per-app cache data in two stages: it first builds or obtains rules
 * keyed by package name, then resolves those rules against real directory names and hands them to
 * background loaders that fill size buckets. queryApp runs synchronously on the caller's thread.
 * In memory mode it uses the engine's precomputed result and the shared BaseTaskChecker instance;
 * otherwise it builds rules from the two CleanUtilsKt queries and runs a PageCache thread pool.
 * The bucket contents become FileEntry trees, split between a flat item list and per-package
 * fields of ScanResult. cancel may be called from another thread, and the volatile isStopped flag
 * and the lock object coordinate it with the loader that queryApp creates and releases.
 */
package app.cache6;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.scan.ScanType;

import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.StorageAccess;
import app.index.DocumentFileWrapper;
import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.clean.util.CleanUtilsKt;
import app.junk.JunkScanner;
import app.result.ScanResult;
import app.util2.AppStorageHelper;
import app.cache.category.CacheItem;
import app.cache.category.CacheScanEngine.PkgGroup;
import app.cache.category.CacheScanEngine.ScanResult2;
import app.util2.Md5Utils;
import app.util2.ExternalPaths;
import app.util2.FileSystemUtils;
import androidx.documentfile.provider.DocumentFile;

// 缓存扫描主引擎
public class CacheScanEngine {

    // 是否使用内存模式（预加载管理器）
    public final boolean isMemoryMode;
    // 标记扫描是否被取消（全局停止标志）
    public volatile boolean isStopped = false;
    // 非内存模式下使用的页面缓存
    public PageCache pageCache = null;
    // 内存模式下使用的预加载管理器
    public BaseTaskChecker prefetchManager = null;
    // 同步锁：保护 pageCache / prefetchManager 的创建与释放
    public final Object lock = new Object();

    /**
     * The mode is fixed for the lifetime of the instance; queryApp and cancel both branch on it to
     * decide whether prefetchManager or pageCache is the active loader.
     */
    public CacheScanEngine(boolean isMemoryMode) {
        this.isMemoryMode = isMemoryMode;
    }

    public static DocumentFile createEntry(DocumentFile dir, String[] segments, int index) {
        // Returns exactly what findByPath returns, so the same null results apply; no child is
        // created here.
        return findByPath(dir, segments, index);
    }

    /**
     * 从 dir 开始按路径片段逐级查找子节点（忽略大小写），找不到时返回 null
     */
    public static DocumentFile findByPath(DocumentFile dir, String[] segments, int index) {
        // Base case of the recursion: once every segment has been consumed the current directory
        // is the match, and an empty segments array returns dir itself.
        if (index >= segments.length) {
            return dir;
        }
        // The context is only needed to wrap a matched child URI as a tree DocumentFile; without
        // it nothing can be resolved, so the walk ends with null.
        Context context = ScanController.getContext();
        if (context == null) {
            return null;
        }
        // Each level issues one listChildren call on the directory URI; the cast requires the
        // returned list to be an ArrayList.
        ArrayList<DocumentFileWrapper> children = (ArrayList<DocumentFileWrapper>) StorageAccess.listChildren(dir.getUri());
        if (children.size() > 0) {
            for (DocumentFileWrapper child : children) {
                String uri = child.uri.toString();
                // The child's name is taken from the last segment of its URI string rather than
                // from a DocumentFile query; children whose name comes out empty cannot match and
                // are skipped.
                String name = ExternalPaths.UriResolver.INSTANCE.lastSegment(uri);
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // Both sides are lower-cased with Locale.US so the comparison does not depend on
                // the device locale; for segments {"Android", "data"} a child named "android"
                // matches at index 0 and the search continues inside it for "data".
                String lowerName = name.toLowerCase(Locale.US);
                if (segments[index].toLowerCase(Locale.US).equals(lowerName)) {
                    // The first matching child wins and the deeper search's result is returned
                    // directly, so if that branch fails the method returns null without trying
                    // later siblings whose names match the same segment.
                    return findByPath(DocumentFile.fromTreeUri(context, child.uri), segments, index + 1);
                }
            }
        }
        // Reached when the directory has no children or no child name equals the current segment.
        return null;
    }

    /**
     * 扫描指定目录，按规则匹配各 app 的缓存数据（同步方法）
     */
    public ScanResult queryApp(ExternalStorageItem item, Context context, app.cache.category.CacheScanEngine engine,
                               List<String> targetPkgs, ScanCallbacks callbacks, ScanType scanType) {
        SystemClock.elapsedRealtime();
        ScanResult2 dir;

        // Memory mode blocks until the engine's preloaded data is ready and takes the grouped
        // rules straight from it; the stop check after the wait lets a cancel issued during the
        // wait end the scan with null.
        if (isMemoryMode) {
            engine.waitForDataReady();
            if (isStopped) return null;
            dir = engine.getScanResult(targetPkgs);
        } else {
            // Outside memory mode only the first target is queried, so targetPkgs must hold at
            // least one element here; the remaining targets still shape the scan order further
            // down.
            if (isStopped) return null;
            // 只查询第一个目标包名的规则
            String pkgName = targetPkgs.get(0);
            HashMap<String, List<JunkScanner>> ruleMap = new HashMap<>();
            long cacheStart = SystemClock.elapsedRealtime();
            new HashSet<>();
            ArrayList<JunkScanner> found = new ArrayList<>();
            // Rules per package collected from whichever query succeeds; it is later copied, not
            // modified, when merged into ruleMap.
            ConcurrentHashMap<String, List<JunkScanner>> rulesByPkg = new ConcurrentHashMap<>();
            ArrayList<String> queryPkgs = new ArrayList<>();
            queryPkgs.add(pkgName);
            CacheItem queryResult = null;
            // 先查缓存库
            try {
                // First source: queryPathInfoItems. Its result is accepted only when it has at
                // least one item and the engine has not been cancelled; otherwise found stays
                // empty and the local query below runs.
                queryResult = CleanUtilsKt.queryPathInfoItems(context, queryPkgs);
                if (app.cache.category.CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine",
                            "startQuerySingleApp pkg:" + pkgName + "  cache time:"
                            + (SystemClock.elapsedRealtime() - cacheStart));
                }
                if (queryResult != null && queryResult.items != null
                        && queryResult.items.size() > 0
                        && !engine.cancelled) {
                    found.addAll(queryResult.items);
                    rulesByPkg.putAll(queryResult.pkgItems);
                    SystemClock.elapsedRealtime();
                    if (app.cache.category.CacheScanEngine.DEBUG) {
                        Log.i("CacheScanEngine",
                                "startQuerySingleApp pkg:" + pkgName + ":rule size:"
                                + queryResult.items.size());
                    }
                }
            } catch (Throwable e) {
                // Any failure of the first query, errors included, is swallowed and treated like
                // an empty result so the local fallback still runs; it is logged only when DEBUG
                // is on.
                if (app.cache.category.CacheScanEngine.DEBUG) {
                    Log.e("CacheScanEngine", "startQuerySingleApp pkg:" + pkgName, e);
                }
            }
            // 缓存库没有规则时再查本地
            if (found.size() == 0) {
                // Second source, used only when the first yielded no items: queryPkgItems. If this
                // call throws, queryResult keeps whatever the first query returned, and the null
                // and empty checks below then apply to that value.
                long localStart = SystemClock.elapsedRealtime();
                try {
                    queryResult = CleanUtilsKt.queryPkgItems(context, queryPkgs);
                } catch (Throwable e) {
                    if (app.cache.category.CacheScanEngine.DEBUG) {
                        Log.e("CacheScanEngine", "startQuerySingleApp queryFromLocal pkg:" + pkgName, e);
                    }
                }
                if (queryResult != null) {
                    List<JunkScanner> localRules = queryResult.items;
                    if (localRules != null && localRules.size() > 0) {
                        found.addAll(queryResult.items);
                        rulesByPkg.putAll(queryResult.pkgItems);
                        SystemClock.elapsedRealtime();
                    }
                }
                if (app.cache.category.CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine",
                            "startQuerySingleApp queryFromLocal pkg:" + pkgName + ",rule size:" + found.size() + ",time:"
                            + (SystemClock.elapsedRealtime() - localStart));
                }
            }
            Set<String> existing = ruleMap.keySet();
            // The key set comes from a fresh HashMap copy so removeAll cannot remove entries from
            // rulesByPkg; since ruleMap starts empty here, every package in rulesByPkg is copied
            // over.
            Set<String> added = new HashMap<>(rulesByPkg).keySet();
            added.removeAll(existing);
            for (String key : added) {
                ruleMap.put(key, rulesByPkg.get(key));
            }
            // 只保留查询的包名
            if (!queryPkgs.isEmpty()) {
                // Narrows ruleMap to the queried package; a package with no rules simply has no
                // key, so ruleMap may end up empty.
                HashMap<String, List<JunkScanner>> selected = new HashMap<>();
                for (String key : queryPkgs) {
                    List<JunkScanner> list = ruleMap.get(key);
                    if (list != null) {
                        selected.put(key, list);
                    }
                }
                ruleMap = selected;
            }
            // 按一级目录名分组，有子路径的规则再按子路径分组
            HashMap<String, PkgGroup> groups = new HashMap<>();
            // Builds the lookup used by the directory walk: rules are grouped by their top
            // directory name, and rules that also name a sub-path go into a set under that
            // sub-path, so adding the same rule twice keeps one copy.
            if (!ruleMap.isEmpty()) {
                for (String key : ruleMap.keySet()) {
                    List<JunkScanner> list = ruleMap.get(key);
                    if (list != null) {
                        for (JunkScanner pkg : list) {
                            // Rules with status 3 are excluded here and again in every later loop,
                            // and rules without a top directory name cannot be placed in any
                            // group.
                            if (pkg.status == 3) {
                                continue;
                            }
                            JunkScanner.BaseTaskChecker rule = pkg.task;
                            String dirName = rule.path;
                            String subPath = rule.name;
                            if (TextUtils.isEmpty(dirName)) {
                                continue;
                            }
                            // When task.size is set, both names are replaced by their hexHash
                            // before being used as keys. The walk below looks groups up by the
                            // hexHash of on-disk names, so only groups keyed this way can match a
                            // listed entry; raw-name keys are never found there.
                            if (pkg.task.size) {
                                dirName = Md5Utils.helper.hexHash(dirName);
                                if (!TextUtils.isEmpty(subPath)) {
                                    subPath = Md5Utils.helper.hexHash(subPath);
                                }
                            }
                            PkgGroup group = groups.get(dirName);
                            if (group == null) {
                                group = new PkgGroup();
                                groups.put(dirName, group);
                            }
                            // A rule with no sub-path applies to the top-level entry itself and is
                            // kept in items; the continue skips the sub-group step.
                            if (TextUtils.isEmpty(subPath)) {
                                group.items.add(pkg);
                                continue;
                            }
                            Set<JunkScanner> set = group.subGroups.get(subPath);
                            if (set == null) {
                                set = new HashSet<>();
                                group.subGroups.put(subPath, set);
                            }
                            set.add(pkg);
                        }
                    }
                }
            }
            // The locally built result has the same shape as the memory-mode one, so everything
            // after this point treats both modes alike.
            dir = new ScanResult2();
            dir.groups = groups;
            dir.itemsByPkg = ruleMap;
        }
        // scanRules is the same map object as dir.itemsByPkg, so the entries added further down
        // change the result object in place.
        HashMap<String, List<JunkScanner>> scanRules = dir.itemsByPkg; // 规则集合：key=包名
        HashMap<String, PkgGroup> pathRules = dir.groups; // 按目录名分组的规则

        // A missing root ends the scan with null before any callback fires; an unreadable root
        // reports progress once and then returns null.
        File wxFile = new File(item.rootPath);
        if (!wxFile.exists()) {
            return null;
        }
        // Lists only the immediate names under the root; deeper levels are listed only for
        // directories that matched a group with sub-paths.
        String[] files = FileSystemUtils.instance.list(wxFile);
        if (callbacks != null) callbacks.onProgress(scanType, CacheType.SDCARD_CACHE, 0, item.rootPath, 0L, null);
        if (files == null) return null;
        ScanResult result = new ScanResult();
        ArrayList<FileEntry> packItems = new ArrayList<>();
        // 遍历根目录下的全部文件名，把匹配到的目录名写回规则
        for (int i = 0; i < files.length; i++) {
            // The stop flag is checked once per root entry, so a cancel takes effect before the
            // next name is processed.
            if (isStopped) return null;
            if (callbacks != null) callbacks.onScanning(scanType, CacheType.SDCARD_CACHE, 0, files[i], 0L, null);

            File fileEntryPath = new File(wxFile, files[i]);
            // isAndroidDir requires a directory named exactly "Android"; this comparison is
            // case-sensitive, unlike findByPath.
            boolean isChild = fileEntryPath.isFile();
            boolean isAndroidDir = !isChild && "Android".equals(files[i]);

            // Group keys are hashes, so the on-disk name is hashed to find its group; a hit means
            // some rule targets this entry.
            String path = Md5Utils.helper.hexHash(files[i]);
            if (!TextUtils.isEmpty(path)) {
                PkgGroup pkgGroup = pathRules.get(path);
                if (pkgGroup != null) {
                    // The real name is stored on the group so matched sub-path rules below can be
                    // given the plain parent name instead of its hash.
                    pkgGroup.pkg = files[i];
                    for (JunkScanner pkg : pkgGroup.items) {
                        if (pkg.status == 3) continue;
                        // 文件只匹配无子路径的 103 / 104 类型规则
                        if (isChild) {
                            // For a plain file only rules without a sub-path and with mode 103 or
                            // 104 are resolved, while a directory accepts every non-excluded rule
                            // in items; a file matching a mode-104 rule with an empty name is
                            // resolved, but the same rule with a sub-path is skipped.
                            if (!TextUtils.isEmpty(pkg.task.name)) continue;
                            if (pkg.mode != 104 && pkg.mode != 103) continue;
                        }
                        // Resolving a rule overwrites its hashed path with the real entry name and
                        // sets task.size to true; in the locally built result the grouped rules
                        // are the same objects held in scanRules, so the loaders see the updated
                        // values.
                        JunkScanner.BaseTaskChecker rule = pkg.task;
                        rule.path = files[i];
                        rule.size = true;
                    }

                    // 目录：继续匹配下一级子目录
                    if (!fileEntryPath.isFile() && !pkgGroup.subGroups.isEmpty() && fileEntryPath.exists()) {
                        // Sub-paths are matched by hashing each child name of the matched
                        // directory; this listing is skipped for files, for groups without
                        // sub-groups and for entries that no longer exist.
                        String[] microCacheDirNameList = FileSystemUtils.instance.list(fileEntryPath);
                        if (microCacheDirNameList != null) {
                            for (int j = 0; j < microCacheDirNameList.length; j++) {
                                if (callbacks != null) callbacks.onScanning(scanType, CacheType.SDCARD_CACHE, 0, microCacheDirNameList[j], 0L, null);
                                String key = Md5Utils.helper.hexHash(microCacheDirNameList[j]);
                                Set<JunkScanner> mpkgs = pkgGroup.subGroups.get(key);
                                if (mpkgs != null && !mpkgs.isEmpty()) {
                                    for (JunkScanner pkg : mpkgs) {
                                        if (pkg.status == 3) continue;
                                        JunkScanner.BaseTaskChecker rule = pkg.task;
                                        // A matched sub-path rule gets both real names: the parent
                                        // name recorded on the group and the child name just
                                        // listed.
                                        rule.path = pkgGroup.pkg;
                                        rule.name = microCacheDirNameList[j];
                                        rule.size = true;
                                    }
                                }
                            }

                            // A cancel during the sub-directory pass ends the scan here, before
                            // the storage tree is requested.
                            if (isStopped) return null;
                            DocumentFile iParserSdk = StorageAccess.getAccount(context);
                            // Android 11 及以上：Android/data 下的规则通过 iParserSdk 访问
                            if (iParserSdk != null && isAndroidDir && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // Runs only for the top-level "Android" directory on API 30 or
                                // later and only when StorageAccess.getAccount returned a tree;
                                // because it sits inside the listing block, that directory must
                                // also have been listed successfully and have sub-groups.
                                SystemClock.elapsedRealtime();
                                // Rules under the sub-path "data" are looked up by its hash,
                                // matching how sub-path keys were built.
                                String dataKey = Md5Utils.helper.hexHash("data");
                                Set<JunkScanner> set = pkgGroup.subGroups.get(dataKey);
                                if (set != null && !set.isEmpty()) {
                                    for (JunkScanner pkg : set) {
                                        // Skipped here: excluded rules, rules above level 2 in
                                        // memory mode, and rules with an empty subPath.
                                        if (pkg.status == 3
                                                || isMemoryMode && pkg.level > 2
                                                || TextUtils.isEmpty(pkg.task.subPath)) continue;
                                        JunkScanner.BaseTaskChecker rule = pkg.task;
                                        // These rules are pointed at the DocumentFile tree instead
                                        // of receiving a plain path, and get task.size set as the
                                        // other resolved rules do.
                                        rule.rootEntry = iParserSdk;
                                        rule.size = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        AppStorageHelper.listPackageNames(context);

        // Last stop check before the rule map is extended and the loaders are created.
        if (isStopped) return null;

        // 保证系统包名和本应用包名都有规则项
        for (int i = 0; i < JunkScanner.SYSTEM_PKGS.length; i++) {
            // Each system package and this app's own package get an empty rule list when absent,
            // so a lookup for them in scanRules returns an empty list instead of null; existing
            // lists are left untouched.
            if (scanRules.get(JunkScanner.SYSTEM_PKGS[i]) == null) {
                scanRules.put(JunkScanner.SYSTEM_PKGS[i], Collections.emptyList());
            }
        }
        String selfPackage = context.getPackageName();
        if (scanRules.get(selfPackage) == null) {
            scanRules.put(selfPackage, Collections.emptyList());
        }

        // 调整扫描顺序：后移到队首的包名最先扫描
        LinkedList<String> caseListArray = new LinkedList<>(targetPkgs);
        // The scan order comes from targetPkgs, not from the rule map, and this app's own package
        // is always removed from it. Each later line moves its package to the front, so the last
        // one present ends up first: for targets {a, X, Y}, where X is moved before Y, the order
        // becomes {Y, X, a}. Unlisted packages keep their relative order behind these.
        caseListArray.remove(selfPackage);
        if (caseListArray.remove("com.facebook.katana")) caseListArray.addFirst("com.facebook.katana");
        if (caseListArray.remove("com.whatsapp")) caseListArray.addFirst("com.whatsapp");
        if (caseListArray.remove("com.tencent.mm")) caseListArray.addFirst("com.tencent.mm");
        if (caseListArray.remove("com.tencent.mobileqq")) caseListArray.addFirst("com.tencent.mobileqq");
        if (caseListArray.remove("jp.naver.line.android")) caseListArray.addFirst("jp.naver.line.android");
        if (caseListArray.remove("com.kakao.talk")) caseListArray.addFirst("com.kakao.talk");
        if (caseListArray.remove("org.telegram.messenger")) caseListArray.addFirst("org.telegram.messenger");
        if (caseListArray.remove("com.viber.voip")) caseListArray.addFirst("com.viber.voip");
        if (caseListArray.remove("com.ss.android.ugc.trill")) caseListArray.addFirst("com.ss.android.ugc.trill");
        if (caseListArray.remove("com.zhiliaoapp.musically")) caseListArray.addFirst("com.zhiliaoapp.musically");
        if (caseListArray.remove("com.google.android.youtube")) caseListArray.addFirst("com.google.android.youtube");

        // Creating the loader under the lock pairs with cancel: a cancel that came first makes
        // this return null before any loader exists, and one that comes later finds the loader and
        // stops it.
        synchronized (lock) {
            if (isStopped) return null;
            if (isMemoryMode) {
                // Memory mode reuses the shared singleton loader instead of creating one.
                prefetchManager = BaseTaskChecker.InstanceHolder.instance;
            } else {
                pageCache = new PageCache();
            }
        }
        boolean memoryMode = isMemoryMode;
        if (memoryMode) {
            // The memory-mode loader receives the ordered package list, the rules, the callbacks
            // and the scan type; afterwards results are read from its activeBuckets and
            // flaggedBuckets.
            prefetchManager.start(caseListArray, scanRules, callbacks, memoryMode, scanType);
        } else {
            PageCache cache = pageCache;
            // A PageCache that is already running is not restarted and its current buckets are
            // read as they are; otherwise all three maps and the queue are cleared before any task
            // starts so no earlier data is mixed in.
            if (!cache.running) {
                SystemClock.elapsedRealtime();
                cache.running = true;
                cache.queue.clear();
                cache.buckets.clear();
                cache.otherBuckets.clear();
                // Five threads for six tasks: the dispatch task and four workers start at once,
                // and the fifth worker waits in the pool queue until one of them finishes.
                cache.executor = Executors.newFixedThreadPool(5);
                if (caseListArray.size() > 0) {
                    caseListArray.get(0);
                }
                // 一个分发任务 + 5 个工作任务
                try {
                    // Tasks are only submitted while the pool is open; a rejection or other error
                    // during submission is ignored, leaving whatever tasks were already accepted
                    // to run.
                    if (cache.executor != null && !cache.executor.isShutdown()) {
                        cache.executor.execute(cache.new PrefetchTask(caseListArray, scanRules, memoryMode));
                    }
                    for (int i = 0; i < 5; i++) {
                        if (cache.executor != null && !cache.executor.isShutdown()) {
                            cache.executor.execute(cache.new LoadWorker(callbacks, scanType));
                        }
                    }
                } catch (Throwable ignored) {
                }
                // 最多等待 30 秒
                ExecutorService service = cache.executor;
                // shutdown accepts no new tasks but lets running ones finish; the caller waits at
                // most 30 seconds, then shutdownNow interrupts the rest. An interruption of this
                // wait also triggers shutdownNow, so buckets may be incomplete when read below.
                if (service != null) {
                    try {
                        service.shutdown();
                        if (!cache.executor.awaitTermination(30, TimeUnit.SECONDS)) {
                            cache.executor.shutdownNow();
                        }
                    } catch (Exception e) {
                        cache.executor.shutdownNow();
                    }
                }
                SystemClock.elapsedRealtime();
                cache.buckets.size();
            }
        }
        // Makes sure a bucket map exists before it is read, so an unused or empty loader yields no
        // entries instead of a null key set.
        if (isMemoryMode && (prefetchManager == null || prefetchManager.activeBuckets == null)) {
            prefetchManager = BaseTaskChecker.InstanceHolder.instance;
            prefetchManager.activeBuckets = new ConcurrentHashMap<>();
        } else if (pageCache == null || pageCache.buckets == null) {
            pageCache = new PageCache();
            pageCache.buckets = new ConcurrentHashMap<>();
        }
        SystemClock.elapsedRealtime();
        // Bucket keys are package names: each is shown via getLabel and stored as rootPath.
        Set<String> pageKeys = isMemoryMode ? prefetchManager.activeBuckets.keySet() : pageCache.buckets.keySet();
        for (String path : pageKeys) {
            if (isMemoryMode) {
                BaseTaskChecker.PageBucket pageBucket = prefetchManager.activeBuckets.get(path);
                // Only buckets with a positive total become depth-4 entries in the flat item list;
                // each entry takes its size from the bucket total and holds a new list containing
                // the bucket's entries as children.
                if (pageBucket.total > 0L) {
                    FileEntry fileEntry = new FileEntry();
                    fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, path);
                    fileEntry.depth = 4;
                    fileEntry.rootPath = path;
                    fileEntry.size = pageBucket.total;
                    fileEntry.children = new ArrayList<>();
                    fileEntry.children.addAll(pageBucket.entries);
                    packItems.add(fileEntry);
                }
            } else {
                PageCache.PageBucket pageBucket = pageCache.buckets.get(path);
                if (pageBucket.totalSize > 0L) {
                    FileEntry fileEntry = new FileEntry();
                    fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, path);
                    fileEntry.depth = 4;
                    fileEntry.rootPath = path;
                    fileEntry.size = pageBucket.totalSize;
                    fileEntry.children = new ArrayList<>();
                    fileEntry.children.addAll(pageBucket.pages);
                    packItems.add(fileEntry);
                }
            }
        }
        // The second bucket map feeds the per-package fields; one specific package is moved to the
        // front of this list so it is handled first.
        Set<String> rules = isMemoryMode ? prefetchManager.flaggedBuckets.keySet() : pageCache.otherBuckets.keySet();
        ArrayList<String> caseList = new ArrayList<>(rules);
        if (rules.contains("com.tencent.mobileqq")) {
            caseList.remove("com.tencent.mobileqq");
            caseList.add(0, "com.tencent.mobileqq");
        }
        // 按包名放入结果中对应的分类
        for (String path : caseList) {
            // Every entry built here is type 4 with the package's label and bucket total, unlike
            // the flat list which sets depth, and it is kept even when the total is zero.
            FileEntry fileEntry = new FileEntry();
            if (isMemoryMode) {
                BaseTaskChecker.PageBucket pageBucket = prefetchManager.flaggedBuckets.get(path);
                fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, path);
                fileEntry.type = 4;
                fileEntry.rootPath = path;
                fileEntry.size = pageBucket.total;
                fileEntry.children = new ArrayList<>();
                fileEntry.children.addAll(pageBucket.entries);
            } else {
                PageCache.PageBucket pageBucket = pageCache.otherBuckets.get(path);
                fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, path);
                fileEntry.type = 4;
                fileEntry.rootPath = path;
                fileEntry.size = pageBucket.totalSize;
                fileEntry.children = new ArrayList<>();
                fileEntry.children.addAll(pageBucket.pages);
            }
            ArrayList<FileEntry> list;
            // Each recognized package gets its own one-element list in a dedicated result field;
            // map keys are unique, so no field is assigned twice here.
            if ("com.whatsapp".equals(path)) {
                list = new ArrayList<>(1);
                result.pages = list;
            } else if ("com.facebook.katana".equals(path)) {
                list = new ArrayList<>(1);
                result.prefetcher = list;
            } else if ("com.tencent.mm".equals(path)) {
                list = new ArrayList<>(1);
                result.lock = list;
            } else if ("com.tencent.mobileqq".equals(path)) {
                list = new ArrayList<>(1);
                result.memoryMode = list;
            } else if ("internal.weak.app.system.garbage".equals(path)) {
                list = new ArrayList<>(1);
                result.garbage = list;
            } else if ("jp.naver.line.android".equals(path)) {
                list = new ArrayList<>(1);
                result.line = list;
            } else if ("com.kakao.talk".equals(path)) {
                list = new ArrayList<>(1);
                result.kakao = list;
            } else if ("org.telegram.messenger".equals(path)) {
                list = new ArrayList<>(1);
                result.telegram = list;
            } else if ("com.viber.voip".equals(path)) {
                list = new ArrayList<>(1);
                result.viber = list;
            } else {
                // Two package names share one field, so their entries are appended to a single
                // list created on first use; if both have buckets the field holds two entries.
                // Packages that match no field are dropped from the categorized result.
                if ("com.ss.android.ugc.trill".equals(path) || "com.zhiliaoapp.musically".equals(path)) {
                    if (result.tiktok == null) {
                        result.tiktok = new ArrayList<>(1);
                    }
                    result.tiktok.add(fileEntry);
                    continue;
                }
                if (!"com.google.android.youtube".equals(path)) {
                    continue;
                }
                list = new ArrayList<>(1);
                result.youtube = list;
            }
            list.add(fileEntry);
        }
        // 目标包名没有扫描结果时补一个空项
        if (caseListArray.contains("com.tencent.mm") && result.lock == null) {
            // For each recognized package that was a scan target but produced no bucket, a
            // placeholder with label, type 4 and rootPath but no size or children fills the empty
            // field, so that field is non-null whenever the package was requested.
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "com.tencent.mm");
            fileEntry.type = 4;
            fileEntry.rootPath = "com.tencent.mm";
            result.lock = new ArrayList<>(1);
            result.lock.add(fileEntry);
        }
        if (caseListArray.contains("com.tencent.mobileqq") && result.memoryMode == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "com.tencent.mobileqq");
            fileEntry.type = 4;
            fileEntry.rootPath = "com.tencent.mobileqq";
            result.memoryMode = new ArrayList<>(1);
            result.memoryMode.add(fileEntry);
        }
        if (caseListArray.contains("com.whatsapp") && result.pages == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "com.whatsapp");
            fileEntry.type = 4;
            fileEntry.rootPath = "com.whatsapp";
            result.pages = new ArrayList<>(1);
            result.pages.add(fileEntry);
        }
        if (caseListArray.contains("com.facebook.katana") && result.prefetcher == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "com.facebook.katana");
            fileEntry.type = 4;
            fileEntry.rootPath = "com.facebook.katana";
            result.prefetcher = new ArrayList<>(1);
            result.prefetcher.add(fileEntry);
        }
        if (caseListArray.contains("internal.weak.app.system.garbage") && result.garbage == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "internal.weak.app.system.garbage");
            fileEntry.type = 4;
            fileEntry.rootPath = "internal.weak.app.system.garbage";
            result.garbage = new ArrayList<>(1);
            result.garbage.add(fileEntry);
        }
        if (caseListArray.contains("jp.naver.line.android") && result.line == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "jp.naver.line.android");
            fileEntry.type = 4;
            fileEntry.rootPath = "jp.naver.line.android";
            result.line = new ArrayList<>(1);
            result.line.add(fileEntry);
        }
        if (caseListArray.contains("com.kakao.talk") && result.kakao == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "com.kakao.talk");
            fileEntry.type = 4;
            fileEntry.rootPath = "com.kakao.talk";
            result.kakao = new ArrayList<>(1);
            result.kakao.add(fileEntry);
        }
        if (caseListArray.contains("org.telegram.messenger") && result.telegram == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "org.telegram.messenger");
            fileEntry.type = 4;
            fileEntry.rootPath = "org.telegram.messenger";
            result.telegram = new ArrayList<>(1);
            result.telegram.add(fileEntry);
        }
        if (caseListArray.contains("com.viber.voip") && result.viber == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "com.viber.voip");
            fileEntry.type = 4;
            fileEntry.rootPath = "com.viber.voip";
            result.viber = new ArrayList<>(1);
            result.viber.add(fileEntry);
        }
        boolean isTrill = caseListArray.contains("com.ss.android.ugc.trill");
        boolean isMusically = caseListArray.contains("com.zhiliaoapp.musically");
        if (isTrill || isMusically) {
            // The shared field gets one placeholder; when both of its packages were requested, the
            // first name checked is used.
            String tt = isTrill ? "com.ss.android.ugc.trill" : "com.zhiliaoapp.musically";
            if (result.tiktok == null) {
                FileEntry fileEntry = new FileEntry();
                fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, tt);
                fileEntry.type = 4;
                fileEntry.rootPath = tt;
                result.tiktok = new ArrayList<>(1);
                result.tiktok.add(fileEntry);
            }
        }
        if (caseListArray.contains("com.google.android.youtube") && result.youtube == null) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = AppStorageHelper.INSTANCE.getLabel(context, "com.google.android.youtube");
            fileEntry.type = 4;
            fileEntry.rootPath = "com.google.android.youtube";
            result.youtube = new ArrayList<>(1);
            result.youtube.add(fileEntry);
        }
        // The loader is stopped and then cleared under the lock, so a later cancel finds no loader
        // and only sets the flag; a cancel may still have stopped the loader while it was loading.
        if (isMemoryMode) {
            prefetchManager.reset();
            synchronized (lock) {
                prefetchManager = null;
            }
        } else {
            pageCache.stop();
            synchronized (lock) {
                pageCache = null;
            }
        }
        // The flat list is attached last; a null return at any earlier point means the scan was
        // stopped or the root could not be read.
        result.items = packItems;
        return result;
    }

    /**
     * Sets the stop flag and stops whichever loader currently exists, under the same lock queryApp
     * uses to create and release it. queryApp then returns null at its next stop check; the flag
     * is never reset in this class, so later queryApp calls on this instance return null.
     */
    public void cancel() {
        synchronized (lock) {
            isStopped = true;
            if (isMemoryMode) {
                if (prefetchManager != null) {
                    prefetchManager.reset();
                }
            } else {
                if (pageCache != null) {
                    pageCache.stop();
                }
            }
        }
    }
}
