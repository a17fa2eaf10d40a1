/*
 * Koin definition that builds a new AuthInterceptor from the resolving scope on each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthInterceptorDefinition : (Scope, ParametersHolder) -> AuthInterceptor {

    override fun invoke(scope: Scope, params: ParametersHolder): AuthInterceptor {
        // The definition's parameters are ignored; only the scope is passed on.
        return AuthInterceptor(scope)
    }
}
