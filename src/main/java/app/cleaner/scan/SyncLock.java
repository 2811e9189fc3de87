/*
 * A single shared monitor object, LOCK, created once when the class loads.
 */
package app.cleaner.scan;

/**
 * 同步锁
 */
public final class SyncLock {
    public static final SyncLock INSTANCE;
    public static final Object LOCK;

    static {
        INSTANCE = new SyncLock();
        LOCK = new Object();
  }
}
