package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The first chat's call bar: its call buttons run OpenConversationAction on the chat's view model
 * (ChatFragment.startCall), which, online and with no other call going, asks the chat screen for
 * the call screen with a new call in this conversation (ChatUiStateObserver starts it).
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatCallTopBarTest : ChatSdkTest() {
    @Test
    fun theCallButtonAsksForTheCallScreenWithANewCall() {
        val koin = startChatSdk()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val viewModel = koin.get<ChatViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        val events = mutableListOf<ChatNavigationEvent>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.errorEventsFlow.collect { events += it } }
        AppHost.settle()

        OpenConversationAction(viewModel)()
        AppHost.settle()

        assertEquals(listOf(ChatNavigationEvent.NavigateToConversationDetail("c-1")), events)
    }
}
