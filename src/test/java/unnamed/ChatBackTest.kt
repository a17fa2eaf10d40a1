package unnamed

import host.AppHost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The first chat's back: back pressed while no bot step is active asks the app to close the chat
 * (ChatFragment.onBack, ChatViewModel.requestClose, the container's Close to the SDK's events).
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatBackTest : ChatSdkTest() {
    @Test
    fun backInTheChatAsksTheAppToCloseIt() {
        val koin = startChatSdk()
        koin.serveConversation()
        val events = mutableListOf<ChatEvent>()
        val app = MainScope().apply { launch { koin.get<CarealotApi>().getEvents().collect { events += it } } }
        val container = openChatContainer()

        container.requireActivity().onBackPressedDispatcher.onBackPressed()
        AppHost.settleUntil { events.isNotEmpty() }
        app.cancel()

        assertEquals(listOf(ChatEvent.OnChatCloseRequested(ConversationEvent.NavigateBackClicked)), events)
    }
}
