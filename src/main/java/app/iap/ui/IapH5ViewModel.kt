/*
 * Runs two network calls for a screen and publishes their results through LiveData. Each call runs
 * on the IO dispatcher inside viewModelScope, and the value is then set back on the main thread.
 * loadOrderList records the requested page and posts the returned list to orderList, while
 * refundOrder posts the returned flag to refundResult. Exceptions are only printed, so observers
 * get no new value when a call fails.
 */
package app.iap.ui

import app.device.info.AppInfoProvider
import app.http.signing.ApiException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.battery.matrices.paidguide.api.VipOrder

class IapH5ViewModel : ViewModel() {

    /**
     * Each loaded page replaces the whole list rather than adding to it, and the list stays empty
     * until a load succeeds.
     */
    val orderList = MutableLiveData<List<VipOrder>>()
    val refundResult = MutableLiveData<Boolean>()
    /**
     * This is set before the request starts, so it holds the last page asked for even if that
     * request fails.
     */
    var page = 1

    fun refundOrder(
        order: VipOrder,
        productId: String,
        accountId: String,
        reason: String,
        quantity: Int,
        remark: String
    ) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    AppInfoProvider.INSTANCE.createOrderRequest(order, productId, accountId, reason, quantity, remark)
                }
                // A null result posts nothing and leaves the previous refund value in place.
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
        viewModelScope.launch {
            try {
                // Orders are fetched 30 per page
                val result = withContext(Dispatchers.IO) {
                    AppInfoProvider.INSTANCE.requestVipOrders(page, 30)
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
