package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The read side of an [EventChannel]: a flow of one-off events.
 */
class EventFlow<out T>(private val events: Flow<T>) : Flow<T> by events
