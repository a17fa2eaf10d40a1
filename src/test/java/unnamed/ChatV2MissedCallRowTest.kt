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
import se.elnefen.carealot.internal.data.service.conversations.MessagesResponse

/**
 * A call the patient did not answer, arriving in an open chat v2 conversation as the SDK's session
 * puts it into the chat store: the view model's list gets the missed-call row with the staff's name.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2MissedCallRowTest : ChatSdkTest() {
    @Test
    fun anUnansweredCallShowsAsTheMissedCallRow() {
        val koin = startChatSdk()
        // The chat's server API, as the SDK's graph hands it in: a conversation with no messages yet
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, _ ->
            when (method.name) {
                "getMessages" -> Result2.Success(MessagesResponse(emptyList()))
                "getConversation" -> Result2.Failure("not found")
                else -> null
            }
        } as ConversationsApi
        koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
        koin.get<ConversationRepository>().staffProfileRepository.addStaffProfiles(listOf(StaffProfile(id = "staff-1", displayName = "Anna", role = AssignmentState.STAFF)))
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
}
