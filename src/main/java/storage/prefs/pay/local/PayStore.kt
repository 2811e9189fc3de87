package storage.prefs.pay.local

import app.core.AppEnv
import app.prefs2.LocalPrefs

/**
 * The pay part's preferences: whether the paywall has been entered once, and the times its
 * windows count from. Values live in a preferences file of the pay part's own.
 */
class PayStore private constructor(private val name: String) {

    fun getLong(key: String): Long = LocalPrefs.getLong(AppEnv.getContext2(), name, key, 0L)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        LocalPrefs.getBoolean(AppEnv.getContext2(), name, key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        LocalPrefs.putBoolean(AppEnv.getContext2(), name, key, value)
    }

    companion object {
        private val INSTANCE = PayStore("pay_store")

        @JvmStatic
        fun get(): PayStore = INSTANCE
    }
}
