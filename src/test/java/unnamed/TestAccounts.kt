package unnamed

import host.AppHost
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.get
import se.elnefen.carealot.CarealotSex
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Sex

/** The chat SDK's client as an account holder with one child profile ("child-1", Lisa Berg). */
internal fun accountHolderWithChild(): CarealotClient =
    Proxy.newProxyInstance(CarealotClient::class.java.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
        if (method.name == "observeAccount") flowOf(
            CarealotAccount(
                "acc-1", ZonedDateTime.now(), "anna@example.org", "Anna Berg", "Anna", "Berg", "Anna", null, null, null,
                true, listOf(Profile("child-1", "Lisa Berg", "child", "{}")), null, null, null, CarealotSex.FEMALE, null, null, true, emptyList(), null,
            ),
        ) else TODO()
    } as CarealotClient

/**
 * Signs the started app's chat SDK in as Anna Berg: once its own start has ended logged out (it
 * finds no stored token), the tokens and the account are stored and the session is ready.
 */
internal fun signInStartedSdk(): CarealotImpl {
    val sdk = CarealotImpl.instance
    AppHost.settleUntil { sdk.stateFlow.value == LoginState.LoggedOut }
    sdk.get<TokenProvider>().saveTokens("access", "refresh")
    sdk.get<AccountRepository>().publishAccount(AccountEntity(
        "1", ZonedDateTime.now(), "Anna", "Anna Berg", "Anna", "Berg", true, "anna@example.org", languages = listOf("sv"),
        sex = Sex.FEMALE, currentEmailVerified = true,
    ))
    sdk.stateFlow.value = LoginState.Ready
    AppHost.settle()
    return sdk
}

/** A token as the backend signs one in: a JWT whose claims the app reads (its signature is not checked). */
internal fun testJwt(claims: String): String {
    fun part(json: String) = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
    return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part(claims) + ".c2ln"
}
