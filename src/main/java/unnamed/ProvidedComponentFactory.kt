/*
 * A two-argument factory that ignores its scope and parameters and builds a new ProvidedComponent
 * on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvidedComponentFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(see2: Scope, needed: ParametersHolder): Any {
        return ProvidedComponent()
    }

    companion object {
        /**
         * Shared instance created with arity 2.
         */
        val FACTORY: ProvidedComponentFactory = ProvidedComponentFactory(2)
    }
}
