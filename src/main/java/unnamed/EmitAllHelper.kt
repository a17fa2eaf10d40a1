package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A ThrowingCollector fails at once, before the channel is read or closed.
 */
suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, closeChannel: Boolean) {
    if (this is ThrowingCollector) throw this.error
    var cause: Throwable? = null
    try {
        for (element in channel) emit(element)
    } catch (e: Throwable) {
        // Keeping the failure closes the channel with that cause, not normally.
        cause = e
        throw e
    } finally {
        if (closeChannel) {
            channel.closeWithCause(cause)
        }
    }
}
