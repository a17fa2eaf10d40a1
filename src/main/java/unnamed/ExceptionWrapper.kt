package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that holds a failure: emitting into it rethrows [exception].
 */
internal class ExceptionWrapper(val exception: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw exception
    }
}
