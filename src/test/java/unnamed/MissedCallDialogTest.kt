package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.time.ZonedDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Sex
import se.elnefen.main.DoktorMainActivity

/**
 * A missed call: once the chat SDK is ready with a signed-in account (its token stored, as a login
 * stores it) and a stored missed call, the main view model's session state says so and the
 * activity shows the missed-call dialog with the staff member of the call's conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
// Its own sandbox: the chat SDK (CarealotImpl.instance) is one per process and would keep the
// repositories of an earlier start in this run.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MissedCallDialogTest : StartedAppTest() {
    @Test
    fun aReadySessionWithAMissedCallShowsTheMissedCallDialog() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = CarealotImpl.instance
        // Without a stored token the SDK's start ends logged out; its start has to end first.
        AppHost.settleUntil { sdk.stateFlow.value == LoginState.LoggedOut }
        Thread.sleep(1000)
        AppHost.settle()
        sdk.get<ConversationRepository>().reactiveStore.conversationCache.setConversation(Conversation(
            "c-1", ZonedDateTime.now(), ConversationState.OPENED, "1", 1, null, CallState2.Idle, 0, emptyList(),
            StaffProfile("s-1", "Doctor Who Called", role = AssignmentState.STAFF), metadata = null, customerMetadata = null,
        ))
        sdk.get<CallStatePrefs>().setMissedCall(MissedCallData("c-1", "2026-12-17T10:00:00Z", "s-1"))
        sdk.get<TokenProvider>().saveTokens("access", "refresh")
        sdk.get<AccountRepository>().publishAccount(AccountEntity(
            "1", ZonedDateTime.now(), "A", "A B", "A", "B", true, "a@b.example", languages = listOf("sv"), sex = Sex.MALE,
            currentEmailVerified = true,
        ))
        sdk.stateFlow.value = LoginState.Ready
        AppHost.settle()
        assertTrue((activity.mainViewModel.uiState.value as MainViewModel.UiState.Content).hasMissedCall)
        val dialog = activity.supportFragmentManager.findFragmentByTag("missed_call_dialog") as MissedCallFragment
        assertTrue(AppHost.visibleTexts(dialog.requireDialog().window!!.decorView).any { "Doctor Who Called" in it })
    }
}
