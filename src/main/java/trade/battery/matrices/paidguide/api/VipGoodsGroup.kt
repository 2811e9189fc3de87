package trade.battery.matrices.paidguide.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import entry.marker.ApplicationEntryMarker

/**
 * VIP商品列表
 */
@ApplicationEntryMarker
@Parcelize
data class VipGoodsGroup(
        val equityId: String,//权益Id
        val equityName: String,//权益名字
        val goods: List<VipGoods>
) : Parcelable
