/*
 * Implements FeatureFlags as a singleton, answering payment-feature questions from AppConfig
 * settings, PayStore timestamps and JVerifyHelper auth state. Several checks test whether a stored
 * timestamp is still inside a window of minutes. launchPay picks its destination screen from a
 * stored boolean. loadPayDateTime fetches the pay date off the main thread and caches its end time
 * in CacheFacade, which getStartTime then reads.
 */
package app.resources2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.bridge.services.FeatureFlags
import app.config.AppConfig
import app.crash.util.StringDecoder
import app.http.signing.ApiException
import app.login.verify.ui.JVerifyHelper
import app.resources2.data.PayDateRepository
import app.sign.CacheFacade
import defPackage.MemoryCleanActivity
import defPackage.VipGoodsActivity
import defPackage.VipOrderWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.prefs.pay.local.PayStore

object PayServiceImpl : FeatureFlags {
    override fun isReady(): Boolean = AppConfig.isPayReady()

    override fun isChargingUsable(): Boolean {
        val lastTime = PayStore.get().getLong(StringDecoder.decode(""))
        // A stored time of zero or less always yields false; otherwise, with a 5-minute window,
        // the elapsed time must be under 5 * 60 * 1000 = 300000 ms.
        return lastTime > 0 && System.currentTimeMillis() - lastTime < AppConfig.cacheWindowMinutes() * 60 * 1000
    }

    override fun isSavePowerUsable(): Boolean {
        val lastTime = PayStore.get().getLong(StringDecoder.decode(""))
        // Same window test as isChargingUsable, but sized by retryMinutes instead of
        // cacheWindowMinutes.
        return lastTime > 0 && System.currentTimeMillis() - lastTime < AppConfig.retryMinutes() * 60 * 1000
    }

    override fun canFetch(lastTime: Long): Boolean = JVerifyHelper.INSTANCE.checkValidity(lastTime)

    override fun getMaxPages(): Int = AppConfig.maxPages()

    override fun getCacheSize(): Int = AppConfig.cacheMinutes()

    override fun showVerify(activity: Activity) {
        JVerifyHelper.INSTANCE.login(activity)
    }

    override fun openHelp(context: Context) {
        context.startActivity(Intent(context, VipOrderWebActivity::class.java))
    }

    override fun launchPay(context: Context, type: Int) {
        // When the stored flag is false, the else branch opens MemoryCleanActivity and then stores
        // true under a preference key.
        if (PayStore.get().getBoolean(StringDecoder.decode(""), false)) {
            val intent = Intent(context, VipGoodsActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), type)
            if (context is Activity) {
                // Only an Activity can receive the result for request code 101; other contexts
                // start the screen without expecting a result.
                context.startActivityForResult(intent, 101)
            } else {
                context.startActivity(intent)
            }
        } else {
            val intent = Intent(context, MemoryCleanActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), type)
            context.startActivity(intent)
            PayStore.get().putBoolean(StringDecoder.decode(""), true)
        }
    }

    override fun getHeight(): Int = AppConfig.height()

    override fun isEnabled(): Boolean {
        val lastTime = PayStore.get().getLong(StringDecoder.decode(""))
        // Window comes from cacheMinutes, the same value getCacheSize returns.
        return lastTime > 0 && System.currentTimeMillis() - lastTime < AppConfig.cacheMinutes() * 60 * 1000
    }

    /**
     * isLegacy always returns false, so the result currently depends only on JVerifyHelper.
     */
    override fun isPending(): Boolean = JVerifyHelper.INSTANCE.isAuthValid() || isLegacy()

    fun isLegacy(): Boolean {
        return false
    }

    // Loads the pay date on the IO dispatcher and reports its end deduct time
    override fun loadPayDateTime(callback: (Long) -> Unit) {
        // MainScope runs on the main dispatcher, so the callback runs on the main thread. A null
        // response caches and reports 0. On any exception, the cache is not updated and the
        // callback is never called.
        MainScope().launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    PayDateRepository.loadPayDate()
                }
                val endTime = response?.endDeductTime ?: 0L
                CacheFacade.INSTANCE.setStartTime(endTime)
                callback(endTime)
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the end time cached by loadPayDateTime once a load has succeeded.
     */
    override fun getStartTime(): Long = CacheFacade.INSTANCE.startTime
    
    override fun getPendingValue(): Long = CacheFacade.INSTANCE.lastTime
    
    override fun getRetryWindow(): Int = AppConfig.retryMinutes()
    
    override fun getPriority(): Int = AppConfig.priorityLevel()
    
    override fun getVerifyKey(): String = JVerifyHelper.INSTANCE.cachedToken
}
