package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds VersionApi on the client named "OKHTTP_AUTHENTICATED" with the endpoint's configured base
 * URL.
 */
object AuthenticatedSessionFactory : Function2<Scope2, BeanParameters, VersionApi?> {
    override fun invoke(scope: Scope2, parameters: BeanParameters): VersionApi = ResolverRegistry.create(
        baseUrl = scope.get<EndpointConfig>().getConfigValue(),
        client = scope.get<ClientConfig>(named("OKHTTP_AUTHENTICATED")),
        converterFactory = scope.get<JsonSerializer>(),
        errorWrapper = scope.get<ApiErrorWrapper>(),
    ).create(
        VersionApi::class.java,
    )
}
