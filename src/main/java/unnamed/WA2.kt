package unnamed

import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the ApplicationInfoProvider from the scope without a qualifier to build the interceptor.
 */
object ServiceFactory4 : Function2<Scope, ParametersHolder, UserAgentInterceptor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserAgentInterceptor = UserAgentInterceptor(scope.get(Reflection.getOrCreateKotlinClass(ApplicationInfoProvider::class.java), null, null) as ApplicationInfoProvider)
}
