/*
 * Checks, under Robolectric, that the booking list view model shows only the booked appointments
 * once loading settles, and that tapping a card turns into a detail navigation event. The view
 * model is built over a real AppointmentRepository whose API is an inline fake and over a stub
 * chat client. The main looper is idled after construction and after the tap, so the view model's
 * posted work has run before its state or events are read.
 */
package unnamed

import android.os.Looper
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.booking.models.AppointmentStatus

/** The appointments tab: the list loads on start and a tapped appointment opens its detail. */
@RunWith(RobolectricTestRunner::class)
class BookingListViewModelTest {
    /**
     * One day ahead of the test clock; each appointment starts here and ends 20 minutes later.
     */
    private val start = ZonedDateTime.now().plusDays(1)
    private fun appointment(id: String, status: AppointmentStatus) =
        Appointment(id, start, start.plusMinutes(20), status, "Check-up", null, "Street 1", "c1", "Clinic", AppointmentSource.TAKECARE)

    private val carealot = object : CarealotClient {
        override fun getState() = emptyFlow<LoginState>()
        override fun categories() = flowOf<List<CarealotCategory>?>(null)
        override fun conversations() = flowOf<List<CarealotConversation>?>(emptyList())
        override fun conversationHistory() = flowOf(emptyList<ArchivedConversation2>())
        override suspend fun logout(deletePlus: Boolean): Result2<Unit> = TODO()
        override fun observeAccount() = emptyFlow<CarealotAccount?>()
        override fun prescriptionFlow() = flowOf(emptyList<UrgentCareRequest>())
        override suspend fun hoursToDeletion(): Long? = null
        override fun getCalendarView() = emptyFlow<BusinessHoursReminder?>()
        override suspend fun addChild(fullName: String, personalNumber: String): kotlin.Result<Unit> = TODO()
        override suspend fun addChild(personalNumber: String): kotlin.Result<Unit> = TODO()
        override suspend fun fetch(body: String): ProfileResult = TODO()
    }

    @Test
    fun bookedAppointmentsAreListedAndATapOpensTheDetail() = runBlocking {
        // The API answers one Booked and one Cancelled appointment; the assertion below expects
        // only id "1" to be listed, so the cancelled one must be left out.
        val repository = AppointmentRepository(object : AppointmentApi {
            override suspend fun fetchAppointments(type: String?): Result2<List<Appointment>> =
                Result2.Success(listOf(appointment("1", AppointmentStatus.Booked), appointment("2", AppointmentStatus.Cancelled)))
        })
        val viewModel = BookingListViewModel(carealot, repository)
        // Lets the load started when the view model is constructed finish before its state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.state.value
        assertEquals(false, state.showLoadingIndicator)
        assertEquals(listOf("1"), state.bookings.map { it.bookingId })

        // single() also fails the test unless exactly one booking is listed.
        viewModel.onAction(UserAction.UserPressTakeCareBookingCard(state.bookings.single().bookingId))
        shadowOf(Looper.getMainLooper()).idle()
        // first() suspends until the view model emits an event; runBlocking keeps the test waiting
        // for it.
        assertEquals(NavigationEvent.NavigateToTakeCareDetail("1"), viewModel.events.first())
    }
}
