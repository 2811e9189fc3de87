package trade.battery.matrices.paidguide.pay

/**
 * Listens to the pay part: a user id it reports, and when the VIP rights must be loaded again.
 */
interface AuthListener {
    fun onUserId(userId: String)

    fun onAuthRequired()
}
