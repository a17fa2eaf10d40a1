/*
 * Builds the injected OkHttpClient from a builder, adding the user-agent interceptor, a feature
 * provider and the logging interceptor in that order. The named network debug options then adjust
 * the builder before the client is created.
 */
package unnamed

import okhttp3.OkHttpClient

object HttpClientDefinition : Function2<DefinitionScope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: DefinitionScope, params: DefinitionParameters): OkHttpClient {
        val builder = okhttp3.OkHttpClient.Builder()
        builder.add(
            scope.get(
                RequestInterceptor::class,
                DispatcherName.of("USER_AGENT_INTERCEPTOR"),
                null
            )
        )
        builder.add(FeatureProvider(scope.get<Named>()))
        builder.add(scope.get(RequestInterceptor::class, DispatcherName.of("LOGGING_INTERCEPTOR"), null))
        // This runs after all three additions, so the debug options see the builder with every
        // interceptor already in place.
        scope.get<NetworkDebugOptions>(NetworkDebugOptions::class, DispatcherName.of("DEBUG_NETWORK_OPTIONS"), null).apply(builder)
        return OkHttpClient(builder)
    }
}
