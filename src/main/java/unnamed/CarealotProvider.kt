/*
 * Koin definition that ignores its scope and parameters and returns CarealotImpl.instance.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CarealotProvider: Function2<Scope, ParametersHolder, CarealotImpl> = { _, _ ->
    CarealotImpl.instance
}
