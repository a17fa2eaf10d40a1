/*
 * Builds an AccountRepository over two fakes. One is a reflective AccountApi proxy whose
 * refreshToken answer the test swaps. The other is a CallStateMapper that always returns new v2
 * tokens and records the authorization it was given. The single test runs three refreshes in order
 * against one token store: v2 stores "access-2", a v1 reply with an empty field leaves "old", and
 * a failed v1 keeps "old".
 */
package unnamed

import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.elnefen.carealot.internal.data.models.RefreshTokenEntity
import se.elnefen.carealot.internal.data.models.RefreshTokenV2Entity

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val tokens = TokenProvider(context)
    private var v1Answer: Result2<RefreshTokenEntity> = Result2.Failure("offline")
    private val sentAuthorization = mutableListOf<String>()
    /**
     * Every call except refreshToken fails with "offline", so any other API use by the repository
     * shows up as a failure instead of a crash.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountApi::class.java)) { _, method, _ ->
        if (method.name == "refreshToken") v1Answer else Result2.Failure("offline")
    } as AccountApi
    private val refreshApi = object : CallStateMapper {
        override suspend fun refreshTokenV2(authorization: String) =
            Result2.Success(RefreshTokenV2Entity("refresh-2", "access-2")).also { sentAuthorization += authorization }

        override suspend fun loginWithPassword(email: String, password: String) = Result2.Failure("offline")
    }
    /**
     * Dispatchers.Unconfined starts the repository's work in the calling thread, so stored tokens
     * can be read right after each call returns.
     */
    private val repository = AccountRepository(
        api, refreshApi, tokens, PushSubscriptionManager(DeviceIdStorage(context), api, SdkPreferences(context, AppInfo2(context))), Dispatchers.Unconfined,
    )

    @Test
    fun refreshedTokensAreStoredAndAnEmptyAccessTokenFallsBackToTheOldOne() = runBlocking {
        val v2 = repository.refreshTokenV2("refresh-1") as Result2.Success
        // The refresh token is sent with a "Bearer " prefix.
        assertEquals(listOf("Bearer refresh-1"), sentAuthorization)
        assertEquals("access-2", v2.value.token.accessToken)
        assertEquals("access-2", tokens.getAccessToken())
        // The reply carries "old", "refresh-3" and an empty string. Both the returned and the
        // stored access token must then be "old".
        v1Answer = Result2.Success(RefreshTokenEntity("old", "refresh-3", ""))
        assertEquals("old", (repository.refreshTokenV1() as Result2.Success).value.token.accessToken)
        assertEquals("old", tokens.getAccessToken())
        v1Answer = Result2.Failure("offline")
        // A failed refresh must leave the stored access token unchanged.
        assertTrue(repository.refreshTokenV1() is Result2.Failure)
        assertEquals("old", tokens.getAccessToken())
    }
}
