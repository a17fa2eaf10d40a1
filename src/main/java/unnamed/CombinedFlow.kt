package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import androidx.work.impl.constraints.ConstraintsState

/**
 * Combines several [Flow]s of [ConstraintsState] into a single flow.
 *
 * Whenever any upstream flow emits, the latest values of all upstreams are
 * inspected and the first one that is not [ConstraintsState.ConstraintsMet] is
 * emitted; if every value equals [ConstraintsState.ConstraintsMet], that value
 * is emitted instead.
 */
internal class CombinedFlow(
    private val flows: Array<Flow<ConstraintsState>>,
) : Flow<ConstraintsState> {

    override suspend fun collect(collector: FlowCollector<ConstraintsState>) {
        // combine emits nothing until every upstream has emitted once. When several values are not
        // ConstraintsMet, the one from the earliest flow in the array wins.
        combine(*flows) { constraints ->
            // First value other than ConstraintsMet, or ConstraintsMet if all match it.
            constraints.firstOrNull { it != ConstraintsState.ConstraintsMet } ?: ConstraintsState.ConstraintsMet
        }.collect(collector)
    }
}
