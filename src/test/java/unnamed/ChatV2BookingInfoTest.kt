package unnamed

import host.AppHost
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.service.booking.BookingStatus

/**
 * With the booking flag on, a chat v2 conversation that has a booking shows the booking's row
 * (BookingInfoUpdater) with the booked staff member's name.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2BookingInfoTest : ChatSdkTest() {
    // Ahead of the chat tests' own flags, which keep the booking flag off
    private val bookingOn = ReleaseFeatureValueProvider(FeatureFlags.booking to true)

    @After
    fun removeFlag() {
        FeatureFlags.providers.remove(bookingOn)
    }

    @Test
    fun theConversationsBookingShowsInTheChat() {
        FeatureFlags.providers.add(0, bookingOn)
        val koin = startChatSdk()
        koin.serveConversation()
        val start = ZonedDateTime.now().plusDays(3)
        koin.get<BookingRepository>().bookings.value =
            listOf(Booking("b-1", "staff-1", "c-1", BookingStatus.BOOKED, start, start.plusMinutes(15), "", null, null, null, null))
        koin.get<ReactiveStore>().updateConversation(
            Conversation("c-1", ZonedDateTime.now(), ConversationState.BOOKED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null),
            true,
        )

        val viewModel = koin.chatV2ViewModel()
        AppHost.settleUntil { viewModel.uiStateFlow.value.messagesCollection.messages.any { it is ChatMessage.BookingMessage } }

        val row = viewModel.uiStateFlow.value.messagesCollection.messages.filterIsInstance<ChatMessage.BookingMessage>().single()
        assertEquals(listOf("b-1", "Anna"), listOf(row.bookingId, row.nextQueueName))
    }
}
