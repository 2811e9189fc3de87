package trade.battery.matrices.paidguide.api

import entry.marker.ApplicationEntryMarker

/**
 * 订单
 */
@ApplicationEntryMarker
data class VipOrder(
        val userId: String,
        val orderId: String,//订单号
        val orderStatus: Int,//订单状态
        val payTime: Long,//支付时间
        val startTime: Long,//服务开始时间
        val endTime: Long,//服务结束时间
        val goodsName: String,//订单名字
        val channelId: String,//支付通道Id
        val price: String//价格，字符串
)
