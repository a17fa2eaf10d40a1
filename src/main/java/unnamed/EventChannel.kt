package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off events from a view model to its screen (navigation, dialogs). Each event sent is
 * delivered once, to a single collector; events sent while no one collects wait in the buffer.
 */
class EventChannel<T> {
    private val channel = Channel<T>(Channel.BUFFERED)

    /**
     * The events as the screen collects them.
     */
    @JvmField
    val flow: EventFlow<T> = EventFlow(channel.receiveAsFlow())

    /**
     * The same events as [flow].
     */
    val events: EventFlow<T>
        get() = flow

    suspend fun send(event: T) {
        channel.send(event)
    }
}
