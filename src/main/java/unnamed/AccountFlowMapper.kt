/*
 * Maps each collected value into upstream: the value is cast to Result2, a Success payload is cast
 * to AccountEntity and turned into an account model, and a Failure is forwarded as is.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.carealot.internal.data.service.entity.AccountEntity

class AccountFlowMapper<T>(
    val upstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var ga = value as Result2<*>
        ga = when (ga) {
            is Result2.Success -> {
                val aw = CommonUtils.toAccountModel(ga.value as AccountEntity)
                Result2.Success(aw)
            }
            is Result2.Failure -> ga
        }
        upstream.emit(ga)
    }
}
