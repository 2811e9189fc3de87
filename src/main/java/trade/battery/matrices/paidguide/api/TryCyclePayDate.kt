package trade.battery.matrices.paidguide.api

/**
 * The trial cycle's pay date from the VIP backend; endDeductTime is when the cycle's deduction ends.
 */
data class TryCyclePayDate(
        val id: Long,
        val endDeductTime: Long,
        val balance: Long,
        val userQuotaType: Int,
        val validTime: Long,
        val costType: String
)
