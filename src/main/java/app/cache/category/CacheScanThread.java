/*
 * Runs one cache lookup for a list of packages on its own thread and fills a CacheItem shared with
 * the engine. It first tries the engine's memory copy. If that copy has no package entries, it
 * registers an item and tries three sources in turn: stored path info, then the cloud, then local
 * package data. Each later source is tried only while nothing has been found. Results are merged
 * only while the engine is not cancelled, and the engine is notified when the stored query is done
 * and when the scan finishes.
 */
package app.cache.category;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.cleaner.scan.ScanStore;
import app.scan3.ClassSupplier;
import app.update.CloudRuleUpdater;
import app.clean.util.CleanUtilsKt;

public class CacheScanThread extends Thread {
    public final CacheScanEngine engine;
    public final List packages;

    public CacheScanThread(CacheScanEngine engine, String name, List pkgs) {
        super(name);
        this.engine = engine;
        packages = pkgs;
    }

    @Override
    public void run() {
        // A null or empty list ends the thread without notifying the engine at all.
        if (packages == null || packages.isEmpty()) {
            return;
        }
        boolean hasCache = engine.isMemoryCached(packages);
        HashSet<String> _packages = new HashSet<>(packages);
        CacheItem item = null;
        if (hasCache) {
            item = engine.getMemoryCache(packages);
            // A memory hit only counts when it has package entries. An item with none falls
            // through and is reused as the target for the queries below.
            if (item != null && item.pkgItems != null && item.pkgItems.size() > 0) {
                if (CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine", "from memory:pkgs:" + item.pkgItems.size());
                }
                synchronized (engine.cacheStore) {
                    engine.cacheStore.clear();
                }
                CacheScanEngine.notifyFinished(engine, false);
                return;
            }
        }
        // A new item starts with state 3 and empty collections, so the merges below can add to it
        // without null checks.
        if (item == null) {
            item = new CacheItem();
            item.state = 3;
            item.items = new ArrayList();
            item.pkgItems = new ConcurrentHashMap();
        }
        // The item is handed to the engine before any source is queried, so later merges fill the
        // same object the engine already holds.
        synchronized (engine.memoryLock) {
            engine.updateMemory(this.packages, item);
        }
        long startTime;
        //query cache
        startTime = SystemClock.elapsedRealtime();
        CacheItem fromCache = null;
        try {
            // The HashSet drops duplicate package names for the stored query only. The cloud and
            // local queries receive the original list.
            fromCache = CleanUtilsKt.queryPathInfoItems(engine.context, new ArrayList<>(_packages));
            if (CacheScanEngine.DEBUG) {
                Log.i("CacheScanEngine", "queryFromCache:" + (SystemClock.elapsedRealtime() - startTime));
            }
            if (fromCache != null && fromCache.items != null && fromCache.items.size() > 0) {
                if (!engine.cancelled) {
                    item.items.addAll(fromCache.items);
                    item.pkgItems.putAll(fromCache.pkgItems);
                    item.time = SystemClock.elapsedRealtime();
                    if (CacheScanEngine.DEBUG) {
                        Log.i("CacheScanEngine", "queryFromCache:pkgs:" + fromCache.pkgItems.size());
                    }
                    synchronized (engine.cacheStore) {
                        engine.cacheStore.clear();
                    }
                }
            }
        } catch (Throwable e) {
            if (CacheScanEngine.DEBUG) {
                Log.e("CacheScanEngine", "queryFromCache", e);
            }
        }
        // Called whether the stored query succeeded, found nothing or threw.
        CacheScanEngine.onCacheQueried(engine, false);
        if (CacheScanEngine.DEBUG) {
            Log.i("CacheScanEngine", "queryFromCache hasNum:" + item.items.size());
        }
        //query cloud
        if (item.items.size() == 0 && !CloudRuleUpdater.LeveledDir.instance.ruleRunning) {
            // The cloud is asked only when the stored query added nothing and no rule update is
            // running. The querying flag is cleared at the end of run either way.
            CacheScanEngine.setQuerying(engine, true);
            startTime = SystemClock.elapsedRealtime();
            fromCache = null;
            try {
                fromCache = engine.queryCloud(packages);
            } catch (Throwable e) {
                if (CacheScanEngine.DEBUG) {
                    Log.e("CacheScanEngine", "queryFromCloud", e);
                }
            }
            if (CacheScanEngine.DEBUG) {
                Log.i("CacheScanEngine", "queryFromCloud:" + (SystemClock.elapsedRealtime() - startTime));
            }
            if (fromCache != null && fromCache.items != null && fromCache.items.size() > 0) {
                if (!engine.cancelled) {
                    item.items.addAll(fromCache.items);
                    item.pkgItems.putAll(fromCache.pkgItems);
                    item.time = SystemClock.elapsedRealtime();

                }
                if (CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine", "queryFromCloud:pkgs:" + fromCache.pkgItems.size());
                }
                // The cloud result is kept on the engine class and sent to the scan service for
                // saving, even when cancellation kept it out of item.
                CacheScanEngine.cachedItem = fromCache;
                Intent intent = new Intent(engine.context, ((ClassSupplier) ScanStore.SUPPLIER.getValue()).getClazz());
                intent.setAction("action_save_querydata");
                intent.putExtra("from", 2);
                try {
                    engine.context.startService(intent);
                } catch (Exception e) {
                    if (CacheScanEngine.DEBUG) {
                        Log.e("CacheScanEngine", "DataService: ", e);
                    }
                }
            }
        }
        //query local
        if (item.items.size() == 0 && !engine.cancelled) {
            // Local data is the last resort, tried only when both earlier sources added nothing
            // and the scan is not cancelled.
            startTime = SystemClock.elapsedRealtime();
            try {
                fromCache = CleanUtilsKt.queryPkgItems(engine.context, this.packages);
            } catch (Throwable e) {
                if (CacheScanEngine.DEBUG) {
                    Log.e("CacheScanEngine", "queryFromLocal", e);
                }
            }
            if (CacheScanEngine.DEBUG) {
                Log.i("CacheScanEngine", "queryFromLocal:" + (SystemClock.elapsedRealtime() - startTime));
            }
            if (fromCache != null && fromCache.items != null && fromCache.items.size() > 0
                    && !engine.cancelled) {
                item.items.addAll(fromCache.items);
                item.pkgItems.putAll(fromCache.pkgItems);
                item.time = SystemClock.elapsedRealtime();
            }
        }
        // Reached on every path that passed the memory check, even when all three sources came up
        // empty.
        CacheScanEngine.notifyFinished(engine, false);
        CacheScanEngine.setQuerying(engine, false);
        synchronized (engine.cacheStore) {
            engine.cacheStore.clear();
        }
    }
}
