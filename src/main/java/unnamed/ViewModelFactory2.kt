/*
 * Koin definition that ignores scope and parameters and creates a new FactoryViewModel on each
 * call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ViewModelFactory2 = { _: Scope, _: ParametersHolder ->
    FactoryViewModel()
}
