package unnamed

import host.AppHost
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity

/**
 * An opened conversation's earlier image message of the server shows in chat v2 as an image row by
 * its key, on the staff's side.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2ServerImageRowTest : ChatSdkTest() {
    @Test
    fun anEarlierImageOfTheServerShowsAsAnImageRow() {
        val koin = startChatSdk()
        val earlier = ZonedDateTime.now().minusHours(1)
        koin.serveConversation(listOf(ChatMessageEntity(1, earlier, "staff-1", """{"key":"img-1","aspect_ratio":1.5}""", "image")))
        koin.get<ReactiveStore>().updateConversation(
            Conversation("c-1", earlier, ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null),
            true,
        )

        val viewModel = koin.chatV2ViewModel()
        AppHost.settleUntil { viewModel.uiStateFlow.value.messagesCollection.messages.any { it is ChatMessage.ImageMessage } }

        val row = viewModel.uiStateFlow.value.messagesCollection.messages.filterIsInstance<ChatMessage.ImageMessage>().single()
        assertEquals(listOf<Any>("img-1", 1.5f, false), listOf(row.imageData.key, row.aspectRatio, row.isRightAlign))
    }
}
