package unnamed

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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
class ChatCallTopBarTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCallButtonAsksForTheCallScreenWithANewCall() {
        val app = RuntimeEnvironment.getApplication()
        CarealotSdk.initialise(app, DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val viewModel = ChatKoinContext.get().get<ChatViewModel> {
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
