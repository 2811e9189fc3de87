package app.iap.ui

import app.device.info.OrderApi
import app.http.signing.ApiException
import app.resources2.base.BaseViewModel
import app.resources2.base.EventRecord
import app.resources2.base.ExpSchema
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.battery.matrices.paidguide.api.VipOrder

class IapH5ViewModel : BaseViewModel() {

    val orderList = ExpSchema<List<VipOrder>>()
    val refundResult = ExpSchema<Boolean>()
    var page = 1

    fun refundOrder(
        order: VipOrder,
        productId: String,
        accountId: String,
        reason: String,
        quantity: Int,
        remark: String
    ) {
        EventRecord.scope(this).launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    OrderApi.refund(order, productId, accountId, reason, quantity, remark)
                }
                result?.let {
                    refundResult.value = it.result
                }
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadOrderList(page: Int) {
        this.page = page
        EventRecord.scope(this).launch {
            try {
                // Orders are fetched 30 per page
                val result = withContext(Dispatchers.IO) {
                    OrderApi.queryOrders(page, 30)
                }
                result?.let {
                    orderList.value = it.list
                }
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
