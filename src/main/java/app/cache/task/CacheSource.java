/*
 * Labels which kind of source a cleaning report comes from; CacheBuildTask reports CACHE.
 */
package app.cache.task;

public enum CacheSource {
    CACHE,
    FILE
}
