/*
 * Creates the authenticated API client for the dependency container. It resolves an
 * EnvironmentConfig for the base URL, the OkHttpClient registered under the OKHTTP_AUTHENTICATED
 * qualifier, and the shared Json and ConfigProvider. It hands all four to ResolverRegistry.build
 * and asks the result for an AuthenticatedApi implementation.
 */
package unnamed

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named

/**
 * Builds the authenticated API from the injected base URL, HTTP client, serializer and config.
 */
object AuthenticatedClientDefinition : Function2<DependencyScope, DefinitionParameters, AuthenticatedApi> {
    override fun invoke(scope: DependencyScope, params: DefinitionParameters): AuthenticatedApi {
        val api = scope.resolve(
            ServiceDelegate.resolveClass(scope, "\$this\$single", params, "it", EnvironmentConfig::class.java),
            null,
            null
        ) as EnvironmentConfig
        val baseUrl = api.getConfigValue()
        // Only the client lookup is qualified; the other three lookups pass no qualifier.
        val qualifier = named("OKHTTP_AUTHENTICATED")
        val clientFactory = scope.resolve(
            ClassReference.forClass(OkHttpClient::class.java), qualifier, null
        ) as OkHttpClient
        val serializer = scope.resolve(
            ClassReference.forClass(Json::class.java), null, null
        ) as Json
        val config = scope.resolve(
            ClassReference.forClass(ConfigProvider::class.java), null, null
        ) as ConfigProvider

        return ResolverRegistry.build(baseUrl, clientFactory, serializer, config)
            .create(AuthenticatedApi::class.java) as AuthenticatedApi
    }
}
