package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Coroutine body that emits the elements of an [EventChannel2] into a [FlowCollector].
 *
 * @param E the element type
 */
internal class ChannelFlowCollectCoroutine<E>(
    private val collector: FlowCollector<E>,

    /**
     * Channel flow whose elements are emitted.
     */
    private val channel: EventChannel2<E>
) {
    /**
     * Suspending collector function.
     * Emits all elements received from the channel opened in [scope].
     */
    suspend fun run(scope: CoroutineScope) {
        // Each run call opens its own receive channel from scope before emitting to collector.
        val receiveChannel = channel.openChannel(scope)
        emitAllHelper<E>(collector, receiveChannel, true)
    }
}
