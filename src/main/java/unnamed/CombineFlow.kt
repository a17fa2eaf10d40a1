/*
 * Adapts combine to a four-argument transform, re-running it whenever any source flow emits once
 * all of them have emitted at least once.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines four [Flow]s using [combine] with explicitly specified [transform].
 * */
class CombineFlow(
    private val flows: Array<out Flow<Any?>>,
    private val transform: suspend (Any?, Any?, Any?, Any?) -> Any?,
) : Flow<Any?> {

    /**
     * Needs at least four flows; only the first four values reach transform.
     */
    override suspend fun collect(collector: FlowCollector<Any?>): Unit =
        combine(*flows) { values -> transform(values[0], values[1], values[2], values[3]) }.collect(collector)
}
