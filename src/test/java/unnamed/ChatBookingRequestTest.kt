package unnamed

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The first chat's booking request: the request row's button (DispatchAction, on the row listener
 * MessageListAdapter hands its holders) asks the chat to open the booking sheet for the request's
 * filter, with the request as the booking's parent.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatBookingRequestTest : ChatSdkTest() {
    @Test
    fun theRequestButtonOpensTheBookingSheet() {
        val koin = startChatSdk()
        val viewModel = koin.get<ChatViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        val events = mutableListOf<ChatNavigationEvent>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.errorEventsFlow.collect { events += it } }
        AppHost.settle()
        val request = BlockMessage(7, "c-1", "bot", "gp", ZonedDateTime.now())
        viewModel.messages.addMessage(request)
        val holder = ComposeViewHolder6(ComposeView(RuntimeEnvironment.getApplication()), ChatActionHandler(viewModel, viewModel.messages)) {}

        DispatchAction(holder, request).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.settle()

        assertEquals(listOf(ChatNavigationEvent.NavigateToFilteredConversations(7, "c-1", "gp")), events)
    }
}
