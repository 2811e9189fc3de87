/*
 * Typed read-only view over values held by AppSettingsLauncher.INSTANCE, addressed by the key
 * constants declared here. Each getter is a single lookup with a hard-coded fallback. Boolean
 * settings are stored as ints and read true only when the stored int is exactly 1; their fallback
 * is 1, so an unset flag reads true. String getters replace a null result with a decoded fallback.
 * The shared instance holds no state of its own, and all values live in the settings store.
 */
package app.sdk.core.feature.config;

import app.crash.util.StringDecoder;

import app.cache9.AppSettingsLauncher;

public final class AppConfig {
    /**
     * Stateless singleton; every getter result depends only on what the settings store holds.
     */
    public static final AppConfig instance = new AppConfig();

    /**
     * Key names are computed once at class load; changing one makes its getter read a different
     * stored entry, and values saved under the old key are no longer seen.
     */
    public static final String maxPagesKey = StringDecoder.decode("");
    public static final String hostKey = StringDecoder.decode("");
    public static final String cacheEnabledKey = StringDecoder.decode("");
    public static final String tokenKey = StringDecoder.decode("");
    public static final String nameKey = StringDecoder.decode("");
    public static final String cacheSizeKey = StringDecoder.decode("");
    public static final String maxAgeKey = StringDecoder.decode("");
    public static final String pageSizeKey = StringDecoder.decode("");
    public static final String secureKey = StringDecoder.decode("");
    public static final String retryKey = StringDecoder.decode("");
    public static final String batchKey = StringDecoder.decode("");
    public static final String loggingKey = StringDecoder.decode("");
    public static final String timeoutKey = StringDecoder.decode("");
    public static final String flagKey = StringDecoder.decode("");

    static {
        // Decoded values are not kept
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public final int getMaxPages() {
        return AppSettingsLauncher.INSTANCE.getInt(maxPagesKey, 10);
    }

    public final boolean isCacheEnabled() {
        // 1 means enabled; any other stored int, such as 0 or 2, reads false, and a missing key
        // falls back to 1 and reads true.
        return AppSettingsLauncher.INSTANCE.getInt(cacheEnabledKey, 1) == 1;
    }

    public final boolean isSecure() {
        return AppSettingsLauncher.INSTANCE.getInt(secureKey, 1) == 1;
    }

    public final String getHost() {
        // The fallback is passed to getString and applied again if getString still returns null,
        // so getHost does not pass on a null from the store.
        String value = AppSettingsLauncher.INSTANCE.getString(hostKey, StringDecoder.decode(""));
        return value == null ? StringDecoder.decode("") : value;
    }

    public final int getTimeout() {
        return AppSettingsLauncher.INSTANCE.getInt(timeoutKey, 30);
    }

    public final int getPageSize() {
        return AppSettingsLauncher.INSTANCE.getInt(pageSizeKey, 10);
    }

    public final boolean isLogging() {
        return AppSettingsLauncher.INSTANCE.getInt(loggingKey, 1) == 1;
    }

    public final boolean isFlag() {
        return AppSettingsLauncher.INSTANCE.getInt(flagKey, 1) == 1;
    }

    public final int getCacheSize() {
        return AppSettingsLauncher.INSTANCE.getInt(cacheSizeKey, 5);
    }

    public final int getMaxAge() {
        // Falls back to 120 when the key is missing; the unit is not fixed here.
        return AppSettingsLauncher.INSTANCE.getInt(maxAgeKey, 120);
    }

    public final int getRetryCount() {
        return AppSettingsLauncher.INSTANCE.getInt(retryKey, 5);
    }

    public final String getName() {
        String value = AppSettingsLauncher.INSTANCE.getString(nameKey, StringDecoder.decode(""));
        return value == null ? StringDecoder.decode("") : value;
    }

    public final int getBatchSize() {
        return AppSettingsLauncher.INSTANCE.getInt(batchKey, 10);
    }

    public final String getToken() {
        // Same null handling as getHost: a null from the store becomes the decoded fallback.
        String value = AppSettingsLauncher.INSTANCE.getString(tokenKey, StringDecoder.decode(""));
        return value == null ? StringDecoder.decode("") : value;
    }
}
