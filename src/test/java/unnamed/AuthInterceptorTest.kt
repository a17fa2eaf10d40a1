/*
 * Starts Koin with the app's dependencyModule and builds an OkHttp client whose first interceptor
 * is the graph's AuthInterceptorDefinition. Its last interceptor records each request's
 * Authorization header and answers 200 without any network. The tests save tokens through the
 * graph's TokenProvider between calls and compare the recorded headers in order.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * startKoin sets a global context when the test instance is built, so stop() after each test
     * lets the next instance start it again.
     */
    private val koin = startKoin { androidContext(context); modules(dependencyModule) }.koin
    private val sent = mutableListOf<String?>()
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptorDefinition(koin.scopeRegistry.rootScope, parametersOf()))
        .addInterceptor { chain ->
            sent += chain.request().header("Authorization")
            // Ends the chain with an empty 200 response, so no request leaves the process.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()

    @After
    fun stop() = stopKoin()

    /**
     * close() releases each response at once.
     */
    private fun call() = client.newCall(Request.Builder().url("http://localhost/v2/account").build()).execute().close()

    @Test
    fun everyRequestCarriesTheSignedInUsersCurrentToken() {
        koin.get<TokenProvider>().saveTokens("access-1", "refresh-1")
        call()
        // A new save between the calls shows that the header follows the latest token rather than
        // one read at setup.
        koin.get<TokenProvider>().saveTokens("access-2", "refresh-2")
        call()
        assertEquals(listOf("Bearer access-1", "Bearer access-2"), sent)
        // A fresh TokenProvider over the same context reads access-2, so the saved tokens persist
        // outside the graph's instance.
        assertEquals("access-2", TokenProvider(context).getAccessToken())
    }

    @Test
    fun aRequestWithoutATokenCarriesNoAuthorization() {
        call()
        // With no token saved, the header is absent and is recorded as null.
        assertEquals(listOf<String?>(null), sent)
    }
}
