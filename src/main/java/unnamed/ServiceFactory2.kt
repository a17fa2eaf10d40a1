/*
 * Koin factory lambda that resolves a CallStatusUseCase from the scope, wraps it in a new
 * CallStatusHolder and ignores the parameters; INSTANCE is shared.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory2(arity: Int) : Lambda<Any?>(arity), (Scope, ParametersHolder) -> Any? {
    override fun invoke(sf: Scope, oi: ParametersHolder): Any? = CallStatusHolder(
        sf.resolve(
            CallStatusUseCase::class, null, null
        ) as CallStatusUseCase
    )

    companion object {
        @JvmField
        val INSTANCE = ServiceFactory2(2)
    }
}
