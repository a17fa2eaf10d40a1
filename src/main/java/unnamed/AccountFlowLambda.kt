/*
 * Feeds every value of the given account flow through an AccountCollector, whose Result2 output
 * goes to this collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.carealot.internal.data.service.entity.AccountEntity

internal suspend fun FlowCollector<Result2<AccountEntity>>.transformAccount(flow: Flow<AccountEntity?>, flagHolder: BooleanHolder2, repository: AccountRepository) {
    flow.collect(AccountCollector(flagHolder, repository, this))
}
