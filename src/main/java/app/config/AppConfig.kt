package app.config

import app.core.AppEnv

/**
 * Pay and paywall settings read from the app's remote config (AppEnv), each with its default
 * until the config holds a value: whether the pay part is ready, the minutes of its time windows,
 * page and size limits.
 */
object AppConfig {
    @JvmStatic
    fun isDebug(): Boolean = AppEnv.isDebugBuild()

    fun isPayReady(): Boolean = getInt("pay_ready", 1) == 1

    fun isCacheEnabled(): Boolean = getInt("pay_cache_enabled", 1) == 1

    fun cacheWindowMinutes(): Int = getInt("pay_cache_window_minutes", 120)

    fun retryMinutes(): Int = getInt("pay_retry_minutes", 5)

    fun cacheMinutes(): Int = getInt("pay_cache_minutes", 5)

    fun maxPages(): Int = getInt("pay_max_pages", 10)

    fun height(): Int = getInt("pay_height", 0)

    fun priorityLevel(): Int = getInt("pay_priority_level", 0)

    // A value that is missing or not a number gives the default.
    private fun getInt(key: String, defaultValue: Int): Int =
        AppEnv.getConfig(key, null)?.trim()?.toIntOrNull() ?: defaultValue
}
