package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters are ignored. Each call builds a new CarealotAuthenticator with the TokenProvider
 * resolved from the scope.
 */
internal val ClientProvider : Function2<Scope, ParametersHolder, CarealotAuthenticator> =
    { scope, _ ->
        CarealotAuthenticator(scope.get<TokenProvider>())
    }
