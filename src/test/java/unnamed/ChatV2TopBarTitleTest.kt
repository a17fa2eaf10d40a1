/*
 * Stores an opened conversation with a category name and picture, builds the chat v2 view model,
 * waits until its toolbar title is filled, then compares the whole toolbar state.
 */
package unnamed

import android.net.Uri
import host.AppHost
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An opened conversation gives chat v2's top bar its title and picture, those of its category. */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2TopBarTitleTest : ChatSdkTest() {
    @Test
    fun theConversationsCategoryTitlesTheTopBar() {
        val koin = startChatSdk()
        koin.serveConversation()
        // The picture is never loaded; the Uri only has to reach the toolbar state unchanged.
        val picture = Uri.parse("https://categories.test/skin.png")
        koin.get<ReactiveStore>().updateConversation(
            Conversation("c-1", ZonedDateTime.now(), ConversationState.OPENED, "p-1", 1, picture, CallState2.Idle, 0, emptyList(), metadata = null, categoryName = "Skin", customerMetadata = null),
            true,
        )

        val viewModel = koin.chatV2ViewModel()
        // Waiting on a non-empty title means the state checked is the one set after the
        // conversation was read.
        AppHost.settleUntil { viewModel.uiStateFlow.value.toolbarState.title.isNotEmpty() }

        assertEquals(ChatScreenState.ToolbarState("Skin", picture), viewModel.uiStateFlow.value.toolbarState)
    }
}
