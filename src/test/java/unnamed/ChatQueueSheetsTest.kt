/*
 * Runs the queue-cancel path on the first chat screen through its two bottom sheets and checks
 * what the SDK's fake conversations API records. The first test starts the SDK, fakes the API,
 * opens the chat, runs the cancel action, taps the close sheet's button and then a reason row. The
 * second test builds its own activity so it can save and restore its state, and checks that
 * neither sheet comes back after the restore.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The first chat's cancel while the conversation waits in the queue (the call bar's cancel,
 * CancelConversationAction): the close sheet's button gives way to the reasons sheet, and the
 * reason tapped there cancels the conversation with the SDK.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatQueueSheetsTest : ChatSdkTest() {
    @Test
    fun theReasonTappedOnTheReasonsSheetCancelsTheConversation() {
        // The fake can only go in once the SDK is started, because recordCalls loads its module
        // into the graph returned here.
        val koin = startChatSdk()
        // The chat's server API, as the SDK's graph hands it in
        val cancelled = koin.recordCalls<ConversationsApi>("cancelConversation", 0, 1, answers = mapOf("getConversation" to Result2.Failure("not found")))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionGroups2.mediaPermissions + PermissionGroups2.phonePermissions + "android.permission.BLUETOOTH_CONNECT").toTypedArray())
        val container = openChatContainer()
        val chat = container.childFragmentManager.findFragmentById(R.id.container) as ChatFragment

        // The action is invoked directly on the chat fragment, without tapping the call bar.
        CancelConversationAction(chat).invoke()
        AppHost.settle()
        val close = container.childFragmentManager.findFragmentByTag("cancelDialog") as CloseConversationBottomSheet
        close.requireDialog().findViewById<TextView>(R.id.closeConversationButton).performClick()
        AppHost.settle()
        val reasons = container.childFragmentManager.findFragmentByTag("reasonsDialog") as ReasonsBottomSheet
        val list = reasons.requireDialog().findViewById<RecyclerView>(R.id.reasonsRecycler)
        // The reasons list must be measured and laid out before its rows exist as child views;
        // without this, childCount is 0 and single below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // single fails unless exactly one row's text is the conversation_other string.
        val other = (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == app.getString(R.string.conversation_other) }
        other.performClick()
        AppHost.settle()

        // The recorded arguments are indexes 0 and 1 of cancelConversation: the conversation id
        // and the reason's name.
        assertEquals(listOf(listOf<Any?>("c-1", "OTHER")), cancelled)
        assertEquals(null, container.childFragmentManager.findFragmentByTag("cancelDialog"))
    }

    @Test
    fun theSheetsShownWhenTheActivityIsRestoredClose() {
        startChatSdk()
        // Frames are paused as in openChatContainer; this test builds the container itself because
        // it needs the activity controller to save its state.
        ShadowChoreographer.setPaused(true)
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val container = ChatContainerFragment().apply { arguments = bundleOf("conversationId" to "c-1", "isNewConversation" to false) }
        first.get().supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        AppHost.settle()
        val chat = container.childFragmentManager.findFragmentById(R.id.container) as ChatFragment
        // Both the reasons request and the cancel action run before the state is saved, so both
        // sheet tags may be in the fragment manager when it is saved.
        chat.askReasonsBeforeCancelConversation()
        CancelConversationAction(chat).invoke()
        AppHost.settle()

        val saved = Bundle()
        // The activity is paused and stopped before its state is saved, in the lifecycle's usual
        // order.
        first.pause().stop().saveInstanceState(saved)
        // The new activity is set up from the saved bundle, so its fragment manager recreates the
        // container at android.R.id.content.
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(saved).get()
        AppHost.settle()

        val restoredContainer = restored.supportFragmentManager.findFragmentById(android.R.id.content) as ChatContainerFragment
        assertEquals(null, restoredContainer.childFragmentManager.findFragmentByTag("reasonsDialog"))
        assertEquals(null, restoredContainer.childFragmentManager.findFragmentByTag("cancelDialog"))
    }
}
