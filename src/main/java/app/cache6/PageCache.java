/*
 * Runs a producer/consumer scan that turns per-key junk rules into sized file entries. A
 * PrefetchTask walks a list of keys, gathers and filters the JunkScanner items for each, and puts
 * them on the shared blocking queue. LoadWorker threads poll that queue and pass each item to
 * loadPage, which builds a FileEntry and files it into per-key buckets. The running flag gates
 * every loop and, through cancelCheck, the entry builder, while producing tells workers whether an
 * empty queue means the work is done. stop() drops running, empties the queue and buckets, and
 * shuts the executor down.
 */
package app.cache6;

import android.content.Context;
import android.os.SystemClock;

import app.cache.category.CacheScanEngine;
import app.clean.ScanController;
import app.clean.scan.ScanType;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.WhitelistApps;
import app.junk.JunkScanner;
import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.StorageVolumes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PageCache {

    /**
     * Keyed by JunkScanner.key; holds only entries at level 2 or below, and each bucket's
     * totalSize is the sum of its entries' sizes.
     */
    public ConcurrentHashMap<String, PageBucket> buckets = new ConcurrentHashMap<>();
    /**
     * Same layout as buckets but holds entries of whitelisted keys at any level, so an entry can
     * sit in both maps.
     */
    public ConcurrentHashMap<String, PageBucket> otherBuckets = new ConcurrentHashMap<>();
    /**
     * Filled by PrefetchTask and drained by LoadWorker; it is also handed to
     * JunkScanner.buildEntry.
     */
    public BlockingQueue<JunkScanner> queue = new LinkedBlockingQueue<>();
    public volatile boolean running = false;
    // true from the producer's creation until it has queued its last item
    public volatile boolean producing = false;
    public ExecutorService executor;
    // 停止运行后返回 true，用于中断正在进行的扫描
    public ActivityCheck cancelCheck = new ActivityCheck() {
        @Override
        public boolean isActive() {
            return !running;
        }
    };

    /**
     * Producer: expands each key into its junk items and queues the ones that pass the filters.
     */
    public class PrefetchTask implements Runnable {
        public List<String> paths;
        public HashMap<String, List<JunkScanner>> junkByPath;
        public boolean shallowOnly;

        public PrefetchTask(List<String> paths, HashMap<String, List<JunkScanner>> junkByPath, boolean shallowOnly) {
            this.paths = paths;
            this.junkByPath = junkByPath;
            this.shallowOnly = shallowOnly;
            // Set here rather than in run(), so a worker that polls before the task starts does
            // not read an empty queue as the end of work.
            producing = true;
        }

        @Override
        public void run() {
            SystemClock.elapsedRealtime();
            // Clearing producing on the early return lets waiting workers exit once the queue
            // drains.
            if (this.paths == null || this.junkByPath == null) {
                producing = false;
                return;
            }
            for (String key : this.paths) {
                try {
                    if (!running) {
                        break;
                    }
                    boolean isWhitelist = WhitelistApps.PACKAGES.getValue().contains(key);
                    List<JunkScanner> rawJunks = JunkScanner.listFor(ScanController.getContext(), key);
                    // A null list becomes empty, so the key's own items in junkByPath are still
                    // added.
                    if (rawJunks == null) {
                        rawJunks = new ArrayList<>();
                    }
                    List<JunkScanner> packageJunks = this.junkByPath.get(key);
                    // Generic items whose task path equals a key-specific item's path are removed
                    // first, so each path is queued once, from the key's list; e.g. raw paths A
                    // and B with key list B leave A plus the key's B.
                    removeDuplicates(rawJunks, packageJunks);
                    if (packageJunks != null && packageJunks.size() > 0) {
                        rawJunks.addAll(packageJunks);
                    }
                    for (JunkScanner junk : rawJunks) {
                        try {
                            if (!running) {
                                // 如果运行状态改变，直接退出循环
                                break;
                            }
                            // Skipped items: status 3, items deeper than level 2 when shallowOnly
                            // is set, and any that CacheScanEngine rejects for this whitelist
                            // state.
                            if (junk.status == 3 || (this.shallowOnly && junk.level > 2) ||
                                    !CacheScanEngine.get(ScanController.getContext()).accept(junk, isWhitelist)) {
                                continue;
                            }
                            // loadPage uses key and whitelisted to choose the buckets for the
                            // entry.
                            junk.key = key;
                            junk.whitelisted = isWhitelist;
                            queue.add(junk);
                        } catch (Throwable e) {
                            // 忽略单个junk项的异常，继续处理下一个
                        }
                    }
                } catch (Throwable e) {
                    // 忽略单个路径的异常，继续处理下一个路径
                }
            }
            // Reached after the loop ends or breaks on !running, so workers can stop once the
            // queue is empty.
            producing = false;
        }

        /**
         * Compares task paths pairwise; items with a null task or path are never removed, and a
         * null or empty exclude list keeps every item.
         */
        public final void removeDuplicates(List<JunkScanner> rawJunks, List<JunkScanner> excludeList) {
            Iterator<JunkScanner> rawIterator = rawJunks.iterator();
            while (rawIterator.hasNext()) {
                JunkScanner rawJunk = rawIterator.next();
                if (excludeList != null && excludeList.size() != 0) {
                    for (JunkScanner excludeJunk : excludeList) {
                        JunkScanner.BaseTaskChecker rawRule = rawJunk.task;
                        JunkScanner.BaseTaskChecker excludeRule = excludeJunk.task;
                        if (rawRule != null && excludeRule != null) {
                            String rawPath = rawRule.path;
                            String excludePath = excludeRule.path;
                            if (rawPath != null && rawPath.equals(excludePath)) {
                                rawIterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Consumer: it ends when running is false, when the queue stays empty for 300 ms after the
     * producer has finished, or when interrupted.
     */
    public class LoadWorker implements Runnable {
        public ScanCallbacks callbacks;
        public ScanType scanType;

        public LoadWorker(ScanCallbacks callbacks, ScanType scanType) {
            this.callbacks = callbacks;
            this.scanType = scanType;
        }

        @Override
        public void run() {
            // An empty poll ends the worker only when the producer has finished and the queue is
            // still empty; an interrupt from shutdownNow also ends it.
            while (running) {
                JunkScanner junk;
                try {
                    junk = queue.poll(300, TimeUnit.MILLISECONDS);
                    if (junk == null) {
                        if (producing || !queue.isEmpty()) {
                            continue;
                        }
                        break;
                    }
                } catch (InterruptedException e) {
                    break;
                }

                try {
                    // Each item is built against the primary storage volume; a failure skips only
                    // that item.
                    PageCache.loadPage(PageCache.this, ScanController.getContext(), StorageVolumes.finder.getPrimary(ScanController.getContext()), junk, this.callbacks, this.scanType);
                } catch (Throwable e) {
                    // 忽略异常，继续处理下一个junk
                }
            }
        }
    }

    /**
     * Pages use a concurrent queue; totalSize is only updated inside loadPage's lock on the owning
     * map.
     */
    public static class PageBucket {
        public long totalSize;
        public ConcurrentLinkedQueue<FileEntry> pages;

        public PageBucket() {
            this.totalSize = 0L;
            this.pages = new ConcurrentLinkedQueue();
        }
    }

    /**
     * Static, taking the cache as feel; entries that are null or have size 0 or less are dropped
     * and go into no bucket.
     */
    public static void loadPage(PageCache feel, Context context, ExternalStorageItem state, JunkScanner junk, ScanCallbacks callbacks, ScanType scanType) {
        SystemClock.elapsedRealtime();
        FileEntry filePage = JunkScanner.buildEntry(context, junk, state, callbacks, feel.queue, scanType, feel.cancelCheck);
        if (filePage != null && filePage.size > 0) {
            filePage.depth = 2;
            filePage.level = junk.level;
            // Entries at level 2 or below are marked locked, hidden and checked (their sizes count
            // as selected in the converted result).
            boolean z = filePage.level <= 2;
            filePage.locked = z;
            filePage.checked = z;
            filePage.hidden = z;
            filePage.mimeType = junk.mimeType(context);
            // 浅层条目计入主分组，白名单条目另行分组
            // The load workers add at once: a key's bucket is looked up, made and filled as one step,
            // or a worker's new bucket replaces another's and its folder drops out.
            if (junk.level <= 2) {
                synchronized (feel.buckets) {
                PageBucket bucket = feel.buckets.get(junk.key);
                if (bucket == null) {
                    bucket = new PageBucket();
                    feel.buckets.put(junk.key, bucket);
                }
                bucket.pages.add(filePage);
                bucket.totalSize += filePage.size;
                }
            }
            // When the level is 2 or below as well, the same FileEntry object is added to both
            // maps.
            if (junk.whitelisted) {
                synchronized (feel.otherBuckets) {
                PageBucket bucket2 = feel.otherBuckets.get(junk.key);
                if (bucket2 == null) {
                    bucket2 = new PageBucket();
                    feel.otherBuckets.put(junk.key, bucket2);
                }
                bucket2.pages.add(filePage);
                bucket2.totalSize += filePage.size;
                }
            }
        }
    }

    /**
     * running goes false first so every loop and cancelCheck see the stop; shutdownNow interrupts
     * workers blocked in poll, and nulling executor makes a second stop() skip the shutdown.
     */
    public void stop() {
        this.running = false;
        this.queue.clear();
        this.buckets.clear();
        this.otherBuckets.clear();
        if (this.executor != null && !this.executor.isShutdown()) {
            try {
                this.executor.shutdownNow();
                this.executor = null;
            } catch (Exception e) {
                this.executor = null;
            }
        }
    }
}
