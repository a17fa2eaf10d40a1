/*
 * A Koin factory that ignores scope and parameters and builds the DEFAULT service.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceFactory6 : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        buildService(ServiceSource.DEFAULT)
}
