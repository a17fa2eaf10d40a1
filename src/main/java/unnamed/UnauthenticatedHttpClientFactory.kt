/*
 * A Koin definition function that builds a CallStateMapper. It resolves four things from the
 * scope: the config value, the OkHttpClient bound to the unauthenticated qualifier, Json and the
 * config provider. It passes them to ResolverRegistry.create and then calls create on the result
 * with CallStateMapper's class.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object UnauthenticatedHttpClientFactory : Function2<Scope, ParametersHolder, CallStateMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CallStateMapper {
        return ResolverRegistry.create(
            baseUrl = scope.get<CarealotApi>().getConfigValue(),
            httpClient = scope.get<OkHttpClient>(named("OKHTTP_UNAUTHENTICATED")),
            serializer = scope.get<Json>(),
            configProvider = scope.get<CarealotConfigProvider>()
        ).create(CallStateMapper::class.java)
    }
}
