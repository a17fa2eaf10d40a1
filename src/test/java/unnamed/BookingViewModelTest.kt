/*
 * Checks BookingViewModel's cancel action in edit mode, against a fake BookingApi whose cancel
 * answer is set per test and a real BookingRepository over that API. Before each test, Koin is
 * started with an Analytics whose track(ChatTrackingEvent) records events into tracked; Koin is
 * stopped after each test, so every test starts from its own empty list. A successful cancel
 * should close the sheet, store the cancelled booking and track BookingCancelled. A failed cancel
 * should leave a Failure state, keep the booking BOOKED and track BookingEditError.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.service.booking.BookingEntity
import se.elnefen.carealot.internal.data.service.booking.BookingRequest
import se.elnefen.carealot.internal.data.service.booking.BookingResponse
import se.elnefen.carealot.internal.data.service.booking.BookingStatus
import se.elnefen.carealot.internal.data.service.booking.SlotsResponse
import se.elnefen.carealot.internal.data.service.booking.UpdateBookingRequest

/** Cancelling a booking from the booking sheet: the step runs through the view model. */
@RunWith(RobolectricTestRunner::class)
class BookingViewModelTest {
    private val tracked = mutableListOf<ChatTrackingEvent>()
    /**
     * Defaults to a failure, which the failure test relies on without setting it.
     */
    private var cancelAnswer: Result2<BookingEntity> = Result2.Failure("offline")
    private val start = ZonedDateTime.now()
    /**
     * Every entity has id "1" and conversation "c-1", matching the booking and conversation in the
     * saved state below.
     */
    private fun entity(status: BookingStatus) = BookingEntity("1", null, "c-1", status, start, start.plusMinutes(15), "video", null)

    private val api = object : BookingApi {
        // Always answers one BOOKED booking.
        override suspend fun getBookings() = Result2.Success(BookingResponse(listOf(entity(BookingStatus.BOOKED))))
        override suspend fun getAvailableSlots(from: String?, staffId: String?, filter: String): Result2<SlotsResponse> = Result2.Failure("offline")
        override suspend fun createBookingFromSlot(bookingId: String, bookingRequest: BookingRequest): Result2<BookingEntity> = TODO()
        override suspend fun updateBookingFromSlot(bookingId: String, bookingRequest: UpdateBookingRequest): Result2<BookingEntity> = TODO()
        override suspend fun cancelBooking(bookingId: String) = cancelAnswer
    }
    private val repository = BookingRepository(api)

    @Before
    fun analytics() {
        val analytics = object : Analytics {
            override val type get() = TODO()
            override fun setEnabled(enabled: Boolean) {}
            override fun setUserId(userId: String) {}
            override fun trackScreen(screen: HomeSection) {}
            override fun trackScreen(screen: Route3) {}
            override fun track(event: ChatTrackingEvent) { tracked += event }
            override fun trackEvent(event: AnalyticsEvent3) {}
            override fun trackEvent(name: String, properties: Map<String, Any?>) {}
        }
        // Whatever resolves Analytics from the global Koin context gets this instance.
        startKoin { modules(module { single<Analytics> { analytics } }) }
    }

    @After
    fun stop() {
        // Koin refuses to start while a global context is already running, so each test's context
        // has to be stopped before the next @Before.
        stopKoin()
    }

    /**
     * Saved state puts the sheet in EDIT mode for booking "1" of conversation "c-1".
     */
    private fun viewModel() = BookingViewModel(
        api, repository,
        SavedStateHandle(mapOf("booking_mode" to BookingViewModel.BookingMode.EDIT, "booking" to "1", "conversationId" to "c-1")),
    )

    @Test
    fun cancelStoresTheCancelledBookingAndClosesTheSheet() = runBlocking {
        cancelAnswer = Result2.Success(entity(BookingStatus.CANCELLED))
        val viewModel = viewModel()
        viewModel.onAction(BookingViewModel.Action.CancelBooking)
        // first() suspends until the view model sends its navigation event.
        assertEquals(BookingViewModel.NavigationEvent.Close, viewModel.navigationChannel.flow.first())
        assertEquals(BookingStatus.CANCELLED, repository.bookings.value.single().status)
        assertEquals(listOf(ChatTrackingEvent.BookingCancelled("c-1")), tracked)
    }

    @Test
    fun failedCancelShowsTheErrorAndKeepsTheBooking() {
        // Asserts straight after onAction without waiting, so it relies on the failed cancel being
        // reflected in state by the time onAction returns.
        val viewModel = viewModel()
        viewModel.onAction(BookingViewModel.Action.CancelBooking)
        assertTrue(viewModel.state.value is BookingViewModel.State.Failure)
        assertEquals(BookingStatus.BOOKED, repository.bookings.value.single().status)
        assertEquals(listOf(ChatTrackingEvent.BookingEditError("c-1")), tracked)
    }
}
