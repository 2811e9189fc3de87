package app.sdk.core.feature.config;

import app.crash.util.StringDecoder;

import u924u936u92eu947.u936u930u924.u936u930u947u94du924.Analytics;

public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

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
        return Analytics.instance.getInt(maxPagesKey, 10);
    }

    public final boolean isCacheEnabled() {
        return Analytics.instance.getInt(cacheEnabledKey, 1) == 1;
    }

    public final boolean isSecure() {
        return Analytics.instance.getInt(secureKey, 1) == 1;
    }

    public final String getHost() {
        String value = Analytics.instance.getString(hostKey, StringDecoder.decode(""));
        return value == null ? StringDecoder.decode("") : value;
    }

    public final int getTimeout() {
        return Analytics.instance.getInt(timeoutKey, 30);
    }

    public final int getPageSize() {
        return Analytics.instance.getInt(pageSizeKey, 10);
    }

    public final boolean isLogging() {
        return Analytics.instance.getInt(loggingKey, 1) == 1;
    }

    public final boolean isFlag() {
        return Analytics.instance.getInt(flagKey, 1) == 1;
    }

    public final int getCacheSize() {
        return Analytics.instance.getInt(cacheSizeKey, 5);
    }

    public final int getMaxAge() {
        return Analytics.instance.getInt(maxAgeKey, 120);
    }

    public final int getRetryCount() {
        return Analytics.instance.getInt(retryKey, 5);
    }

    public final String getName() {
        String value = Analytics.instance.getString(nameKey, StringDecoder.decode(""));
        return value == null ? StringDecoder.decode("") : value;
    }

    public final int getBatchSize() {
        return Analytics.instance.getInt(batchKey, 10);
    }

    public final String getToken() {
        String value = Analytics.instance.getString(tokenKey, StringDecoder.decode(""));
        return value == null ? StringDecoder.decode("") : value;
    }
}
