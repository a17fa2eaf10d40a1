/*
 * Drops values while the predicate holds. The first value that fails it sets dropState, and from
 * then on every value passes through unchecked.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DropWhileCollector<T>(
    private val dropState: BooleanHolder2,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (dropState.value) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            dropState.value = true
            downstream.emit(value)
        }
    }
}
