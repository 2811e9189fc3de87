package trade.battery.matrices.paidguide.data

import app.device.info.AppInfoProvider
import app.device.info.Position
import trade.battery.matrices.paidguide.api.VipGoodsGroup

/**
 * The paywall's VIP backend calls: rights, plan groups and a new order.
 */
object VipRepository {
    fun fetchRights(): Position? = AppInfoProvider.INSTANCE.requestOrderStatus()

    fun fetchGoodsGroups(): List<VipGoodsGroup> = AppInfoProvider.INSTANCE.fetchVipGoodsGroups()

    // The order string for the pay SDK; bindId names the plan a bound plan pays with.
    fun createOrder(goodsId: String, payType: String, bind: Boolean, bindId: String): String? =
        AppInfoProvider.INSTANCE.requestPayment(goodsId, payType, bind, bindId)
}
