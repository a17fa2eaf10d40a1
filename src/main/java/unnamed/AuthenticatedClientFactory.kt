/*
 * Builds a ChatBotApi from Koin dependencies: the base URL from CarealotApi, the OkHttpClient
 * bound under the "OKHTTP_AUTHENTICATED" qualifier, the shared Json and the config provider. All
 * four go to ResolverRegistry.create, whose result supplies the ChatBotApi implementation.
 */
package unnamed

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthenticatedClientFactory : (Scope, ParametersHolder) -> ChatBotApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatBotApi {
        val baseUrl = scope.get<CarealotApi>().getConfigValue()
        val client = scope.get<OkHttpClient>(named("OKHTTP_AUTHENTICATED"))
        val json = scope.get<Json>()
        val configuration = scope.get<CarealotConfigProvider>()
        return ResolverRegistry.create(baseUrl, client, json, configuration).create(
            ChatBotApi::class.java
        )
    }
}
