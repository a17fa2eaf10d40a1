package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters are ignored. Each call builds a new ApiAuthenticator with the TokenProvider
 * resolved from the scope.
 */
internal val ClientProvider : Function2<Scope, ParametersHolder, ApiAuthenticator> =
    { scope, _ ->
        ApiAuthenticator(scope.get<TokenProvider>())
    }
