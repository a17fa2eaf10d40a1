/*
 * Checks that a server redirect message opens its page in the first chat's web view and that the
 * page's bridge reaches the SDK's event stream. Fakes serve the message and put an opened
 * conversation in the store. The test then calls the bridge's category and cancel methods and
 * waits for each matching event to arrive.
 */
package unnamed

import android.view.View
import host.AppHost
import java.time.ZonedDateTime
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity

/**
 * The first chat's redirect: the server's redirect message opens its page in the chat's web view,
 * whose bridge (CarealotSDKAndroid) hands the page's category choice and cancel to the app.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatRedirectBridgeTest : ChatSdkTest() {
    @Test
    fun theRedirectPagesBridgeOpensACategoryAndCancels() {
        val koin = startChatSdk()
        // A bot message of type redirect with id 3, whose data names the page's address as
        // destination.id.
        koin.serveConversation(listOf(ChatMessageEntity(3, ZonedDateTime.now(), "bot", """{"destination":{"id":"https://care.example/triage"}}""", "redirect")))
        koin.get<ReactiveStore>().updateConversation(Conversation("c-1", ZonedDateTime.now(), ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null), true)
        val events = mutableListOf<ChatEvent>()
        // The collector runs on the main scope until cancelled below, so it stops before the test
        // ends.
        val app = MainScope().apply { launch { koin.get<CarealotApi>().getEvents().collect { events += it } } }

        val chat = openChatContainer().childFragmentManager.findFragmentById(R.id.container) as ChatFragment
        val webView = chat.bindings.webView
        AppHost.settleUntil { webView.visibility == View.VISIBLE }
        assertEquals("https://care.example/triage", shadowOf(webView).lastLoadedUrl)

        val bridge = shadowOf(webView).getJavascriptInterface("CarealotSDKAndroid") as ChatBridge
        bridge.redirectToCategory(7)
        // Each call waits for its own event, so the list's order is the call order.
        AppHost.settleUntil { events.size == 1 }
        bridge.cancelConversation()
        AppHost.settleUntil { events.size == 2 }
        app.cancel()
        assertEquals(listOf(ChatEvent.OnOpenCategoryRequest(7), ChatEvent.OnChatCloseRequested(ConversationEvent.Redirected)), events)
    }
}
