package app.power.callback

/**
 * Result of a battery-history query: onResult with the loaded value, or onError with a code and
 * message (-1 and an empty message while the monitor is not initialised).
 */
interface ResultCallback<in T> {
    fun onResult(result: T)

    fun onError(code: Int, message: String?)
}
