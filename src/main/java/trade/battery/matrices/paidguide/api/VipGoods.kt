package trade.battery.matrices.paidguide.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * VIP商品
 */
@Parcelize
data class VipGoods(
        val goodsId: String,
        val goodsName: String,
        val price: String,
        val oriPrice: String,
        val quotaCycle: String,
        val validTime: String,
        val days: Int,
        val isTrial: Int,
        val serviceIcon: List<String>,
        val serviceName: List<String>,
        val extra: GoodsExtra,
        val dateType: String,
        val imsi: String?,
        val imei: String?
) : Parcelable
