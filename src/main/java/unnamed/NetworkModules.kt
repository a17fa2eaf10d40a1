package unnamed

import org.koin.core.scope.Scope
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kotlinx.serialization.json.Json

object NetworkModules {

    fun createRequest(
        url: String,
        client: HttpClient,
        serializeBody: JsonSerializer,
        authenticate: Scope
    ): Request2 {
        val requestBody: RequestBody = serializeBody.create(ContentType.parse("application/json"))
        val request = Request2.RequestBuilder().apply {
            url(url)
            converters.add(JsonConverter())
            interceptors.add(AuthInterceptor(authenticate))
            // The serialized request body goes in after the JsonConverter.
            converters.add(requestBody)
            httpClient = client
        }
        return request.build()
    }

    val module: Module = module {

        single<OkHttpService> {
            okHttpService()
        }

        single<SessionInitializer> {
            okHttpAuthenticator()
        }

        single<ChatApi> {
            httpClient(isAuthenticated = true)
        }

        single<AuthenticatedApi> {
            httpClient(isAuthenticated = true)
        }

        single<AuthenticatedRequestApi> {
            okHttpAuthenticated()
        }

        single<AccountApi> {
            httpClient(isAuthenticated = true)
        }

        single<ContactApi> {
            httpClient(isAuthenticated = true)
        }

        single<UnauthenticatedApi> {
            okHttpServices()
        }

        single<ClientDefinitionApi> {
            httpClient(isAuthenticated = true)
        }

        single<MessageApi> {
            httpClient(isAuthenticated = true)
        }

        single<ClientDependencies> {
            clientDependencies()
        }

        single<SessionApi> {
            httpClient(isAuthenticated = true)
        }

        single<ApiServiceCreator> {
            httpClient(isAuthenticated = true)
        }

        // interceptors
        single<RequestInterceptor>(named("LOGGING_INTERCEPTOR")) {
            loggingInterceptor()
        }

        // language interceptors
        single<RequestInterceptor>(named("LANGUAGE_HEADER_INTERCEPTOR")) {
            AcceptLanguageInterceptor()
        }

        single<NetworkOptions>(named("DEBUG_NETWORK_OPTIONS")) {
            networkOptions()
        }

        single<AppConfig> {
            appConfig()
        }

        single<SessionAuthenticator> {
            AuthenticatorImpl(get())
        }

        single<RequestInterceptor>(named("AUTHORIZATION_INTERCEPTOR")) {
            AuthorizationInterceptor()
        }

        single<RequestInterceptor>(named("USER_AGENT_INTERCEPTOR")) {
            UserAgentInterceptor()
        }

        single<HttpCache> {
            // HttpCache is served by the CacheInterceptor binding, so resolving HttpCache fails
            // unless a CacheInterceptor can be resolved.
            get<CacheInterceptor>()
        }

        factory<okhttp3.OkHttpClient.Builder> {
            // Built per injection from the first injection parameter, so callers must pass at
            // least one parameter or the lookup of it[0] fails.
            client(it[0])
        }

        // Both HttpClient singletons differ only in isAuthenticated; callers pick one by its
        // qualifier name.
        single<HttpClient>(named("OKHTTP_AUTHENTICATED")) {
            httpClient(isAuthenticated = true)
        }

        single<HttpClient>(named("OKHTTP_UNAUTHENTICATED")) {
            httpClient(isAuthenticated = false)
        }

        single<HttpClient>(named("OKHTTP_SOCKET")) {
            okHttpSockets()
        }

        // socket
        factory<SocketRequest>(named("OKHTTP_SOCKET_REQUEST")) {
            buildSocketRequest()
        }

        // Each constructor argument of SocketService is resolved with get(), and every injection
        // gets a new instance.
        factoryOf(::SocketService)

        // A factory, so each injection gets its own serializer.
        factory<JsonSerializer> {
            Json {}
        }
    }
}
