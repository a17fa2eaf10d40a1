/*
 * Starts the chat SDK in a Robolectric application and seeds three kinds of per-user state from
 * its Koin container: a cached conversation, a missed call in the call preferences, and a token
 * pair. It then calls the SDK's logout and checks that each piece of state is cleared and that the
 * login state flow reads LoggedOut. Koin is global, so the teardown stops it after each test and
 * the next test can start its own graph.
 */
package unnamed

import android.app.Activity
import host.AppHost
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.elnefen.carealot.internal.data.models.StaffProfile

/**
 * The chat SDK's logout (the app's logout calls it): the signed-in user's conversations, missed
 * call and tokens are gone afterwards, and the SDK is logged out.
 */
@RunWith(RobolectricTestRunner::class)
class DoLogoutCoroutineTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theSdkLogoutClearsTheUsersChatState() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // initialise has to run before ChatKoinContext.get(), because the container read on the
        // next lines is the one it starts.
        CarealotSdk.initialise(app, DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        val sdk = koin.get<CarealotApi>()
        // The sleep and settle give the SDK's start-up work time to run before the state below is
        // seeded.
        Thread.sleep(1000)
        AppHost.settle()
        val cache = koin.get<ConversationRepository>().reactiveStore.conversationCache
        cache.setConversation(Conversation(
            "c-1", ZonedDateTime.now(), ConversationState.OPENED, "1", 1, null, CallState2.Idle, 0, emptyList(),
            StaffProfile("s-1", "Doctor", role = AssignmentState.STAFF), metadata = null, customerMetadata = null,
        ))
        val callPrefs = koin.get<CallStatePrefs>()
        callPrefs.setMissedCall(MissedCallData("c-1", "2026-12-17T10:00:00Z", "s-1"))
        val tokens = koin.get<TokenProvider>()
        tokens.saveTokens("access", "refresh")

        assertTrue(sdk.logout(false) is Result2.Success)
        // The cache may empty only after logout returns, so this waits until it is empty before
        // the assertions read it.
        AppHost.settleUntil { cache.all().isEmpty() }

        assertTrue(cache.all().isEmpty())
        // Reading the raw preference key shows that the stored missed-call value itself was
        // removed.
        assertNull(callPrefs.preferences.getString("missed_call_conversation_id", null))
        assertNull(tokens.getAccessToken())
        assertEquals(LoginState.LoggedOut, sdk.stateFlow.value)
    }
}
