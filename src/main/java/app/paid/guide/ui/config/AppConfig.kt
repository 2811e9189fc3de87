package app.paid.guide.ui.config

import app.core.AppEnv
import app.crash.util.StringDecoder

/**
 * Settings of the VIP plans screen and its dialogs, read from the app's remote config (AppEnv),
 * each with its default until the config holds a value: the pay button's title, whether the
 * agreement line shows and starts ticked, the agreement line's text size, the header theme.
 */
object AppConfig {

    fun getTitle(): String = AppEnv.getConfig("vip_title", null) ?: StringDecoder.decode("")

    fun isVipEnabled(): Boolean = getInt("vip_enabled", 1) == 1

    fun isAutoRenew(): Boolean = getInt("vip_auto_renew", 1) == 1

    fun getCacheSize(): Int = getInt("vip_cache_size", 12)

    fun getMaxPages(): Int = getInt("vip_max_pages", 12)

    fun getTypeKey(): String = AppEnv.getConfig("vip_type_key", null) ?: StringDecoder.decode("")

    // A value that is missing or not a number gives the default.
    fun getInt(key: String, defaultValue: Int): Int =
        AppEnv.getConfig(key, null)?.trim()?.toIntOrNull() ?: defaultValue
}
