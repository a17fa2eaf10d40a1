package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ChatClientFactory {
    /**
     * Koin definition: a Retrofit client on the unauthenticated OkHttp config, with the base URL
     * read from ServerConfig.
     */
    val instance: Scope.(ParametersHolder) -> BusinessHoursApi = {
        NetworkModules.createRetrofit(
            baseUrl = get<ServerConfig>().getConfigValue(),
            clientConfig = get<ClientConfig>(named("OKHTTP_UNAUTHENTICATED")),
            json = get(),
            remoteConfigProvider = get()
        ).create(BusinessHoursApi::class.java)
    }
}
