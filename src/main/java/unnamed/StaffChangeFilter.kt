/*
 * Flow that passes on only the upstream items that are AssignmentChange, dropping all other items
 * and nulls. Each collect call collects the upstream again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaffChangeFilter(upstream: Flow<Timestamped?>) : Flow<Timestamped?> {
    val upstream: Flow<Timestamped?> = upstream

    override suspend fun collect(collector: FlowCollector<Timestamped?>) {
        this.upstream.collect(object : FlowCollector<Timestamped?> {

            override suspend fun emit(e: Timestamped?) {
                if (e is AssignmentChange) {
                    collector.emit(e)
                }
            }
        })
    }
}
