/*
 * A flow that passes on upstream values but skips each value whose key is equivalent to the key
 * last emitted, using the shared default selector and comparison.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    val upstream: Flow<T>,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    val keySelector: (T) -> Any? = DistinctDefaults.keySelector as (T) -> Any?
    val areEquivalent: (old: Any?, new: Any?) -> Boolean = DistinctDefaults.areEquivalent

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collection starts from the sentinel, so the first value always passes, even one
        // whose key is null.
        var previousKey: Any? = FlowSymbols.NULL
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey === FlowSymbols.NULL || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
