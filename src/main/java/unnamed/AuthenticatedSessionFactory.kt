/*
 * Builds a VersionApi for Koin from the scope: ResolverRegistry gets the base URL from
 * CarealotApi, the OkHttpClient registered as OKHTTP_AUTHENTICATED, the scope's Json and the
 * config provider, then creates the VersionApi implementation.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthenticatedSessionFactory : Function2<Scope, ParametersHolder, VersionApi?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VersionApi = ResolverRegistry.create(
        baseUrl = scope.get<CarealotApi>().getConfigValue(),
        httpClient = scope.get<OkHttpClient>(named("OKHTTP_AUTHENTICATED")),
        serializer = scope.get<Json>(),
        configProvider = scope.get<CarealotConfigProvider>(),
    ).create(
        VersionApi::class.java,
    )
}
