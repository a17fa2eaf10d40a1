/*
 * Supplies an OkHttpClient.Config as a function of a Koin Scope and its parameters, setting 15
 * second connect, read and write timeouts and a disk cache in the context's cache directory. The
 * parameters are never read, and one shared instance is exposed through the companion.
 */
package unnamed

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

/**
 * Builds the HTTP client configuration with 15 second timeouts and a 10 MB disk cache.
 */
class ClientCacheFactory : (Scope, ParametersHolder) -> OkHttpClient.Config {

    companion object {
        @JvmStatic
        val instance = ClientCacheFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Config {
        return OkHttpClient.Config().apply {
            connectTimeout = TimeoutConfig.create("timeout", TimeUnit.SECONDS, 15L)
            readTimeout = TimeoutConfig.create("timeout", TimeUnit.SECONDS, 15L)
            writeTimeout = TimeoutConfig.create("timeout", TimeUnit.SECONDS, 15L)
            // The size is 10L * 1024 * 1024 = 10,485,760 bytes, and the Long literal keeps the
            // product in Long.
            cache = DiskCache(
                scope.getContext().cacheDir,
                10L * 1024 * 1024
            )
        }
    }
}
