package unnamed

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds CategoryApi from the environment's base URL and the client bound under
 * "OKHTTP_AUTHENTICATED", not the unqualified OkHttpClient binding.
 */
val CreateAuthenticatedRequest = { it: Scope, params: ParametersHolder ->
    val baseUrl: String = it.get<CarealotApi>().getConfigValue()
    val client: OkHttpClient = it.get(
        OkHttpClient::class,
        named("OKHTTP_AUTHENTICATED"),
        null
    )
    val emitter: Json = it.get(Json::class, null, null)
    val provider: CarealotConfigProvider = it.get(CarealotConfigProvider::class, null, null)

    (ResolverRegistry.create(
        baseUrl,
        client,
        emitter,
        provider
    ).create(CategoryApi::class.java) as CategoryApi)
}
