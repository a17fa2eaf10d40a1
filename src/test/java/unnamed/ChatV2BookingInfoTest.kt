package unnamed

import host.AppHost
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.service.booking.BookingStatus
import se.elnefen.carealot.internal.data.service.conversations.MessagesResponse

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
        // The chat's server API, as the SDK's graph hands it in: a conversation with no messages yet
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, _ ->
            when (method.name) {
                "getMessages" -> Result2.Success(MessagesResponse(emptyList()))
                "getConversation" -> Result2.Failure("not found")
                else -> null
            }
        } as ConversationsApi
        koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
        koin.get<ConversationRepository>().staffProfileRepository.addStaffProfiles(listOf(StaffProfile(id = "staff-1", displayName = "Anna", role = AssignmentState.STAFF)))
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
