package unnamed

import kotlin.jvm.functions.Function2
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named

/**
 * Builds the CallStateMapper service on the client named OKHTTP_UNAUTHENTICATED, with its base URL
 * taken from CarealotApi config.
 */
object UnauthenticatedHttpClientFactory : Function2<Scope2, BeanParameters, CallStateMapper> {
    override fun invoke(scope: Scope2, parameters: BeanParameters): CallStateMapper {
        return ResolverRegistry.create(
            baseUrl = scope.get<CarealotApi>().getConfigValue(),
            httpClient = scope.get<OkHttpClient>(named("OKHTTP_UNAUTHENTICATED")),
            serializer = scope.get<JsonSerializer>(),
            configProvider = scope.get<CarealotConfigProvider>()
        ).create(CallStateMapper::class.java)
    }
}
