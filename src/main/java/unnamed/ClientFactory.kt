/*
 * Builds the BookingApi for a Koin scope. It reads the base URL from the scoped CarealotApi's
 * config value and fetches the authenticated OkHttpClient, the Json instance and the config
 * provider. It passes all four to ResolverRegistry.create and asks the result for a BookingApi
 * implementation. As a Function2 over Scope and ParametersHolder, it can serve as a Koin
 * definition; the parameters are ignored.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

internal object ClientFactory : Function2<Scope, ParametersHolder, BookingApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookingApi {
        val baseUrl = scope.get<CarealotApi>().getConfigValue()
        // The qualifier must match the name the client was registered under, or Koin fails to
        // resolve it when the factory runs.
        val httpClient: OkHttpClient = scope.get(named("OKHTTP_AUTHENTICATED"))
        val json: Json = scope.get()
        val configProvider: CarealotConfigProvider = scope.get()
        return ResolverRegistry.create(baseUrl, httpClient, json, configProvider)
            .create(BookingApi::class.java)
    }
}
