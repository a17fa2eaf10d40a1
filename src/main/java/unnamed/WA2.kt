package unnamed

import kotlin.jvm.internal.Reflection

/**
 * Resolves AppInfo2 from the scope without a qualifier to build the interceptor.
 */
object ServiceFactory4 : Function2<Scope2, BeanParameters, UserAgentInterceptor> {
    override fun invoke(
        scope: Scope2,
        parameters: BeanParameters,
    ): UserAgentInterceptor = UserAgentInterceptor(scope.get(Reflection.getOrCreateKotlinClass(AppInfo2::class.java), null, null) as AppInfo2)
}
