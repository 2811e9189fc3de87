package trade.battery.matrices.paidguide.pay

/**
 * The outcome of one purchase through the app-to-app pay SDK.
 */
interface PayListener {
    fun onSuccess()

    fun onFailure()
}
