package unnamed

import android.app.Activity
import android.os.Looper
import host.AppHost
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Cancelling a queued conversation in the chat v2 screen: the cancel sheet, its reasons, and the
 * chosen reason sent with the conversation's cancel; the chat is then done.
 */
@RunWith(RobolectricTestRunner::class)
class ChatV2CancelConversationTest {
    private val flags = ReleaseFeatureValueProvider(FeatureFlags.booking to false)

    @After
    fun tearDown() {
        stopKoin()
        FeatureFlags.providers.remove(flags)
    }

    @Test
    fun theChosenReasonCancelsTheConversation() {
        FeatureFlags.providers.add(flags)
        val app = RuntimeEnvironment.getApplication()
        CarealotSdk.initialise(app, DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        // The chat's server API, as the SDK's graph hands it in
        val cancelled = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, args ->
            if (method.name == "cancelConversation") Result2.Success(Unit).also { cancelled += listOf(args[0], args[1]) } else null
        } as ConversationsApi
        koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
        val viewModel = koin.get<ChatV2ViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        val events = mutableListOf<NavigationEvent7>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.navigationEvents.collect { events += it } }
        AppHost.settle()

        viewModel.performAction(ChatEvent2.CancelConversationClicked)
        assertEquals(ChatScreenState.ImageUploadState.ShowConversationCancel, viewModel.uiStateFlow.value.bottomSheetDialog.type)
        viewModel.performAction(ChatEvent2.CancelConversationAgreeClicked)
        assertEquals(
            ChatScreenState.BottomSheetDialog(true, ChatScreenState.ImageUploadState.ShowConversationCancelReason),
            viewModel.uiStateFlow.value.bottomSheetDialog,
        )
        viewModel.performAction(ChatEvent2.CancelConversationReasonClicked(ChatTrackingEvent.ChatTrackingEventDetails.NOT_RELEVANT_ANYMORE))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf<Any?>("c-1", "NOT_RELEVANT_ANYMORE")), cancelled)
        assertEquals(false, viewModel.uiStateFlow.value.bottomSheetDialog.isExpanded)
        assertEquals(NavigationEvent7.Done, events.last())
    }
}
