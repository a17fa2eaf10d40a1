/*
 * Koin factory that copies the named unauthenticated OkHttp client and lowers any logging
 * interceptors on the copy to BASIC.
 */
package unnamed

import android.os.StrictMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UnauthenticatedOkHttpFactory : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        StrictMode.allowThreadDiskReads()

        val config =
            scope.get<OkHttpClient>(LogHelper.newNamedDescriptor("OKHTTP_UNAUTHENTICATED"))
                .newBuilder()

        // The builder's list holds the same interceptor instances as the source client, so the
        // level change also applies to that client.
        val byResponseBody = config.interceptors().filterIsInstance(HttpLoggingInterceptor::class.java)
        for (loggingInterceptor in byResponseBody) {
            /* Log only the basic request and response lines */
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        }
        return config.build()
    }
}
