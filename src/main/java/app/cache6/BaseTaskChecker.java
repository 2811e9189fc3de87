/*
 * Clears shared state and runs, on the calling thread, one producer and five workers over a shared
 * blocking queue, waiting up to 15 seconds before forcing the pool down. The producer, KeyScanner,
 * loads items for each key, merges the caller's extras, filters them and enqueues the ones that
 * pass. Each FetchWorker polls the queue, builds a FileEntry through JunkScanner.createEntry and
 * files it into activeBuckets and/or flaggedBuckets under the item's key. The volatile flags
 * running and producing tell the threads when to stop, and reset() clears both maps and the queue
 * and interrupts the pool.
 */
package app.cache6;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.scan.ScanType;

import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.StorageVolumes;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.WhitelistApps;
import app.cache.category.CacheScanEngine;
import app.junk.JunkScanner;

/**
 * Runs one producer and several worker threads that turn junk items into file entries
 * and group them by key into size buckets.
 */
public class BaseTaskChecker {

    /**
     * Replaced on every start and set to null by reset.
     */
    public ExecutorService executor;
    /**
     * Keyed by the item's key; holds entries whose level passes isAllowed. A whitelisted entry can
     * sit here and in flaggedBuckets at the same time.
     */
    public ConcurrentHashMap<String, PageBucket> activeBuckets = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, PageBucket> flaggedBuckets = new ConcurrentHashMap<>();

    public BlockingQueue<JunkScanner> queue = new LinkedBlockingQueue<>();
    /**
     * Set by start and cleared only by reset, so after one start finishes a second start returns
     * at once until reset is called.
     */
    public volatile boolean running = false;
    /**
     * True while the producer is still enqueuing; lets a worker tell a pause in the queue from a
     * finished producer.
     */
    private volatile boolean producing = false;
    // reports true once the checker is no longer running
    public ActivityCheck activeCheck = new ActivityCheck() {
        @Override
        public boolean isActive() {
            return !running;
        }
    };

    // helper bucket to store entries and their total size
    public static class PageBucket {
        public ConcurrentLinkedQueue<FileEntry> entries = new ConcurrentLinkedQueue<>();
        /**
         * Updated only inside synchronized (bucket), because += on a long is not atomic; the
         * entries queue itself needs no lock.
         */
        public long total = 0;
    }

    // make sure we dont allow scanned item into level higher then this
    public final boolean isAllowed(int level) {

        // With suspicious-rule scanning on, every level passes; otherwise only levels up to 2 do,
        // e.g. level 2 passes and level 3 is rejected.
        if (ScanController.Companion.getScanConfig().isScanSuspiciousRule)
            return true;

        int allow = 2;
        return level <= allow;
    }

    // process single junk item taken from the queue
    public static void processJunk(BaseTaskChecker checker,
                                    Context context,
                                    ExternalStorageItem storage,
                                    JunkScanner junk,
                                    ScanCallbacks callbacks,
                                    ScanType type) {

        long opStart = SystemClock.elapsedRealtime();
        // The shared queue and activeCheck are handed to entry creation; a null result or one with
        // size 0 or less is dropped below.
        FileEntry entry = JunkScanner.createEntry(
                context, junk, storage,
                callbacks, checker.queue, type,
                checker.activeCheck);

        long opEnd = SystemClock.elapsedRealtime();
        if (entry != null && entry.size > 0) {
            entry.depth = 2;
            entry.level = junk.level;
            // Level 1 or 2 makes the entry shallow and cacheable; a higher level can only get here
            // when suspicious-rule scanning lets it through.
            entry.shallow = junk.level <= 2;
            entry.cacheable = entry.shallow;
            entry.mimeType = junk.getMimeType(context);

            // group by key: allowed levels go to the active buckets, whitelisted keys to the flagged ones
            if (checker.isAllowed(junk.level)) {
                // Get then putIfAbsent: if two workers create a bucket for the same key at once,
                // the loser takes the winner's bucket, so no entry ends up in an orphaned bucket.
                PageBucket target = checker.activeBuckets.get(junk.key);
                if (target == null) {
                    target = new PageBucket();
                    PageBucket prev = checker.activeBuckets.putIfAbsent(junk.key, target);
                    if (prev != null) target = prev;
                }
                // The entry is queued before its size is added, so a reader may briefly see an
                // entry whose size is not yet in total.
                target.entries.add(entry);
                synchronized (target) {
                    target.total += entry.size;
                }
            }

            // Checked independently of isAllowed, so a whitelisted, allowed item is counted in
            // both maps.
            if (junk.whitelisted) {
                PageBucket target = checker.flaggedBuckets.get(junk.key);
                if (target == null) {
                    target = new PageBucket();
                    PageBucket prev = checker.flaggedBuckets.putIfAbsent(junk.key, target);
                    if (prev != null) target = prev;
                }
                target.entries.add(entry);
                synchronized (target) {
                    target.total += entry.size;
                }
            }
        }
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first accessed, giving one shared checker.
         */
        public static final BaseTaskChecker instance = new BaseTaskChecker();
    }

    public void reset() {
        // Cleared first so the producer and workers leave their loops at their next check.
        running = false;
        queue.clear();
        activeBuckets.clear();
        flaggedBuckets.clear();

        try {
            if (executor != null && !executor.isShutdown()) {
                // shutdownNow interrupts pool threads, which wakes workers blocked in poll.
                executor.shutdownNow();
                executor = null;
            }
        } catch (Throwable e) {
            // Even if shutdown throws, the reference is dropped so a later start creates a new
            // pool.
            executor = null;
        }
    }

    public void start(List<String> keys,
                      HashMap<String, List<JunkScanner>> extras,
                      ScanCallbacks callbacks, boolean skipWhitelist,
                      ScanType type) {

        // Ignores a call while running is still set, including after an earlier start that was
        // never followed by reset.
        if (running)
            return;

        long startTime = SystemClock.elapsedRealtime();

        running = true;
        producing = true;
        // Drops anything left from an earlier run before new threads see the shared state.
        queue.clear();
        activeBuckets.clear();
        flaggedBuckets.clear();

        // create worker pool
        executor = Executors.newFixedThreadPool(5);

        // Six tasks share five threads: the producer and four workers start at once, and the fifth
        // worker runs only when one of those threads frees up.
        try {
            if (executor != null && !executor.isShutdown()) {
                executor.execute(new KeyScanner(keys, extras, skipWhitelist));
            }
            for (int i = 0; i < 5; i++) {
                if (executor != null && !executor.isShutdown()) {
                    executor.execute(new FetchWorker(callbacks, type));
                }
            }
        } catch (Throwable e) {
            // executor may be shutdown due to reset()
        }

        try {
            if (executor != null) {
                // shutdown lets queued and running tasks finish; awaitTermination blocks the
                // caller for up to 15 s, after which shutdownNow interrupts whatever is still
                // running.
                executor.shutdown();
                if (!executor.awaitTermination(15, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            }
        } catch (Exception e) {
            // Covers an interrupt of the waiting thread as well, forcing the pool down.
            if (executor != null) {
                executor.shutdownNow();
            }
        }


        startTime = SystemClock.elapsedRealtime() - startTime;

    }

    // worker that picks junk items from queue and processes them
    public class FetchWorker implements Runnable {

        public ScanCallbacks callbacks;
        public ScanType scanType;

        public FetchWorker(ScanCallbacks cb, ScanType type) {
            this.callbacks = cb;
            this.scanType = type;
        }

        @Override
        public void run() {

            while (running) {

                JunkScanner junk;

                try {
                    junk = queue.poll(300, TimeUnit.MILLISECONDS);
                    // A worker stops when reset clears running or when no item arrives within 300
                    // ms after the producer has finished.
                    if (!running) {
                        break;
                    }
                    if (junk == null) {
                        // An empty poll while the producer is still working, or with items still
                        // queued, is only a gap, so the worker keeps waiting.
                        if (producing || !queue.isEmpty()) {
                            continue;
                        }
                        break;
                    }
                } catch (InterruptedException e) {
                    // Interruption, e.g. from shutdownNow, ends this worker.
                    break;
                }

                try {
                    Context ctx = ScanController.getContext();
                    ExternalStorageItem storage = StorageVolumes.finder.getPrimary(ScanController.getContext());
                    // Any failure for one item is swallowed so the worker moves on to the next.
                    processJunk(BaseTaskChecker.this, ctx, storage, junk, callbacks, scanType );
                } catch (Throwable e) {
                    // skip items that fail to process
                }
            }
        }
    }

    // loads junk items for each key + extra junk
    // adds items to queue for workers
    public class KeyScanner implements Runnable {

        public List<String> keys;
        public HashMap<String, List<JunkScanner>> extras;

        public KeyScanner(List<String> keys, HashMap<String, List<JunkScanner>> extras, boolean skipWhitelist) {
            this.keys = keys;
            this.extras = extras;
        }

        @Override
        public void run() {
            long t0 = SystemClock.elapsedRealtime();

            // With no keys or no extras nothing is enqueued, and producing is cleared so workers
            // exit after their next empty poll.
            if (keys == null || extras == null) {
                producing = false;
                return;
            }

            for (String key : keys) {

                try {
                    // running is checked again after the possibly slow load below, so a reset
                    // stops the producer without enqueuing that key's items.
                    if (!running) {
                        break;
                    }

                    Set<String> whitelist = WhitelistApps.PACKAGES.getValue();
                    boolean isWhitelisted = whitelist.contains(key);

                    List<JunkScanner> junks = JunkScanner.loadByKey(ScanController.getContext(), key);
                    if (!running) {
                        break;
                    }
                    if (junks == null) {
                        // A null load counts as no items, so the key's extras are still processed.
                        junks = new ArrayList<>();
                    }


                    List<JunkScanner> etras = extras.get(key);
                    // Loaded items whose task path matches an extra are removed before the extras
                    // are appended, e.g. loaded A,B with extras B,C gives A,B,C with B taken from
                    // the extras.
                    removeDuplicates(junks, etras);

                    if (etras != null && etras.size() > 0) {
                        junks.addAll(etras);
                    }


                    for (JunkScanner j : junks) {
                        try {
                            if (!running) {
                                break;
                            }
                            if (j.status == 3) {
                                continue;
                            }
                            // Only items that pass isAllowed under the current scan config reach
                            // the queue; processJunk checks the level again when choosing buckets.
                            if (!isAllowed(j.level)) {
                                continue;
                            }

                            CacheScanEngine ce = CacheScanEngine.getInstance(ScanController.getContext());
                            boolean ok = ce.accept(j, isWhitelisted);
                            if (ok) {
                                // Key and whitelist flag are stamped on the item here because
                                // processJunk uses them to pick the buckets.
                                j.key = key;
                                j.whitelisted = isWhitelisted;
                                // The queue is unbounded, so add never blocks the producer.
                                queue.add(j);
                            }
                        } catch (Throwable e) {
                            // skip this item
                        }
                    }
                } catch (Throwable e) {
                    // skip this key
                }
            }
            // Reached once the key loop ends, including an early stop on running, since each key's
            // failures are caught inside the loop.
            producing = false;
        }

        /**
         * Compares every path with every extra; items or extras with a null task or null path are
         * never removed, and the extras list is not changed. paths must support Iterator.remove.
         */
        public final void removeDuplicates(List<JunkScanner> paths, List<JunkScanner> extras) {
            Iterator<JunkScanner> iter = paths.iterator();
            while (iter.hasNext()) {
                JunkScanner alpha = iter.next();
                if (extras == null || extras.size() == 0) {
                    continue;
                }
                for (JunkScanner beta : extras) {

                    JunkScanner.BaseTaskChecker rule1 = alpha.task;
                    JunkScanner.BaseTaskChecker rule2 = beta.task;
                    if (rule1 != null && rule2 != null) {
                        String path1 = rule1.path;
                        String path2 = rule2.path;
                        // equals returns false when path2 is null, so a null extra path never
                        // matches.
                        if (path1 != null && path1.equals(path2)) {
                            iter.remove();
                            break;
                        }
                    }
                }

            }
        }
    }

}
