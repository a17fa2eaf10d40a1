/*
 * Turns a flow of possibly null accounts into their names, emitting null for each null account,
 * one value per upstream emission.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.carealot.internal.data.service.entity.AccountEntity

class AccountNameFlow(val upstream: Flow<AccountEntity?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { account ->
            collector.emit(account?.name)
        }
    }
}
