/*
 * Fetches cleanup path rules for lists of package names, keeps them in memory, and turns them into
 * grouped scan results. loadItems splits a list into batches of 200, and queryBatch reads each
 * package's stored version from a content provider and then asks PathQuery for rules. The batches
 * merge into one CacheItem, which putItem stores under the single package name or under "all", and
 * which isFresh treats as stale after five hours. getScanResult reads that entry, falls back to a
 * local query when it is missing or empty, and groups the rules by (optionally hashed) path and
 * name. The scanning, updating, needWait and dataReady flags let a query thread and
 * waitForDataReady, which waits on the shared WaitNotifier, coordinate.
 */
package app.cache.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.clean.util.CleanUtilsKt;
import app.device2.DeviceParams;
import app.junk.JunkScanner;
import app.junk.PathInfo;
import app.SettingsStore.PrefHelper;
import app.scan3.CacheContract;
import app.remote.PathQuery;
import app.util2.CollectionJoiner;
import app.util2.LocaleUtils;
import app.util2.Md5Utils;
import app.util2.WaitNotifier;

public class CacheScanEngine {

    public static CacheItem cachedItem;

    /**
     * Debug logging flag
     */
    public static final Boolean DEBUG = Boolean.FALSE;
    /**
     * Lock and signal object for waitForDataReady; cacheStore below is the same instance, so a
     * signal through either name reaches the waiter.
     */
    public final WaitNotifier waiter = new WaitNotifier();
    /**
     * Memory cache keyed by a single package name or by "all"; every access goes through getItem
     * or putItem, which lock on this map.
     */
    public final HashMap<String, CacheItem> cacheMap = new HashMap();
    // The query thread's names: it wakes the waiting walker through cacheStore and holds memoryLock
    // while it registers its item.
    public final WaitNotifier cacheStore = waiter;
    public final Object memoryLock = cacheMap;
    /**
     * Only read to compute the gap logged in getScanResult's debug output.
     */
    public long queryStartTime = 0;
    public volatile boolean needWait = false;
    public volatile boolean scanning = false;
    public volatile boolean updating = false;
    /**
     * Once true, waitForDataReady returns at once; waitForDataReady itself sets it after its first
     * wait, whatever the outcome.
     */
    public volatile boolean dataReady = false;
    // Set by the rule scanner's cancel; a cancelled engine's cached rules are not used.
    public volatile boolean cancelled = false;
    public Context context;

    public CacheScanEngine(Context context) {
        this.context = context;
    }

    /**
     * Process-wide engine created lazily by getInstance; it keeps the Context it was first created
     * with.
     */
    @SuppressLint("StaticFieldLeak")
    public static CacheScanEngine instance = null;

    /**
     * These setters return the value they set so callers can use the assignment inline.
     */
    public static boolean setScanning(CacheScanEngine engine, boolean value) {
        engine.scanning = value;
        return value;
    }

    public static boolean setUpdating(CacheScanEngine engine, boolean value) {
        engine.updating = value;
        return value;
    }

    public static boolean setNeedWait(CacheScanEngine engine, boolean value) {
        engine.needWait = value;
        return value;
    }

    // The query thread: the stored-cache query is done, the cloud query runs, the whole query ended.
    public static boolean onCacheQueried(CacheScanEngine engine, boolean value) { return setScanning(engine, value); }

    public static boolean setQuerying(CacheScanEngine engine, boolean value) { return setUpdating(engine, value); }

    public static boolean notifyFinished(CacheScanEngine engine, boolean value) { return setNeedWait(engine, value); }

    /**
     * Locks on the class so concurrent first calls build one engine; a Context passed after the
     * first call is ignored.
     */
    public static CacheScanEngine getInstance(Context context) {
        synchronized (CacheScanEngine.class) {
            if (instance == null) {
                instance = new CacheScanEngine(context);
            }
            return instance;
        }
    }

    public static CacheScanEngine get(Context context) {
        return getInstance(context);
    }

    /**
     * The accept, scan, queryCloud and memory methods below only forward to the final
     * implementations further down.
     */
    public boolean accept(JunkScanner item, boolean checkLevel1) {
        return isUsable(item, checkLevel1);
    }

    public CacheItem scan(List<String> list) {
        return loadItems(list);
    }

    public CacheItem queryCloud(List<String> list) { return loadItems(list); }

    public boolean isMemoryCached(List<String> codeList) { return isFresh(codeList); }

    public CacheItem getMemoryCache(List<String> codeList) { return getItem(codeList); }

    public void updateMemory(List<String> codeList, CacheItem item) { putItem(codeList, item); }

    /**
     * The key is the package name only when the list has exactly one entry; an empty list and any
     * larger list both share "all", e.g. ["a","b"] and ["c","d"] read the same entry.
     */
    public final CacheItem getItem(List<String> codeList) {
        synchronized (cacheMap) {
            String key = "all";
            if (codeList.size() == 1) {
                key = codeList.get(0);
            }
            return cacheMap.get(key);
        }
    }


    /**
     * Uses the same key rule as getItem, so a multi-package result replaces whatever "all" held
     * before.
     */
    public final void putItem(List<String> codeList, CacheItem item) {
        synchronized (cacheMap) {
            String key = "all";
            if (codeList.size() == 1) {
                key = codeList.get(0);
            }
            cacheMap.put(key, item);
        }
    }

    /**
     * 判断当前数据是否处于新鲜时间内（5h）
     */
    public final boolean isFresh(List<String> codeList) {
        long now = SystemClock.elapsedRealtime();
        synchronized (cacheMap) {
            // getItem locks cacheMap again; Java monitors are reentrant, so this nested lock does
            // not block.
            CacheItem cacheItem = getItem(codeList);
            if (cacheItem == null) {
                return false;
            }
            // Five hours is 5*60*60*1000 = 18,000,000 ms; an item whose time is still -1 is always
            // stale, since elapsedRealtime exceeds that.
            if (now - cacheItem.time > 5 * 60 * 60 * 1000) {
                return false;
            }
            return true;
        }
    }

    /**
     * With checkLevel1 a rule passes when its sourceType is 1, or 2 with a nonzero cleanPro;
     * without it, sourceType 2 needs cleanAdv from 1 to 65534, so cleanAdv 65535 or 0 is rejected.
     */
    public boolean isUsable(JunkScanner item, boolean checkLevel1) {
        if (checkLevel1) {
            // One exact path, compared ignoring case, is rejected before the sourceType checks.
            if ("a102089eef745148060532a6cbcf03f8+07071beaac0c4451ed25586f49b6c92b".equalsIgnoreCase(item.path)) {
                return false;
            }

            if (item.sourceType == 1 || (item.sourceType == 2 && item.cleanPro != 0)) {
                return true;
            }
        } else if (item.sourceType == 1 || (item.sourceType == 2 && item.cleanAdv > 0 && item.cleanAdv < 65535)) {
            return true;
        }

        return false;
    }


    /**
     * Returns null for an empty list, since no batch is ever queried.
     */
    public CacheItem loadItems(List<String> list) {
        List<String> pkgBatch = new ArrayList<>();
        int index = 0;
        int batchSize = list.size();
        CacheItem ret = null;

        CacheItem cacheItem = null;
        for (String code : list) {
            index++;
            pkgBatch.add(code);
            // A batch is sent every 200 codes and at the last code: 450 codes give batches of 200,
            // 200 and 50.
            if (index % 200 == 0 || index == batchSize) {
                cacheItem = queryBatch(pkgBatch);
                pkgBatch.clear();
                if (cacheItem != null) {
                    cacheItem.time = SystemClock.elapsedRealtime();
                }
                if (cacheItem == null) {
                    // 任一批次失败则整体无结果
                    ret = null;
                    break;
                } else {
                    // The first successful batch becomes the result, and the later batches' lists,
                    // maps and pairs are added into its collections.
                    if (ret == null) {
                        ret = cacheItem;
                    } else {
                        if (cacheItem.items != null) {
                            ret.items.addAll(cacheItem.items);
                        }
                        // pkgItems merge by key, so a package present in two batches keeps the
                        // later batch's list.
                        if (ret.pkgItems != null && cacheItem.pkgItems != null) {
                            ret.pkgItems.putAll(cacheItem.pkgItems);
                        }
                        if (cacheItem.pairs != null) {
                            ret.pairs.addAll(cacheItem.pairs);
                        }
                        // The merged time is that of the last batch, which is also the latest.
                        ret.time = cacheItem.time;
                    }
                }
            }
        }


        // 保存规则更新时间
        if (ret != null) {
            if (DEBUG) Log.i("CacheScanEngine", "getCloudQueryResult save update time");
            // Stores wall-clock time, not elapsedRealtime, and only when every batch succeeded.
            PrefHelper.putLong("rule_update_time_tag", System.currentTimeMillis());
        }

        return ret;
    }

    /**
     * 查询一批包的本地版本号，再按版本号拉取路径规则
     */
    private CacheItem queryBatch(List<String> pkgBatch) {
        Context context = this.context;
        HashMap<String, String> pkgVersions = new HashMap<>();
        if (pkgBatch.isEmpty()) {
            return null;
        }
        for (String pkg : pkgBatch) {
            // Each package starts with version "0", so a package with no stored row, or a failed
            // provider query, is still sent to PathQuery.
            pkgVersions.put(pkg, "0");
        }
        // The joined names become the body of the SQL IN clause in the selection below; no
        // selection arguments are passed.
        String inArgs = CollectionJoiner.join(pkgBatch, true);
        Uri uri = Uri.withAppendedPath(CacheContract.getCacheRuleUri(), "pkg");
        String selection = "(pkg_name in (" + inArgs + "))";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int nameIndex = cursor.getColumnIndex("pkg_name");
                    String pkgName = nameIndex > -1 ? cursor.getString(nameIndex) : null;
                    int versionIndex = cursor.getColumnIndex("pkg_version");
                    // A row overwrites the default; if a column is missing the key or the value is
                    // null.
                    pkgVersions.put(pkgName, versionIndex > -1 ? cursor.getString(versionIndex) : null);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // 查询失败时沿用默认版本号
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }

        PathQuery pathQuery = new PathQuery();
        Map<Pair<String, String>, List<PathInfo>> result = null;
        try {
            Map<String, String> params = DeviceParams.Companion.getInstance().getParams(context);
            // Any exception here leaves result null, which makes the whole batch, and so the whole
            // loadItems call, fail.
            result = pathQuery.query(pkgVersions, 1, LocaleUtils.localeTag(), params);
        } catch (Exception e) {
            // 查询失败返回 null
        }
        if (result == null) {
            return null;
        }

        // The grouping keys of the query result are dropped here; they survive only as the pairs
        // set below.
        List<PathInfo> infos = new ArrayList<>();
        for (List<PathInfo> group : result.values()) {
            infos.addAll(group);
        }
        ArrayList<JunkScanner> items = new ArrayList<>();
        ConcurrentHashMap<String, List<JunkScanner>> pkgItems = new ConcurrentHashMap<>();
        for (PathInfo info : infos) {
            JunkScanner scan = new JunkScanner();
            scan.rawId = info.pathId;
            scan.label = info.dirs;
            scan.kind = info.pathType;
            scan.pkgName = info.pkgName;
            // Kind 3 entries keep only id, label, kind and package, get no task, and are never
            // filtered; getScanResult later skips them.
            if (scan.kind != 3) {
                scan.path = info.dir;
                scan.cleanType = scan.sourceType = info.cleanType;
                scan.level = info.cleanLevel;
                scan.cleanPro = info.cleanPro;
                scan.cleanAdv = info.cleanAdv;
                scan.mode = info.pathType;
                scan.descId = info.descId;
                scan.task = JunkScanner.BaseTaskChecker.parse(scan.path);
                // A rule whose path does not parse into a task is dropped from both the list and
                // the per-package map.
                if (scan.task == null) {
                    continue;
                }
            }
            // The same JunkScanner object is shared by the package list and the flat list.
            List<JunkScanner> pkgList = pkgItems.get(scan.pkgName);
            if (pkgList == null) {
                pkgList = new ArrayList<>();
                pkgItems.put(scan.pkgName, pkgList);
            }
            pkgList.add(scan);
            items.add(scan);
        }

        CacheItem cacheItem = new CacheItem();
        cacheItem.items = items;
        // State 1 marks a result built from the path query; getScanResult uses 3 for an entry it
        // creates itself.
        cacheItem.state = 1;
        cacheItem.pkgItems = pkgItems;
        HashSet<Pair<String, String>> pairs = new HashSet<>();
        cacheItem.pairs = pairs;
        pairs.addAll(result.keySet());
        // The keys are copied into pairs before the query's map is cleared, so the returned item
        // does not depend on it.
        result.clear();
        return cacheItem;
    }

    /**
     * 获取cache 扫描结果
     */
    public ScanResult2 getScanResult(final List<String> codeList) {
        long now = SystemClock.elapsedRealtime() ;
        long gap = now - queryStartTime;
        CacheItem cacheItem = getItem(codeList);
        if (DEBUG) Log.i("CacheScanEngine", "queryTime:" + gap);

        HashMap<String, List<JunkScanner>> map = new HashMap<>();

        // A cached entry with an empty list also takes the local path; its lists are filled in
        // place, so the entry held in cacheMap changes too.
        if (cacheItem == null || cacheItem.items.size() == 0) {
            // 如果没有缓存数据，则从本地拉取数据
            if (cacheItem == null) {
                cacheItem = new CacheItem();
                cacheItem.state = 3;
                cacheItem.items = new ArrayList<>();
                cacheItem.pkgItems = new ConcurrentHashMap<>();
            }
            CacheItem item = null;
            long start = SystemClock.elapsedRealtime();
            try {
                // Errors from the local query are swallowed, leaving the entry empty.
                item = CleanUtilsKt.queryPkgItems(context, codeList);
            } catch (Throwable e) {
                if (DEBUG) Log.e("CacheScanEngine", "getCompoundedResult queryFromLocal", e);
            }
            if (DEBUG) Log.e("CacheScanEngine", " Cache_Rule_Local:" + (SystemClock.elapsedRealtime() - start));
            if (DEBUG) Log.i("CacheScanEngine", "getCompoundedResult queryFromLocal");
            // Local results are used only when they hold at least one item.
            if (item != null && item.items != null && item.items.size() > 0) {
                cacheItem.items.addAll(item.items);
                cacheItem.pkgItems.putAll(item.pkgItems);
                cacheItem.time = SystemClock.elapsedRealtime();
            }
        }

        // Copies the package map so the result's map is separate from the cached
        // ConcurrentHashMap, though the lists inside are the same objects.
        if (cacheItem.pkgItems != null) {
            if (DEBUG) Log.i("CacheScanEngine", "getCompoundedResult mPkgGroupedPathItem:" + cacheItem.pkgItems.size());
            Map<String, List<JunkScanner>> tmpMap = new HashMap<>(cacheItem.pkgItems);
            tmpMap.keySet().removeAll(map.keySet());
            for (String key : tmpMap.keySet()) {
                map.put(key, cacheItem.pkgItems.get(key));
            }
        }

        // An empty codeList keeps every cached package; otherwise only listed packages with rules
        // remain, so unknown names simply drop out.
        if (!codeList.isEmpty()) {
            HashMap<String, List<JunkScanner>> tmp = new HashMap<>();
            for (String code : codeList) {
                List<JunkScanner> datas  = map.get(code);
                if (datas != null) {
                    tmp.put(code, datas);
                }
            }
            map = tmp;
        }

        HashMap<String, PkgGroup> pkgGroupMap = new HashMap<>();
        if (!map.isEmpty()) {
            for (String pkgName : map.keySet()) {
                List<JunkScanner> junks = map.get(pkgName);
                if (junks == null) continue;
                for (JunkScanner scan : junks) {
                    // 跳过包类型条目
                    if (scan.kind == 3) continue;
                    JunkScanner.BaseTaskChecker rule = scan.task;
                    String ruleName = rule.path;
                    String ruleParam = rule.name;
                    if (TextUtils.isEmpty(ruleName)) continue;

                    // When the task's size flag is set, path and name are replaced by their
                    // Md5Utils hex hash, so the group keys are hashes.
                    if (scan.task.size) {
                        ruleName = Md5Utils.helper.hexHash(ruleName);
                        if (!TextUtils.isEmpty(ruleParam)) {
                            ruleParam = Md5Utils.helper.hexHash(ruleParam);
                        }
                    }

                    // Groups are keyed by rule path across all packages, so two packages with the
                    // same path share one PkgGroup.
                    PkgGroup pg = pkgGroupMap.get(ruleName);
                    if (pg == null) {
                        pg = new PkgGroup();
                        pkgGroupMap.put(ruleName, pg);
                    }

                    // A rule without a name goes into the group's items; a named one goes into the
                    // subgroup for that name, e.g. path P with name "x" lands in
                    // groups[P].subGroups["x"].
                    if (TextUtils.isEmpty(ruleParam)) {
                        pg.items.add(scan);
                    } else {
                        Set<JunkScanner> set = pg.subGroups.get(ruleParam);
                        if (set == null) {
                            set = new HashSet<>();
                            pg.subGroups.put(ruleParam, set);
                        }
                        set.add(scan);
                    }
                }
            }
        }

        ScanResult2 sc = new ScanResult2();
        sc.groups = pkgGroupMap;
        sc.itemsByPkg = map;
        return sc;
    }

    /**
     * Returns at once unless a wait was requested and data is not yet ready.
     */
    public void waitForDataReady() {
        if (!needWait || dataReady) {
            return;
        }


        // waitTime counts 200 per await call rather than measured time; the first wait runs even
        // if no query is still active.
        long waitTime = 200;
        synchronized (waiter) {
            waiter.await(waitTime);
        }
        if (DEBUG) Log.i("CacheScanEngine", "waitForDataReady:waitTime:" + waitTime);

        // The loop runs while a query flag is set, giving at most 39 more waits after the first,
        // 40 in all, since it stops once the counter reaches 8000.
        while (!dataReady && (updating || scanning)) {
            if (waitTime >= 8000) {
                break;
            }
            waitTime += 200;

            synchronized (waiter) {
                // Stops early when the notifier is no longer active.
                if (waiter.active) {
                    waiter.await(200);
                    if (DEBUG) Log.i("CacheScanEngine", "waitForDataReady:waitTime:" + waitTime);
                } else {
                    break;
                }
            }
        }

        // Set even after a timeout, so later calls skip waiting entirely.
        dataReady = true;
    }

    /**
     * itemsByPkg holds the filtered per-package rule lists; groups maps each rule path or its hash
     * to its PkgGroup.
     */
    public static class ScanResult2 {
        public HashMap<String, List<JunkScanner>> itemsByPkg;
        public HashMap<String, PkgGroup> groups;
    }

    /**
     * items holds unnamed rules for one path, and subGroups holds the named ones keyed by name or
     * its hash; HashSet keeps each JunkScanner once per set.
     */
    public static class PkgGroup {
        public String pkg;
        public Set<JunkScanner> items = new HashSet<>();
        public HashMap<String, Set<JunkScanner>> subGroups = new HashMap<>();
    }
}
