package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first chat's rating after a closed conversation: the rating request shows as the rating row,
 * whose thumb up (the row listener MessageListAdapter hands its holders) reaches the rating API and
 * turns the row rated.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatRatingRowTest : ChatSdkTest() {
    @Test
    fun aThumbUpOnTheRatingRowRatesTheConversation() {
        val koin = startChatSdk()
        // The rating API, as the SDK's graph hands it in
        val sent = koin.recordCalls<RatingDataSource>("submitRating", 0, 1, 2)
        val viewModel = koin.get<ChatViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        AppHost.settle()
        viewModel.messages.addMessage(ViewRatingMessage(null, null, RatingType.REQUEST, 4, "c-1", ZonedDateTime.now()))
        val row = viewModel.messages.visibleMessages.filterIsInstance<RatingWidgetModel>().single()
        assertEquals(ReviewState.Requested, row.resolveState())

        ChatActionHandler(viewModel, viewModel.messages).onRatingClicked(row, true)
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.settle()

        assertEquals(listOf(listOf<Any?>("c-1", 4, true)), sent)
        assertEquals(ReviewState.Rated(true), row.resolveState())
    }
}
