package app.resources2.data

import app.device.info.AppInfoProvider
import trade.battery.matrices.paidguide.api.TryCyclePayDate

/**
 * The trial cycle's pay date from the VIP backend (null without a network); backend errors throw ApiException.
 */
object PayDateRepository {
    fun loadPayDate(): TryCyclePayDate? = AppInfoProvider.INSTANCE.requestTryCyclePayDate()
}
