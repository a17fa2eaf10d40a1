/*
 * Builds EmailVerificationViewModel over a dynamic proxy implementing CarealotApi and
 * KoinComponent, plus a Koin graph whose EmailVerificationApi hands back queued responses, one per
 * call. Each event goes through on(), which advances the main looper's clock by two seconds so
 * that delayed work has run before the state is read. The first test queues two successes and
 * checks that the banner steps from send to result to resend and that both responses are used. The
 * second queues an error and checks that the banner stays on send with its dialog visible.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.flowOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import se.elnefen.carealot.CarealotSex

/**
 * The home's e-mail verification banner: an unverified account's banner offers the e-mail, whose
 * sending (/account/email/verify) offers the e-mail app; "send again" sends it after a second; a
 * refused send shows its error and offers the send again.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Responses handed out in order by verifyEmail. removeAt(0) throws if a call arrives with
     * nothing queued, and an empty list at the end shows that every queued response was used.
     */
    private val answers = mutableListOf<Response<Unit>>()

    @Before
    fun chatSdk() {
        val api = object : EmailVerificationApi { override suspend fun verifyEmail() = answers.removeAt(0) }
        // The proxy answers getKoin with this global container, which is how the API defined here
        // is reached through the proxy.
        startKoin { modules(module { single<EmailVerificationApi> { api } }) }
    }

    @After
    fun stop() = stopKoin()

    /** The chat SDK as the graph hands it in: its API with an unverified account, and its container. */
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java, KoinComponent::class.java)) { _, method, _ ->
        when (method.name) {
            "observeAccount" -> flowOf(CarealotAccount(
                "acc-1", ZonedDateTime.now(), "anna@example.org", "Anna Berg", "Anna", "Berg", "Anna", null, null, null,
                true, emptyList(), null, null, null, CarealotSex.FEMALE, null, null, false, emptyList(), null,
            ))
            "getKoin" -> GlobalContext.get()
            else -> TODO(method.name)
        }
    } as CarealotApi
    /**
     * Kept in a field so a test can check which banner types were queued.
     */
    private val banners = BannerQueue(context)

    /** As the graph builds it (index 36), shown on the home screen. */
    private val viewModel = EmailVerificationViewModel(
        ErrorMapper(), DataStorage(context), carealot, AccountHolder(UserProfileManager(DataStorage(context))),
        AccountItemsMapper(kotlinx.serialization.json.Json), banners, EventDispatcher(emptySet()),
    )

    private fun on(event: EmailVerificationViewModel.Event): EmailVerificationViewModel.State {
        viewModel.onEvent(event)
        // Two seconds on the looper's clock covers the one-second wait before a send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return viewModel.state.value
    }

    @Test
    fun theBannerSendsTheVerificationEmail() {
        answers += listOf(Response.success(Unit), Response.success(Unit))
        val shown = on(EmailVerificationViewModel.Event.VisibilityChanged(true))
        assertEquals("anna@example.org", shown.text)
        assertEquals(EmailVerificationViewModel.BannerContent.EventWithStatus(EmailVerificationViewModel.EmailStatus.SEND), shown.event)
        assertTrue(BannerTypes.EMAIL_VERIFICATION in banners.bannerTypes)

        assertEquals(EmailVerificationViewModel.BannerContent.EventWithResult, on(EmailVerificationViewModel.Event.SendEmail).event)
        assertEquals(
            EmailVerificationViewModel.BannerContent.EventWithStatus(EmailVerificationViewModel.EmailStatus.RESEND),
            on(EmailVerificationViewModel.Event.SendAgain).event,
        )
        // Both queued responses were taken, so both the send and the send again reached the API.
        assertTrue(answers.isEmpty())
    }

    @Test
    fun aRefusedSendShowsItsErrorAndOffersTheSendAgain() {
        // The only queued answer is a 500 with an empty body.
        answers += Response.error<Unit>(500, "".toResponseBody())
        on(EmailVerificationViewModel.Event.VisibilityChanged(true))
        val state = on(EmailVerificationViewModel.Event.SendEmail)
        assertEquals(EmailVerificationViewModel.BannerContent.EventWithStatus(EmailVerificationViewModel.EmailStatus.SEND), state.event)
        assertTrue(state.dialog is VisibilityState.Visible)
    }
}
