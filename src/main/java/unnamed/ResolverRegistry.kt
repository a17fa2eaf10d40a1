package unnamed

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The chat SDK's service factory: a Retrofit over the given base URL and client, with JSON bodies
 * and calls that come back as Result2. The SDK's definitions build each of its services from it.
 */
internal object ResolverRegistry {

    /**
     * configProvider is the SDK's client configuration as its definitions pass it; it declares
     * nothing this factory reads.
     */
    fun create(
        baseUrl: String,
        httpClient: OkHttpClient,
        serializer: Json,
        configProvider: CarealotConfigProvider,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(serializer.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResultCallAdapterFactory(ConfiguredHttpLogger(ConfiguredHttpLogger.Config(""))))
        .build()
}
