/*
 * In-memory cache of TypedScanResult keyed by an int type, with a write time per type. put stamps
 * the current time. get returns an entry only while its age is within the controller's cache
 * timeout, and evicts it otherwise. Every method locks on the cache array, so the two arrays stay
 * in step.
 */
package app.scan.core;

import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

import app.clean.ScanController;

//独立中间缓存
public final class ScanResultCache {

  public static final ScanResultCache instance = new ScanResultCache();
  /**
   * Both names refer to the same object.
   */
  public static final ScanResultCache INSTANCE = instance;

  public static final SparseArray<TypedScanResult> cache = new SparseArray<>();

  public static final SparseArray<Long> timestamps = new SparseArray<>();

  public final TypedScanResult get(int type) {
    // Read on every call, so a changed timeout applies to entries already stored.
    long timeout = ScanController.instance.getConfig().getCacheTimeout();
    synchronized (cache) {
      Long timestamp = timestamps.get(type);
      long currentTime = System.currentTimeMillis();
      if (timestamp == null) {
        timestamp = 0L;
      }

      // A type never stored gets timestamp 0, so its age is the whole current time and it is
      // treated as expired. E.g. stored at 1000 with timeout 500: a get at 1600 (age 600) evicts
      // and returns null, while a get at 1500 (age 500) still returns it.
      if (currentTime - timestamp > timeout) {
        this.remove(type);
        return null;
      } else {
        return cache.get(type);
      }
    }
  }

  public final void put(
      int type,
      TypedScanResult typedScanResult) {
    Intrinsics.checkNotNullParameter(typedScanResult, "typedScanResult");

    synchronized (cache) {
      timestamps.put(type, System.currentTimeMillis());
      cache.put(type, typedScanResult);
    }
  }

  public final void remove(int type) {
    synchronized (cache) {
      timestamps.remove(type);
      cache.remove(type);
    }
  }

  public final void clear() {
    synchronized (cache) {
      timestamps.clear();
      cache.clear();
    }
  }
}
