/*
 * Records a timestamp per key in a shared static map and reports the milliseconds since a key was
 * touched. Touches, and lookups that find no usable entry, check whether a cleanup is due. At most
 * one cleanup is queued every two hours, and it removes stale entries or entries stamped in the
 * future. The synchronized methods and the background pass share the class lock.
 */
package app.base.util;

import app.screen.ExecutorHolder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimedCache {

    /**
     * HashMap is not thread-safe, so callers of getCache must hold the TimedCache class lock while
     * they use the map.
     */
    public static final HashMap<String, Long> CACHE = new HashMap<>(20);
    public static long lastCleanup = System.currentTimeMillis();

    public static HashMap getCache() {
        return CACHE;
    }

    public static synchronized void touch(String key) {
        CACHE.put(key, System.currentTimeMillis());
        cleanupIfDue();
    }

    /**
     * A key touched at 1000 and queried at 1500 returns 500. An unknown key, or a key stamped
     * later than now, returns -1. Successful lookups skip the cleanup check.
     */
    public static synchronized long elapsedSince(String key) {
        if (CACHE.containsKey(key)) {
            long cachedMillis = CACHE.get(key);
            long now = System.currentTimeMillis();
            if (now >= cachedMillis) {
                return now - cachedMillis;
            }
        }
        cleanupIfDue();
        return -1;
    }

    public static synchronized void cleanupIfDue() {
        // For example, with lastCleanup at 0, a call at 7,200,001 ms is due, while a call at
        // exactly 7,200,000 ms is not.
        if (System.currentTimeMillis() - lastCleanup > TimeUnit.HOURS.toMillis(2L)) {
            ExecutorHolder.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    synchronized (TimedCache.class) {
                        Iterator<Map.Entry<String, Long>> it = TimedCache.getCache().entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, Long> entry = it.next();
                            long ts = entry.getValue();
                            // drop entries stamped in the future or older than six hours
                            boolean expired = ts > now ||
                                (now - ts) > TimeUnit.HOURS.toMillis(6L);

                            if (expired) it.remove();
                        }
                    }
                }
            });
            // Stamped when the task is queued, not when it runs, so no second task is queued for
            // the next two hours even if this one is still pending.
            lastCleanup = System.currentTimeMillis();
        }
    }
}
