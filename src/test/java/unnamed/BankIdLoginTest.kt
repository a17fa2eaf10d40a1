/*
 * Builds LoginHelperViewModel over a real LoginHelper, with a fake BankIdApi whose answers live in
 * mutable fields and a reflection proxy for CarealotApi. Each call is logged: BankIdApi calls as
 * strings in calls, CarealotApi calls as name-and-argument lists in tokens. effect() sends one
 * event, idles the main looper so the view model's work runs, then takes the first value from
 * events. The sign-up test also builds a SignupViewModel and feeds its result effects back into
 * the login view model's onResult, the handoff the screen performs.
 */
package unnamed

import android.os.Looper
import coil.ImageLoader
import java.lang.reflect.Proxy
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import se.elnefen.bankId.data.model.LoginSwedenResponse
import se.elnefen.models.login.LoginResponse

/**
 * The login screen's BankID login (LoginHelper under the screen's view model): the start opens the
 * BankID app, its return logs in with the session and hands the tokens to the chat SDK; a session
 * the server does not know goes to sign-up, whose details sign up and then log in. The debug login
 * goes through the chat SDK.
 */
@RunWith(RobolectricTestRunner::class)
class BankIdLoginTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each BankIdApi call as "name:arguments", compared in order by the tests.
     */
    private val calls = mutableListOf<String>()
    /**
     * Each CarealotApi call as its method name followed by every argument except the last.
     */
    private val tokens = mutableListOf<List<Any?>>()
    /**
     * Answer to every startBankIdLogin call. refusalsShowTheirScreens swaps in a failure and then
     * a success.
     */
    private var start: Result2<LoginSwedenResponse> = Result2.Success(LoginSwedenResponse("s-1", "https://app.bankid.com/?autostarttoken=t"))
    /**
     * Queue of login answers, taken front first by each login call. A login with none queued
     * throws from removeAt(0).
     */
    private val logins = mutableListOf<Result2<LoginResponse>>()
    private var signUp: Result2<Boolean> = Result2.Success(true)

    /** The BankID endpoints, as the graph's API client hands them in. */
    private val api = object : BankIdApi {
        override suspend fun startBankIdLogin(useTestBankID: Boolean, region: String) = start.also { calls += "start:$useTestBankID,$region" }
        override suspend fun login(sessionId: String, useTestBankID: Boolean, region: String) = logins.removeAt(0).also { calls += "login:$sessionId" }
        override suspend fun signUpWithBankId(sessionId: String, email: String, phone: String, isTcAgreed: Boolean, region: String, useTestBankID: Boolean) =
            signUp.also { calls += "signup:$sessionId,$email,$phone,$isTcAgreed" }
    }
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java)) { _, method, args ->
        tokens += listOf(method.name) + args.dropLast(1)
        // loginDebugWithPassword answers LoginResult.Success, so the debug path sees a success.
        // Every other method gets Unit.
        if (method.name == "loginDebugWithPassword") LoginResult.Success else Unit
    } as CarealotApi

    /** As the graph builds it (LoginHelperViewModel over createDataSource's LoginHelper). */
    private val viewModel = run {
        // regionCode "se" is the region the start call sends, as in "start:false,se".
        val setup = ApplicationSetup(
            DebugFeatureValueProvider(context), { CommonLogoutUseCase { } }, DebugOptionsStorage(context), Optional.empty(),
            ImageLoader.Builder(context).build(), { emptySet() }, Dispatchers.Main, Dispatchers.IO, context,
        ).apply { regionCode = "se" }
        val analytics = CommonAnalyticsManager(AnalyticsPermissions(context), emptySet())
        LoginHelperViewModel(LoginHelper(
            DataStore(api), setup, ErrorMapper(), EventDispatcher(emptySet()), LastActiveTracker(DataStorage(context), ClientCommonConfig()),
            carealot, DebugOptionsStorage(context), analytics,
        ))
    }

    /**
     * Idling before first() lets the view model finish handling the event, so the first value is
     * the effect this event produced.
     */
    private fun effect(event: LoginHelperViewModel.Event): LoginContract.Effect {
        viewModel.onEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { viewModel.events.first() }
    }

    /**
     * Answers are appended in the order the coming login calls will take them.
     */
    private fun loginAnswers(vararg answers: Result2<LoginResponse>) { logins += answers }

    @Test
    fun theBankIdAppsReturnLogsInAndHandsTheTokensToTheChatSdk() {
        loginAnswers(Result2.Success(LoginResponse(oldToken = "old", accessToken = "access-1", refreshToken = "refresh-1")))
        // The start's redirect URL passes unchanged into the BankIdRedirect effect.
        assertEquals(LoginContract.Effect.BankIdRedirect("https://app.bankid.com/?autostarttoken=t"), effect(LoginHelperViewModel.Event.LoginWithBankId))
        // BankIdResult(null) is the return from BankID. The login then uses s-1, the session the
        // start returned.
        assertEquals(LoginContract.Effect.LoginSucceededFromBankId, effect(LoginHelperViewModel.Event.BankIdResult(null)))
        assertEquals(listOf("start:false,se", "login:s-1"), calls)
        // With an access token in the response, updateConversation gets the access and refresh
        // tokens, and the old token is not sent.
        assertEquals(listOf(listOf<Any?>("updateConversation", "access-1", "refresh-1")), tokens)
        // A new tracker over the same storage reads the stored activity, which the successful
        // login updated.
        assertTrue(LastActiveTracker(DataStorage(context), ClientCommonConfig()).isInactive().not())
        assertEquals(LoginContract.State(), viewModel.state.value)
    }

    /** Sign-up: the login of an unknown session opens the sign-up screen, whose details sign up, then log in. */
    @Test
    fun anUnknownSessionSignsUpWithTheFormsDetailsThenLogsIn() {
        // The first login fails with 404, which sends the flow to sign-up. The second login
        // answers after the sign-up.
        loginAnswers(
            Result2.Failure("not found", HttpException(retrofit2.Response.error<Any>(404, "".toResponseBody()))),
            Result2.Success(LoginResponse(oldToken = "old", refreshToken = "")),
        )
        effect(LoginHelperViewModel.Event.LoginWithBankId)
        // The redirect carries session s-1, which the sign-up screen receives below as
        // SessionParameters.
        assertEquals(LoginContract.Effect.SignUpRedirect("s-1"), effect(LoginHelperViewModel.Event.BankIdResult(null)))

        // The sign-up screen, as the graph builds it, hands its results on as DoktorSignupScreen does.
        val assets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonAssets::class.java)) { _, _, _ -> TODO() } as CommonAssets
        val signup = SignupViewModel(
            ErrorMapper2(), CommonAnalyticsManager(AnalyticsPermissions(context), emptySet()), EventDispatcher(emptySet()), assets,
            androidx.lifecycle.SavedStateHandle(mapOf("parameters" to SessionParameters("s-1"))),
        )
        // Email, phone and accepted terms are all set before the check that the next button is
        // enabled.
        for (action in listOf(LoginEvent.UserUpdatedEmail("eva@example.org"), LoginEvent.UserUpdatedPhoneNumber("0701234567"), LoginEvent.UserUpdatedAcceptedTerms(true))) {
            signup.handleAction(action)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signup.state.value.enableNextButton)
        signup.handleAction(LoginEvent.UserPressedNext)
        shadowOf(Looper.getMainLooper()).idle()
        // Forwards two effects from the sign-up view model, each cast to SignupEffect.Result, to
        // the login view model's onResult.
        repeat(2) { viewModel.onResult((runBlocking { signup.effects.first() } as SignupEffect.Result).result) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoginContract.Effect.LoginSucceededFromBankId, runBlocking { viewModel.events.first() })
        // The sign-up sends the form's email, phone and terms with the same session, then the
        // login is repeated with it.
        assertEquals(listOf("start:false,se", "login:s-1", "signup:s-1,eva@example.org,0701234567,true", "login:s-1"), calls)
        // This login response has no access token, so syncConversation gets the old token instead
        // of updateConversation getting new ones.
        assertEquals(listOf(listOf<Any?>("syncConversation", "old")), tokens)
    }

    /** The debug login (the login sheet of a debuggable build): its credentials log in through the chat SDK. */
    @Test
    fun debugCredentialsLogInThroughTheChatSdk() {
        assertEquals(
            LoginContract.Effect.LoginSucceededFromDebugPassword,
            effect(LoginHelperViewModel.Event.LoginWithCredentials("dev@example.org", "secret")),
        )
        // The credentials reach loginDebugWithPassword exactly as given.
        assertEquals(listOf(listOf<Any?>("loginDebugWithPassword", "dev@example.org", "secret")), tokens)
    }

    /** The server's refusals: a failed start, a user too young, terms not agreed and an invalid field at sign-up. */
    @Test
    fun refusalsShowTheirScreens() {
        val refused = IllegalStateException("BankID unavailable")
        // The expected dialog maps the same exception through a new ErrorMapper, so it matches
        // what the view model builds.
        start = Result2.Failure("down", refused)
        assertEquals(LoginContract.Effect.ErrorDialog(ErrorMapper().map(refused)), effect(LoginHelperViewModel.Event.LoginWithBankId))

        start = Result2.Success(LoginSwedenResponse("s-2", "https://app.bankid.com/?autostarttoken=t"))
        // A fresh start with session s-2 comes first, so the next login can answer with the
        // too-young error.
        effect(LoginHelperViewModel.Event.LoginWithBankId)
        loginAnswers(Result2.Failure("young", ServerError("Only from 16", "error.validation.usertooyoung", null, 400)))
        // The code error.validation.usertooyoung selects TooYoungError, which carries the server's
        // message as plain text.
        assertEquals(LoginContract.Effect.TooYoungError(UiText.PlainText("Only from 16")), effect(LoginHelperViewModel.Event.BankIdResult(null)))

        signUp = Result2.Failure("terms", ServerError("", "error.validation.termsandconditions", null, 400))
        // Details are handed to onResult directly, without the sign-up screen, here with terms not
        // accepted.
        viewModel.onResult(SignupNavigation.Destination.Details(SignupUserData("eva@example.org", "0701234567", false)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginContract.Effect.TermsRedirect, runBlocking { viewModel.events.first() })
        // Worked example: a code outside the validation prefix, phone.invalid, yields
        // ValidationError("phone").
        signUp = Result2.Failure("invalid", ServerError("", "phone.invalid", null, 400))
        viewModel.onResult(SignupNavigation.Destination.Details(SignupUserData("eva@example.org", "07", true)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginContract.Effect.ValidationError("phone"), runBlocking { viewModel.events.first() })
        // The server's own code names the field after its "error.validation." prefix
        signUp = Result2.Failure("invalid", ServerError("", "error.validation.email", null, 400))
        // Worked example: error.validation.email yields ValidationError("email").
        viewModel.onResult(SignupNavigation.Destination.Details(SignupUserData("eva@", "0701234567", true)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginContract.Effect.ValidationError("email"), runBlocking { viewModel.events.first() })
    }
}
