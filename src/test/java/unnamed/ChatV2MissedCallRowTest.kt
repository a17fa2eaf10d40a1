package unnamed

import host.AppHost
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A call the patient did not answer, arriving in an open chat v2 conversation as the SDK's session
 * puts it into the chat store: the view model's list gets the missed-call row with the staff's name.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2MissedCallRowTest : ChatSdkTest() {
    @Test
    fun anUnansweredCallShowsAsTheMissedCallRow() {
        val koin = startChatSdk()
        koin.serveConversation()
        val store = koin.get<ReactiveStore>()
        val now = ZonedDateTime.now()
        store.updateConversation(Conversation("c-1", now, ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null), true)
        val viewModel = koin.chatV2ViewModel()
        AppHost.settleUntil { !viewModel.uiStateFlow.value.isLoading }

        store.applyMessage(CallStateChangeMessage(CallState2.Idle, CallOutcome.NO_ANSWER, "staff-1", null, 7, now, "c-1", "staff-1"))
        AppHost.settleUntil { viewModel.uiStateFlow.value.messagesCollection.messages.any { it is ChatMessage.MissedCallStateMessage } }

        val row = viewModel.uiStateFlow.value.messagesCollection.messages.filterIsInstance<ChatMessage.MissedCallStateMessage>().single()
        assertEquals("Anna", row.displayName)
    }

    /** Each conversation keeps its own call phase: an older change of another conversation still applies. */
    @Test
    fun anotherConversationsOlderCallStateChangeStillApplies() {
        val store = startChatSdk().get<ReactiveStore>()
        val now = ZonedDateTime.now()
        listOf("c-1", "c-2").forEach {
            store.updateConversation(Conversation(it, now, ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null), true)
        }
        store.applyMessage(CallStateChangeMessage(CallState2.Connected("s-1"), CallOutcome.ANSWERED, "staff-1", null, 7, now, "c-1", "staff-1"))
        store.applyMessage(CallStateChangeMessage(CallState2.Connected("s-2"), CallOutcome.ANSWERED, "staff-1", null, 8, now.minusSeconds(5), "c-2", "staff-1"))
        assertEquals(CallState2.Connected("s-2"), store.conversationCache.getConversation("c-2")?.callState)
    }
}
