package unnamed

import host.AppHost
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity
import se.elnefen.carealot.internal.data.service.conversations.MessagesResponse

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
        // The chat's server API, as the SDK's graph hands it in: the conversation's messages
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, _ ->
            when (method.name) {
                "getMessages" -> Result2.Success(MessagesResponse(listOf(ChatMessageEntity(1, earlier, "staff-1", """{"text":"How are you feeling?"}""", "chat"))))
                "getConversation" -> Result2.Failure("not found")
                else -> null
            }
        } as ConversationsApi
        koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
        koin.get<ConversationRepository>().staffProfileRepository.addStaffProfiles(listOf(StaffProfile(id = "staff-1", displayName = "Anna", role = AssignmentState.STAFF)))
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
