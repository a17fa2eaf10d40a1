package unnamed

import android.os.StrictMode
import okhttp3.logging.HttpLoggingInterceptor

object UnauthenticatedOkHttpFactory : (Scope2, BeanParameters) -> ClientConfig {

    override fun invoke(scope: Scope2, parameters: BeanParameters): ClientConfig {
        // Allows disk reads on this thread while the client is built. The relaxed policy stays in
        // effect afterwards.
        StrictMode.allowThreadDiskReads()

        val config =
            scope.get<ClientConfig>(LogHelper.newNamedDescriptor("OKHTTP_UNAUTHENTICATED"))
                .newBuilder()

        // Only logging interceptors are changed; all others are kept as configured.
        val byResponseBody = config.interceptors().filterIsInstance(HttpLoggingInterceptor::class.java)
        for (loggingInterceptor in byResponseBody) {
            /* Log only the basic request and response lines */
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        }
        return ClientConfig(config)
    }
}
