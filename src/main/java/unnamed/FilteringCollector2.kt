/*
 * Forwards a value to delegate only if predicate.shouldNotify accepts it; a value that is not a
 * Message2 throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector2<T>(
    val delegate: FlowCollector<T>,
    val predicate: ChatRepository,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (predicate.shouldNotify(value as Message2)) {
            delegate.emit(value)
        }
    }
}
