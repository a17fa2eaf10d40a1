/*
 * Flow body that emits the held error once as Result.failure, so it arrives as a value.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
class RegionalClinicsErrorEmitter(val error: Throwable) : suspend (FlowCollector<Result<Nothing>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Nothing>>) {
        collector.emit(Result.failure(error))
    }
}
