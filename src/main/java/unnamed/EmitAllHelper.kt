/*
 * Forwards every element received from a channel to this collector, first rethrowing the stored
 * failure of a ThrowingCollector, and optionally cancels the channel once iteration ends or fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector

suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, closeChannel: Boolean) {
    if (this is ThrowingCollector) throw this.e
    var cause: Throwable? = null
    try {
        for (element in channel) emit(element)
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (closeChannel) {
            // cause stays null after normal completion, so only a failure passes a cause to the
            // channel.
            channel.cancelConsumed(cause)
        }
    }
}
