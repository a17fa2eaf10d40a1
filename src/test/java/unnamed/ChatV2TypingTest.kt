package unnamed

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Staff typing in the chat v2 screen: a typing event of the conversation, as the SDK's session puts
 * it into the chat store, shows the typing row, which goes when the event's time has run out.
 */
@RunWith(RobolectricTestRunner::class)
class ChatV2TypingTest {
    // The app's start adds the feature flag providers; the view model reads the booking flag.
    private val flags = ReleaseFeatureValueProvider(FeatureFlags.booking to false)

    @After
    fun tearDown() {
        stopKoin()
        FeatureFlags.providers.remove(flags)
    }

    @Test
    fun staffTypingShowsTheTypingRowUntilItRunsOut() {
        FeatureFlags.providers.add(flags)
        val app = RuntimeEnvironment.getApplication()
        CarealotSdk.initialise(app, DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        val viewModel = koin.get<ChatV2ViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        AppHost.settle()

        koin.get<ReactiveStore>().applyMessage(TypingEvent(ZonedDateTime.now(), "c-1", "staff-1", 1500))
        AppHost.settleUntil { viewModel.uiStateFlow.value.messagesCollection.showTyping }
        assertTrue(viewModel.uiStateFlow.value.messagesCollection.showTyping)

        AppHost.settleUntil { !viewModel.uiStateFlow.value.messagesCollection.showTyping }
        assertFalse(viewModel.uiStateFlow.value.messagesCollection.showTyping)
    }
}
