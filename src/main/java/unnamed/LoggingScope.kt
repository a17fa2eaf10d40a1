/*
 * Groups a Koin logger and scope with parameters that may be absent.
 */
package unnamed

import org.koin.core.logger.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoggingScope(
    val logger: Logger,
    val scope: Scope,
    val settings: ParametersHolder?
)
