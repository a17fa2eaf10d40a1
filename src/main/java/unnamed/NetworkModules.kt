package unnamed

import org.koin.core.scope.Scope
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import android.net.Uri
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object NetworkModules {

    fun createRequest(
        url: String,
        client: OkHttpClient,
        serializeBody: Json,
        authenticate: Scope
    ): Retrofit {
        val requestBody: Converter.Factory = serializeBody.asConverterFactory("application/json".toMediaType())
        val request = Retrofit.Builder().apply {
            baseUrl(url)
            addCallAdapterFactory(ResultCallAdapterFactory(ConfiguredHttpLogger(ConfiguredHttpLogger.Config(""))))
            // The serialized request body goes in after the call adapter.
            addConverterFactory(requestBody)
            client(client.newBuilder().addInterceptor(AuthInterceptor(authenticate)).build())
        }
        return request.build()
    }

    /**
     * The SDK's service T over its base URL, on the authenticated or the unauthenticated client.
     */
    private inline fun <reified T : Any> Scope.httpClient(isAuthenticated: Boolean): T =
        ResolverRegistry.create(
            get<CarealotApi>().getConfigValue(),
            get(named(if (isAuthenticated) "OKHTTP_AUTHENTICATED" else "OKHTTP_UNAUTHENTICATED")),
            get(),
            get(),
        ).create(T::class.java)

    /**
     * The client every SDK client starts from: the user agent, logging and language headers and
     * the options the app hands the SDK; the authenticated one adds the token and its refresh.
     */
    private fun Scope.okHttpClient(): OkHttpClient = get<OkHttpClient.Builder>()
        .addInterceptor(get<Interceptor>(named("USER_AGENT_INTERCEPTOR")))
        .addInterceptor(get<Interceptor>(named("LOGGING_INTERCEPTOR")))
        .addInterceptor(get<Interceptor>(named("LANGUAGE_HEADER_INTERCEPTOR")))
        .also { get<DebugNetworkOptions>(named("DEBUG_NETWORK_OPTIONS")).applyTo(it) }
        .build()

    /**
     * The interceptors, network interceptors and event listener the app set on the SDK's HTTP
     * options holder, read when a client is built.
     */
    private fun networkOptions(): DebugNetworkOptions = object : DebugNetworkOptions {
        override fun applyTo(builder: OkHttpClient.Builder) {
            val options = Carealot.component().httpOptionsHolder().optionsProvider?.httpOptions ?: return
            options.interceptors.forEach { builder.addInterceptor(it) }
            options.networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
            builder.eventListenerFactory(options.eventListenerFactory)
        }
    }

    val module: Module = module {

        single<ConversationsApi> {
            httpClient(isAuthenticated = true)
        }

        single<BusinessHoursApi> {
            httpClient(isAuthenticated = false)
        }

        single<AccountApi> {
            httpClient(isAuthenticated = true)
        }

        single<EmailVerificationApi> {
            httpClient(isAuthenticated = true)
        }

        single<RatingDataSource> {
            httpClient(isAuthenticated = true)
        }

        single<CallStateMapper> {
            UnauthenticatedHttpClientFactory(this, it)
        }

        single<CallService> {
            httpClient(isAuthenticated = true)
        }

        single<MessageSender> {
            httpClient(isAuthenticated = true)
        }

        single<LoginApiHolder> {
            LoginApiHolder(get())
        }

        single<SessionApi> {
            httpClient(isAuthenticated = true)
        }

        single<MaintenanceApi> {
            httpClient(isAuthenticated = true)
        }

        single<ProfileApi> {
            httpClient(isAuthenticated = true)
        }

        single<BookingApi> {
            httpClient(isAuthenticated = true)
        }

        single<CategoryApi> {
            httpClient(isAuthenticated = true)
        }

        single<VersionApi> {
            httpClient(isAuthenticated = false)
        }

        // interceptors
        single<Interceptor>(named("LOGGING_INTERCEPTOR")) {
            HttpLoggingInterceptor()
        }

        // language interceptors
        single<Interceptor>(named("LANGUAGE_HEADER_INTERCEPTOR")) {
            LanguageInterceptor(LanguageProvider(get()))
        }

        single<DebugNetworkOptions>(named("DEBUG_NETWORK_OPTIONS")) {
            networkOptions()
        }

        single<Interceptor>(named("AUTHORIZATION_INTERCEPTOR")) {
            AuthInterceptor(this)
        }

        single<Interceptor>(named("USER_AGENT_INTERCEPTOR")) {
            ServiceFactory4(this, it)
        }

        // On a 401 the authenticated client refreshes the token and repeats the request.
        single<okhttp3.Authenticator> {
            TokenRefreshAuthenticator(get())
        }

        single {
            CarealotAuthenticator(get())
        }

        factory<okhttp3.OkHttpClient.Builder> {
            // Built per injection, so each client adds its own interceptors.
            OkHttpClient.Builder()
        }

        // Both OkHttpClient singletons differ only in the token and its refresh; callers pick one
        // by its qualifier name.
        single<OkHttpClient>(named("OKHTTP_AUTHENTICATED")) {
            NetworkModule(this, it)
        }

        single<OkHttpClient>(named("OKHTTP_UNAUTHENTICATED")) {
            okHttpClient()
        }

        single<OkHttpClient>(named("OKHTTP_SOCKET")) {
            UnauthenticatedOkHttpFactory(this, it)
        }

        // socket
        factory<Request>(named("OKHTTP_SOCKET_REQUEST")) {
            WebSocketHeadersFactory(this)
        }

        // Each constructor argument of SocketClient is resolved with get(); the one socket is
        // shared by the subscriptions, the session and the view models.
        single {
            SocketClient(get(named("OKHTTP_SOCKET")), { get<Request>(named("OKHTTP_SOCKET_REQUEST")) }, get(), get(), get())
        }

        // A factory, so each injection gets its own serializer.
        factory<Json> {
            Json { ignoreUnknownKeys = true; serializersModule = SerializersModule { contextual(ZonedDateTime::class, ZonedDateTimeSerializer); contextual(Uri::class, UriSerializer); contextual(LocalDate::class, LocalDateSerializer) } }
        }
    }
}
