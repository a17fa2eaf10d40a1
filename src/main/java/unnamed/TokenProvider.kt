package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the signed-in user's tokens. Both are kept in shared preferences under "access_token" and
 * "refresh_token" (so they outlive the process); the current access token is published on
 * tokenState, whose value the request interceptors read.
 */
class TokenProvider(val context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("carealot_token_preferences", Context.MODE_PRIVATE)

    val tokenState = MutableStateFlow(TokenState(preferences.getString(ACCESS_TOKEN, null)?.let(::JwtToken)))

    fun getAccessToken(): String? = tokenState.value.token?.accessToken

    fun saveTokens(accessToken: String?, refreshToken: String?) {
        preferences.edit()
            .putString(ACCESS_TOKEN, accessToken)
            .putString(REFRESH_TOKEN, refreshToken)
            .apply()
        tokenState.value = TokenState(accessToken?.let(::JwtToken))
    }

    fun currentToken(): JwtToken? = tokenState.value.token

    fun token(): JwtToken? = currentToken()

    private companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
    }
}
