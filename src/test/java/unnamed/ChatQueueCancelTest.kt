package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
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
        val cancelled = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, args ->
            when (method.name) {
                "cancelConversation" -> Result2.Success(Unit).also { cancelled += listOf(args[0], args[1]) }
                "getConversation" -> Result2.Failure("not found")
                else -> null
            }
        } as ConversationsApi
        koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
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
