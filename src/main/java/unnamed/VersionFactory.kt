/*
 * A Koin definition function that ignores its scope and parameters and always returns one fixed
 * version string.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VersionFactory : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, parameters: ParametersHolder): String {
        return "2.5.0-SNAPSHOT"
    }
}
