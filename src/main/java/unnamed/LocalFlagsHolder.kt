package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

internal class LocalFlagsHolder(
    val localFlags: TimestampListener2,
) : ViewModel() {

    /**
     * Opens its conflated event channel once, when the holder is constructed.
     */
    init {
        Channel<Any>(Channel.CONFLATED).receiveAsFlow()
    }
}
