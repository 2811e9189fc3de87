/*
 * Copies the package name and cache size out of a PackageStats object into a CacheStats. It adds
 * the external cache size when that field can be found by reflection.
 */
package app.util2;

import android.content.pm.PackageStats;

import java.lang.reflect.Field;

public class PackageStatsReader {
    public static Field externalCacheSizeField;

    public static class CacheStats {
        public long cacheSize;
        public String packageName = null;
    }

    public static CacheStats read(PackageStats stats) {
        CacheStats result = null;
        // Null stats return null.
        if (stats != null) {
            result = new CacheStats();
            result.packageName = stats.packageName;
            result.cacheSize = stats.cacheSize;
            if (externalCacheSizeField != null) {
                try {
                    // If reading the field fails, cacheSize keeps the internal value only.
                    result.cacheSize += externalCacheSizeField.getLong(stats);
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    static {
        try {
            // Looked up once at class load; when the field is absent, externalCacheSizeField stays
            // null.
            externalCacheSizeField = PackageStats.class.getField("externalCacheSize");
            externalCacheSizeField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }
}
