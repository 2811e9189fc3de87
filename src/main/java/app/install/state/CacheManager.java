package app.install.state;

import app.cache.store2.CacheManager.AppInfo;

/**
 * The install-state store.
 */
public final class CacheManager {
    /** The app runs as first installed: it has not been updated since. */
    public static boolean isFirstRun() {
        AppInfo info = app.cache.store2.CacheManager.getFallbackCallback();
        return info.getFirstInstallTime() == info.getLastUpdateTime();
    }
}
