package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

internal class LocalFlagsHolder(
    val localFlags: TimestampListener2,
) : CloseableViewModel() {

    /**
     * Opens its conflated event channel once, when the holder is constructed.
     */
    init {
        Channel<Any>(Channel.CONFLATED).receiveAsFlow()
    }
}
