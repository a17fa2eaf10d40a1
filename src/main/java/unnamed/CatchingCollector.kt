/*
 * Wraps a FlowCollector so that any Throwable from downstream emission is stored in the ValueBox
 * and then rethrown.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private class CatchingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val exceptionHandler: ValueBox<Throwable?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) =
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            exceptionHandler.value = e
            throw e
        }
}
