/*
 * Drives a VIP purchase screen. It loads goods groups from VipRepository, keeps the first group's
 * goods and publishes a filtered subset through LiveData. It creates an order for the chosen goods
 * and hands it to one of two payment paths, depending on the pay type. It then checks rights on
 * the main-looper handler, retrying after a delay when the check fails. The cached goodsList is
 * filled only by loadGoodsList, so the lookup methods return false, empty or null until a load
 * succeeds. pollStep is shared by buy, checkRights and scheduleRetry to track the retry schedule.
 */
package app.iap.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppEnv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.resources2.ColorResIds
import trade.battery.matrices.paidguide.PayConfig
import trade.battery.matrices.paidguide.api.VipGoods
import trade.battery.matrices.paidguide.data.DeviceInfo
import app.device.info.Position
import trade.battery.matrices.paidguide.data.VipRepository
import app.http.signing.CacheStore
import app.http.signing.NetworkHelper
import app.sign.AlipayPayer
import trade.battery.matrices.paidguide.pay.AuthListener
import app.sign.EventTracker
import trade.battery.matrices.paidguide.pay.PayListener
import app.sign.RequestParams
import trade.battery.matrices.paidguide.state.PayState
import app.crash.util.StringDecoder
import app.bridge.services.ActivityNavigator
import app.ui.helpers.ToastUtils

class VipViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val goodsListState = MutableLiveData<List<VipGoods>>()
    val buyState = MutableLiveData<Boolean>()
    val userIdState = MutableLiveData<String>()
    val completedState = MutableLiveData<Boolean>()
    val payingState = MutableLiveData<Boolean>()

    /**
     * Set only by applyRightsFrom; once true, buy shows a notice and returns without creating an
     * order.
     */
    var isVip = false
    /**
     * Counts goods reloads triggered by arg1 2000 messages; the handler stops reloading once it
     * reaches five.
     */
    var retryCount = 0
    /**
     * All goods of the first group, including those left out of goodsListState; stays null until a
     * non-empty load succeeds.
     */
    private var goodsList: List<VipGoods>? = null

    /**
     * Position in the retry schedule, where 0 means no retry has been queued yet; buy and a
     * successful check reset it to 0.
     */
    private var pollStep = 0
    init {
        val purchaseState = MutableLiveData<Any?>()
        val pickerState = MutableLiveData<Boolean?>()
        // The provider builds a fresh device-info JSON object on each call; a JSONException is
        // printed and the partly filled object is still returned.
        CacheStore.setParamsProvider {
            val jsonObject = JSONObject()
            try {
                DeviceInfo.fillDeviceInfo(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsonObject
        }
        // 监听
        EventTracker.addListener(object : AuthListener {
            override fun onUserId(userId: String) {
                userIdState.value = userId
            }

            // Posts an immediate check message with arg2 1, so checkRights(true) runs on the main
            // looper.
            override fun onAuthRequired() {
                PayState.setAuthRequired(true)
                val retryMsg = Message.obtain()
                retryMsg.arg1 = 1000
                retryMsg.arg2 = 1
                uiHandler.sendMessage(retryMsg)
                buyState.value = true
            }
        })
    }

    private fun applyRightsFrom(position: Position) {
        val res: MutableMap<String, Any> = HashMap()
        // rights lasting over ten years mark the user as VIP
        val expired = (position.expireTime - System.currentTimeMillis()) > 1000L * 60 * 60 * 24 * 3650
        if (expired){
            isVip = true
        }
        val trueFlag = if (expired) 1 else 0
        res[StringDecoder.decode("")] = trueFlag
    }

    /**
     * Message protocol: arg1 1000 means a rights check, with arg2 1 or 2 choosing flag true or
     * false; arg1 2000 means reload the goods list.
     */
    private val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.arg1 == 1000) {
                if (msg.arg2 == 1) {
                    checkRights(true)
                } else if (msg.arg2 == 2) {
                    checkRights(false)
                }
            } else if (msg.arg1 == 2000) {
                if (retryCount < 5) {
                    retryCount++
                    loadGoodsList()
                }
            }
        }
    }

    // re-checks after 10s, 30s and 60s, then stops
    private fun scheduleRetry(flag: Boolean) {
        val retryMsg = Message.obtain()
        retryMsg.arg1 = 1000
        retryMsg.arg2 = if (flag) 1 else 2
        // Trace of successive failures: step 0 queues a check at 10s, step 1 at 30s and step 2 at
        // 60s. The fourth failure hits else, which only resets to 0 and queues nothing, so the
        // chain ends. A later check starts again at 10s.
        when (pollStep) {
            0 -> {
                uiHandler.sendMessageDelayed(retryMsg, 10000)
                pollStep = 1
            }
            1 -> {
                uiHandler.sendMessageDelayed(retryMsg, 30000)
                pollStep = 2
            }
            2 -> {
                uiHandler.sendMessageDelayed(retryMsg, 60000)
                pollStep = 3
            }
            else -> pollStep = 0
        }
    }

    fun checkRights(flag: Boolean) {
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) { VipRepository.fetchRights() }
                // Status 1 counts as success: rights are applied, the navigator is launched with
                // true and the schedule is reset. Any other result launches the navigator with
                // false and falls through to retry.
                if (data != null && data.status == 1) {
                    applyRightsFrom(data)
                    ActivityNavigator.LOOKUP.get().launch(AppEnv.getContext2(), true)
                    payingState.setValue(true)
                    pollStep = 0
                    return@launch
                } else {
                    ActivityNavigator.LOOKUP.get().launch(AppEnv.getContext2(), false)
                }
                // Shows the toast only on the first failure of a chain, before any retry has been
                // queued.
                if (pollStep == 0) {
                    ToastUtils.show(AppEnv.getContext2(), StringDecoder.decode(""))
                }
                scheduleRetry(flag)
            } catch (rightsEx: Exception) {
                // Exceptions from the fetch feed into the same retry schedule as a failed status.
                scheduleRetry(flag)
            }
        }
    }

    /**
     * Returns true only when a goods entry with this id has a payMode equal to the decoded marker;
     * a null list, or no match, gives false.
     */
    fun isInGoodsList(goodsId: String): Boolean {
        if (goodsList != null) {
            for (item in goodsList!!) {
                if (item.goodsId == goodsId) {
                    val extra = item.extra
                    val mode = extra?.payMode
                    if (mode == StringDecoder.decode("")) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns the bindGoodsId of the first matching entry that has extra, and an empty string
     * rather than null when the list is null or nothing matches.
     */
    private fun findBindGoodsId(goodsId: String?): String? {
        if (goodsList != null) {
            for (item in goodsList!!) {
                if (item.goodsId == goodsId) {
                    val extra = item.extra
                    if (extra != null) {
                        return extra.bindGoodsId
                    }
                }
            }
        }
        return ""
    }

    fun loadGoodsList() {
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) { VipRepository.fetchGoodsGroups() }
                // Only the first group is used; an empty result sets loadingState true instead of
                // publishing a list.
                if (data.isEmpty() || data[0].goods.isEmpty()) {
                    loadingState.value = true
                    return@launch
                }
                goodsList = data[0].goods
                val goods: MutableList<VipGoods> = ArrayList()
                for (item in data[0].goods) {
                    val isSpecial = item.extra?.isHidden
                    // An item is published only when its isHidden equals the decoded marker, while
                    // goodsList keeps every item.
                    if (isSpecial == StringDecoder.decode("")) {
                        goods.add(item)
                    }
                }
                goodsListState.value = goods
            } catch (error: Exception) {
                error.printStackTrace()
                loadingState.value = true
            }
        }
    }

    fun buy(context: Context, payType: Int, goodsId: String) {
        if (isVip) {
            ToastUtils.show(context, context.getString(ColorResIds.notice))
            return
        }
        val fromList = isInGoodsList(goodsId)
        var defaultId: String? = null
        // A bind id is looked up only for goods in list pay mode; otherwise null is sent to
        // createOrder as an empty string.
        if (fromList) {
            defaultId = findBindGoodsId(goodsId)
        }
        val finalDefaultId = defaultId
        viewModelScope.launch {
            try {
                if (!NetworkHelper.isNetworkAvailable(context)) {
                    ToastUtils.show(context, context.getString(ColorResIds.notice))
                    return@launch
                }
                // A new purchase restarts the retry schedule from its first delay.
                pollStep = 0
                val data = withContext(Dispatchers.IO) {
                    VipRepository.createOrder(goodsId, payType.toString(), fromList, finalDefaultId ?: "")
                }
                if (data != null && data.isNotEmpty()) {
                    // Pay type 43 goes through EventTracker.send with the PayConfig credentials;
                    // every other type needs the context to be an Activity.
                    if (payType == 43) {
                        EventTracker.send(
                            context,
                            RequestParams(
                                PayConfig.getAppId(),
                                PayConfig.getAppKey(),
                                PayConfig.getChannel(),
                                data),
                            object : PayListener {
                                override fun onSuccess() {
                                    val msg = AppEnv.getContext2().getString(ColorResIds.buyResultFormat)
                                    val amount = AppEnv.getContext2().getString(ColorResIds.buyResultAmount)
                                    ToastUtils.show(context, String.format(msg, amount))
                                    loadingState.setValue(true)
                                }
                                override fun onFailure() {
                                    loadingState.setValue(true)
                                }
                            }
                        )
                    } else {
                        val activity = context as? Activity
                        if (activity != null) {
                            // The first callback marks auth as required and posts an immediate
                            // check with arg2 2, so checkRights(false) runs. The second callback
                            // publishes the user id.
                            AlipayPayer.INSTANCE.pay(activity, data, {
                                PayState.setAuthRequired(true)
                                val retryMsg = Message.obtain()
                                retryMsg.arg1 = 1000
                                retryMsg.arg2 = 2
                                uiHandler.sendMessage(retryMsg)
                                buyState.value = true
                            }, { userId: String ->
                                userIdState.value = userId
                            }, {})
                        } else {
                            // Without an Activity no payment starts, and only loadingState is set.
                            loadingState.value = true
                        }
                    }
                } else {
                    // A null or empty order result shows the order error and sets loadingState; a
                    // thrown exception below shows the same toast without setting it.
                    ToastUtils.show(context, context.getString(ColorResIds.orderError))
                    loadingState.value = true
                }
            } catch (purchaseEx: Exception) {
                ToastUtils.show(context, AppEnv.getContext2().getString(ColorResIds.orderError))
            }
        }
    }

    /**
     * Prefers the first item whose detainment equals the decoded marker. Otherwise it returns the
     * last item in list pay mode with a non-empty bind id, because target is overwritten on each
     * match: if items A and B both qualify, B is returned. It returns null when goodsList is null
     * or nothing qualifies.
     */
    fun findDefaultGoods(): VipGoods? {
        var target: VipGoods? = null
        var defaultGoods: VipGoods? = null
        if (goodsList != null) {
            defaultGoods = goodsList!!.firstOrNull { it.extra?.detainment == StringDecoder.decode("") }
            if (defaultGoods != null) {
                return defaultGoods
            }
            for (item in goodsList!!) {
                val fromList = isInGoodsList(item.goodsId)
                var bindId: String? = null
                if (fromList) {
                    bindId = findBindGoodsId(item.goodsId)
                }
                val isValid = fromList && !bindId.isNullOrEmpty() && bindId.length > 0
                if (isValid) {
                    target = item
                }
            }
        }
        return target
    }
}
