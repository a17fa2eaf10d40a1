/*
 * Forwards a flow value downstream only when the repository's shouldNotify accepts it; a value
 * that is not a Message2 makes the cast throw.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(val downstream: FlowCollector<T>, val predicate: ChatRepository) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val message = value as Message2
        if (predicate.shouldNotify(message)) {
            downstream.emit(value)
        }
    }
}
