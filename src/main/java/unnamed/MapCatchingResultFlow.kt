/*
 * Maps each successful Result from the upstream flow through block and emits it, so an exception
 * thrown by block is emitted as a failure instead of ending collection, while upstream failures
 * are passed on with their original error.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapCatchingResultFlow<T : Any, R>(
    private val flow: Flow<Result<T>>,
    private val defaultValueProvider: Flow<R>,
    private val block: (T) -> R,
) : Flow<Result<R>> {
    override suspend fun collect(collector: FlowCollector<Result<R>>) {
        flow.collect { item ->
            when (val result = item.toOutcome()) {
                is Outcome.Success -> {
                    collector.emit(
                        runCatching { block(result.value) },
                    )
                }

                is Outcome.Failure -> {
                    collector.emit(Result.failure(result.error))
                }
            }
        }
    }
}
