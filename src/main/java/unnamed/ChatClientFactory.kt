package unnamed

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ChatClientFactory {
    /**
     * Koin definition: a Retrofit client on the unauthenticated OkHttp config, with the base URL
     * read from the CarealotApi config.
     */
    val instance: Scope.(ParametersHolder) -> BusinessHoursApi = {
        ResolverRegistry.create(
            baseUrl = get<CarealotApi>().getConfigValue(),
            httpClient = get<OkHttpClient>(named("OKHTTP_UNAUTHENTICATED")),
            serializer = get(),
            configProvider = get()
        ).create(BusinessHoursApi::class.java)
    }
}
