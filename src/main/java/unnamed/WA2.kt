package unnamed

import kotlin.jvm.internal.Reflection

/**
 * Resolves the ApplicationInfoProvider from the scope without a qualifier to build the interceptor.
 */
object ServiceFactory4 : Function2<Scope2, BeanParameters, UserAgentInterceptor> {
    override fun invoke(
        scope: Scope2,
        parameters: BeanParameters,
    ): UserAgentInterceptor = UserAgentInterceptor(scope.get(Reflection.getOrCreateKotlinClass(ApplicationInfoProvider::class.java), null, null) as ApplicationInfoProvider)
}
