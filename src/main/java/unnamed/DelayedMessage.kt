package unnamed

/**
 * A bot message that can wait before it is shown: its delay in milliseconds, and whether the
 * delay still applies (disableDelay turns it off).
 */
interface DelayedMessage {
    var delay: Long
    val delayEnabled: Boolean

    fun disableDelay()
}
