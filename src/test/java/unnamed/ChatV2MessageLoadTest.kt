package unnamed

import host.AppHost
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity

/**
 * Opening a conversation in chat v2: the view model takes the conversation from the SDK's store
 * (ConversationDataCollector, ChatInitializer), loads its earlier messages from the server into the
 * chat's store, and lists a staff member's earlier text as the staff's row with the staff's name.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2MessageLoadTest : ChatSdkTest() {
    @Test
    fun anEarlierMessageOfTheServerShowsInTheChat() {
        val koin = startChatSdk()
        val earlier = ZonedDateTime.now().minusHours(1)
        koin.serveConversation(listOf(ChatMessageEntity(1, earlier, "staff-1", """{"text":"How are you feeling?"}""", "chat")))
        koin.get<ReactiveStore>().updateConversation(
            Conversation("c-1", earlier, ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null),
            true,
        )

        val viewModel = koin.chatV2ViewModel()
        AppHost.settleUntil { viewModel.uiStateFlow.value.messagesCollection.messages.any { it is ChatMessage.StaffMessage } }

        val row = viewModel.uiStateFlow.value.messagesCollection.messages.filterIsInstance<ChatMessage.StaffMessage>().single()
        assertEquals(listOf("How are you feeling?", "Anna"), listOf(row.text, row.displayName))
    }
}
