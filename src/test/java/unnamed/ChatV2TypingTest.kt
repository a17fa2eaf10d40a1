package unnamed

import host.AppHost
import java.time.ZonedDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Staff typing in the chat v2 screen: a typing event of the conversation, as the SDK's session puts
 * it into the chat store, shows the typing row, which goes when the event's time has run out.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2TypingTest : ChatSdkTest() {
    @Test
    fun staffTypingShowsTheTypingRowUntilItRunsOut() {
        val koin = startChatSdk()
        val viewModel = koin.chatV2ViewModel()
        AppHost.settle()

        koin.get<ReactiveStore>().applyMessage(TypingEvent(ZonedDateTime.now(), "c-1", "staff-1", 1500))
        AppHost.settleUntil { viewModel.uiStateFlow.value.messagesCollection.showTyping }
        assertTrue(viewModel.uiStateFlow.value.messagesCollection.showTyping)

        AppHost.settleUntil { !viewModel.uiStateFlow.value.messagesCollection.showTyping }
        assertFalse(viewModel.uiStateFlow.value.messagesCollection.showTyping)
    }
}
