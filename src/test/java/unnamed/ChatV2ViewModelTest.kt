package unnamed

import android.os.Looper
import host.AppHost
import org.junit.Assert.assertEquals
import java.time.ZonedDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The chat v2 screen's view model, built from the chat SDK's graph, follows the SDK's login state:
 * an error shows as the session error with its message, and a later state clears it; a queued
 * conversation is cancelled with the chosen reason; an image opens the gallery; a rating and a
 * rating's comment are sent.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2ViewModelTest : ChatSdkTest() {
    @Test
    fun aLoginErrorShowsOnTheChatAndALaterStateClearsIt() {
        val koin = startChatSdk()
        val viewModel = koin.chatV2ViewModel()
        val sdk = koin.get<CarealotApi>()
        // The SDK's own start (its session) settles first, so the states below are the last ones set.
        Thread.sleep(1000)
        AppHost.settle()

        sdk.stateFlow.value = LoginState.Error(UiResult.GeneralError(IllegalStateException()), "Could not sign in")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            ChatScreenState.CarealotErrorState(true, "Could not sign in"),
            viewModel.uiStateFlow.value.carealotErrorState,
        )

        sdk.stateFlow.value = LoginState.Ready
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatScreenState.CarealotErrorState(false, ""), viewModel.uiStateFlow.value.carealotErrorState)
    }

    /** Cancelling a queued conversation: the cancel sheet, its reasons, and the chosen reason sent with the cancel; the chat is then done. */
    @Test
    fun theChosenReasonCancelsTheConversation() {
        val koin = startChatSdk()
        // The chat's server API, as the SDK's graph hands it in
        val cancelled = koin.recordCalls<ConversationsApi>("cancelConversation", 0, 1)
        val viewModel = koin.chatV2ViewModel()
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

    /** An image's click opens the gallery on that image. */
    @Test
    fun anImagesClickOpensTheGallery() {
        val viewModel = startChatSdk().chatV2ViewModel()
        val events = mutableListOf<NavigationEvent7>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.navigationEvents.collect { events += it } }
        AppHost.settle()

        viewModel.performAction(ChatEvent2.ImageClicked("image-1"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("image-1", (events.last() as NavigationEvent7.NavigateToImageGallery).imageKey)
    }

    /** A prescription question's click opens the prescription search for that question. */
    @Test
    fun aPrescriptionQuestionsClickOpensTheSearch() {
        val viewModel = startChatSdk().chatV2ViewModel()
        val events = mutableListOf<NavigationEvent7>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.navigationEvents.collect { events += it } }
        AppHost.settle()

        viewModel.performAction(ChatEvent2.PrescriptionSearch(7))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(NavigationEvent7.NavigateToPrescriptionSearch(7), events.lastOrNull())
    }

    /** A time picked on the queue card postpones the conversation to it. */
    @Test
    fun aPickedTimePostponesTheConversation() {
        val koin = startChatSdk()
        val postponed = koin.recordCalls<ConversationsApi>("postponeConversation", 0, 1)
        val viewModel = koin.chatV2ViewModel()
        AppHost.settle()

        viewModel.performAction(ChatEvent2.SendPostponedTimes(ZonedDateTime.parse("2024-03-01T14:00+01:00")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf<Any?>("c-1", "2024-03-01T14:00+01:00")), postponed)
    }

    /** A rating's comment on the chat reaches the rating API with its rating. */
    @Test
    fun aRatingsCommentIsSent() {
        val koin = startChatSdk()
        // The rating API, as the SDK's graph hands it in
        val sent = koin.recordCalls<RatingDataSource>("submitComment", 1, 2)
        val viewModel = koin.chatV2ViewModel()
        AppHost.settle()

        viewModel.performAction(ChatEvent2.FeedbackComment(ratingId = 4, comment = "Kind staff"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf<Any?>(4, "Kind staff")), sent)
    }

    /** A thumb up on the chat's rating reaches the rating API as the conversation's positive rating. */
    @Test
    fun aThumbUpRatesTheConversation() {
        val koin = startChatSdk()
        // The rating API, as the SDK's graph hands it in
        val sent = koin.recordCalls<RatingDataSource>("submitRating", 0, 1, 2)
        val viewModel = koin.chatV2ViewModel()
        AppHost.settle()

        viewModel.performAction(ChatEvent2.FeedbackPositiveClick(ratingId = 4))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf<Any?>("c-1", 4, true)), sent)
    }
}
