/*
 * Gets a fresh access token, using the stored refresh token when there is one and otherwise a
 * refresh call that takes no token. Both paths block the calling thread with runBlocking on
 * AccountRepository, save the new access and refresh tokens on success, and return the token in a
 * Result2. The refresh token is read from the constructor's TokenProvider, while new tokens are
 * saved through the injected one.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import unnamed.CommonUtils.logErrorMessage

class CarealotAuthenticator(
    private val storage: TokenProvider,
) : KoinComponent {
    private val authService: AccountRepository by inject()
    private val tokenStore: TokenProvider by inject()
    private val sessionManager: CarealotApi by inject()

    fun refreshToken(): Result2<JwtToken> {
        val refreshToken = storage.preferences.getString("refresh_token", null)
        // A null or empty stored token skips straight to the tokenless refresh below.
        if (!refreshToken.isNullOrEmpty()) {
            val result = runBlocking(EmptyCoroutineContext) { authService.refreshTokenV2(refreshToken) }
            return when (result) {
                is Result2.Success -> {
                    val response = result.data
                    tokenStore.saveTokens(response.token.accessToken, response.refreshToken)
                    Result2.Success(response.token)
                }
                is Result2.Failure -> {
                    val exception = result.exception
                    // The code comes from a ServerError or a Retrofit HttpException; any other
                    // failure gives null and never logs out. Example: 401 logs out, 503 only
                    // returns the failure.
                    val statusCode = when (exception) {
                        is ServerError -> exception.statusCode
                        is HttpException -> exception.code()
                        else -> null
                    }
                    // A client error on refresh ends the session
                    if (statusCode != null && statusCode in 400..499) {
                        logErrorMessage("Failed to refresh access token (HTTP $statusCode)")
                        runBlocking { sessionManager.logout(true) }
                    }
                    Result2.Failure(result.message, result.error)
                }
            }
        }

        // Reached only without a stored refresh token; a failure here is logged but never ends the
        // session.
        val result = runBlocking(EmptyCoroutineContext) { authService.refreshTokenV1() }
        return when (result) {
            is Result2.Success -> {
                val response = result.data
                tokenStore.saveTokens(response.token.accessToken, response.refreshToken)
                Result2.Success(response.token)
            }
            is Result2.Failure -> {
                logErrorMessage("Failed to refresh token")
                Result2.Failure(result.message, result.error)
            }
        }
    }
}
