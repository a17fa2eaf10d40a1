package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first chat's queue cancel: the reason picked on the reasons sheet (QueueReasonHandler) goes
 * with the SDK's cancel of the conversation, and the chat then closes as a cancelled conversation.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatQueueCancelTest : ChatSdkTest() {
    @Test
    fun thePickedReasonCancelsTheConversation() {
        val koin = startChatSdk()
        // The chat's server API, as the SDK's graph hands it in
        val cancelled = koin.recordCalls<ConversationsApi>("cancelConversation", 0, 1, answers = mapOf("getConversation" to Result2.Failure("not found")))
        val viewModel = koin.get<ChatViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        val events = mutableListOf<ChatNavigationEvent>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.errorEventsFlow.collect { events += it } }
        AppHost.settle()

        viewModel.cancelConversation(ChatTrackingEvent.ChatTrackingEventDetails.WAITING.name)
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.settle()

        assertEquals(listOf(listOf<Any?>("c-1", "WAITING")), cancelled)
        assertEquals(ChatNavigationEvent.Close(ConversationEvent.ConversationCancelled("c-1", 0)), events.last())
    }
}
