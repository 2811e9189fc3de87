/*
 * Carries display and pricing extras for one paid goods item as a Parcelable, so it can travel in
 * Intents or Bundles. Only position and minorTitle are non-null, and prices are kept as strings.
 */
package trade.battery.matrices.paidguide.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import androidx.annotation.Keep

@Parcelize
@Keep
data class GoodsExtra(
    val position: String,//位置
    val tag: String?,//标签
    val bottom: String?,//底部标志文字
    val unitPrice: String?,//改价前单价
    val newUnitPrice: String?,//改价后单价
    val underLine: String?,//删除线价格
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,//单位后缀
    val isHidden: String?,//是否隐藏
    val payMode: String?,//支付方式
    val bindGoodsId: String?,//关联商品id
    val everyPrice: String?,//每期商品价格
    val oriPriceDesc: String?,//原价提示文案
    val minorTitle: String,//副标题
    val detainment: String?,
) : Parcelable
