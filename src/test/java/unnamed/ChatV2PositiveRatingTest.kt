package unnamed

import host.AppHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A thumb up on the chat v2 rating is sent to the rating API and then tells the app, whose main
 * activity goes on to the listing wall or the in-app review.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2PositiveRatingTest : ChatSdkTest() {
    @Test
    fun aSentThumbUpTellsTheAppOfThePositiveRating() {
        val koin = startChatSdk()
        val sent = koin.recordCalls<RatingDataSource>("submitRating", 0, 1, 2)
        val viewModel = koin.chatV2ViewModel()
        AppHost.settle()

        // The app's side, as BaseActivity collects the SDK's events
        val events = mutableListOf<ChatEvent>()
        CoroutineScope(Dispatchers.Main).launch { koin.get<CarealotImpl>().getEvents().collect { events += it } }
        viewModel.performAction(ChatEvent2.FeedbackPositiveClick(4))
        AppHost.settleUntil { events.isNotEmpty() }

        assertEquals(listOf(listOf<Any?>("c-1", 4, true)), sent)
        assertEquals(listOf(ChatEvent.OnPositiveRatingClicked("c-1")), events)
    }
}
