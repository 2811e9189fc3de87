package app.config

import app.core.AppEnv
import app.crash.util.StringDecoder

/**
 * Pay and paywall settings read from the app's remote config (AppEnv), each with its default
 * until the config holds a value: whether the pay part is ready, the minutes of its time windows,
 * page and size limits.
 */
object AppConfig {
    @JvmStatic
    fun isDebug(): Boolean = AppEnv.isDebugBuild()

    fun isPayReady(): Boolean = getInt(StringDecoder.decode(""), 1) == 1

    fun isCacheEnabled(): Boolean = getInt(StringDecoder.decode(""), 1) == 1

    fun cacheWindowMinutes(): Int = getInt(StringDecoder.decode(""), 120)

    fun retryMinutes(): Int = getInt(StringDecoder.decode(""), 5)

    fun cacheMinutes(): Int = getInt(StringDecoder.decode(""), 5)

    fun maxPages(): Int = getInt(StringDecoder.decode(""), 10)

    fun height(): Int = getInt(StringDecoder.decode(""), 0)

    fun priorityLevel(): Int = getInt(StringDecoder.decode(""), 0)

    // A value that is missing or not a number gives the default.
    private fun getInt(key: String, defaultValue: Int): Int =
        AppEnv.getConfig(key, null)?.trim()?.toIntOrNull() ?: defaultValue
}
