/*
 * Holds a shared lock object and an atomic flag that starts false, both created once when the
 * class loads.
 */
package app.cache8;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheHolder {
    public static final InstanceLock INSTANCE = new InstanceLock();
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static final class InstanceLock {
    }
}
