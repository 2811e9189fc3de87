package app.config.state

/**
 * The last VIP rights state and its time that the backend answered with a verified signature.
 */
object OrderStateStore {
    var state: Int = 0
    var time: Long = 0L
}
