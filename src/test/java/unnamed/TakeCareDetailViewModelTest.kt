/*
 * Tests TakeCareDetailViewModel on booking 7, which comes from an anonymous AppointmentApi and a
 * ClinicApi that answers only getClinicInfo. Each test builds a fresh model and runs the main
 * looper so the booking and its clinic are loaded. The first test walks cancel through its steps:
 * the click sets a CANCEL alert, and the confirm hides the alert and emits OpenWebLink with the
 * booking's cancel URL from its metadata. The second renders BookingDetailContent in a real
 * activity, clicks the add to calendar row by its text, and expects an AddToCalendar event with
 * the booking's start.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import coil.ImageLoader
import host.AppHost
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.booking.models.AppointmentStatus
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location

/**
 * The booked appointment's detail: it shows the appointment's clinic and start, and cancelling it
 * asks first, then opens the clinic's cancel page.
 */
@RunWith(RobolectricTestRunner::class)
class TakeCareDetailViewModelTest {
    /**
     * A day after the test runs, so the booking always lies ahead of now. Both tests compare
     * against this same instance.
     */
    private val start = ZonedDateTime.now().plusDays(1)
    /**
     * The booking's metadata as a JSON object. The cancel test expects cancelBookingUrl to be the
     * page opened after confirming.
     */
    private val metaData = buildJsonObject {
        put("isFeeFree", JsonPrimitive(true))
        put("selfCheckinCode", JsonPrimitive(1234))
        put("cancelBookingUrl", JsonPrimitive("https://clinic.example/cancel/7"))
        put("rescheduleBookingUrl", JsonPrimitive("https://clinic.example/move/7"))
    }
    private val appointmentApi = object : AppointmentApi {
        // The type argument is ignored. The one booking has id 7 and clinic id c1, and the clinic
        // lookup below answers for c1.
        override suspend fun fetchAppointments(type: String?): Result2<List<Appointment>> = Result2.Success(listOf(
            Appointment("7", start, start.plusMinutes(20), AppointmentStatus.Booked, "Check-up", null, "Room 3", "c1", "Clinic", AppointmentSource.TAKECARE, metaData = metaData),
        ))
    }
    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        override suspend fun getClinicInfoByRegion(region: String?) = TODO()
        override suspend fun getClinicInfo(clinicId: String?) =
            Result2.Success(AssetsClinicInformation(listOf(ClinicInformation("c1", "Clinic", "Street 1", Location(59.3, 18.0)))))
    }
    /**
     * Any call on the patient or listing proxies throws, so the detail must load without them.
     */
    private val patientApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientApi::class.java)) { _, _, _ -> TODO() } as PatientApi
    private val listingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, _, _ -> TODO() } as ListingApi

    /** The detail of booking 7, loaded. */
    private fun loadedViewModel() = TakeCareDetailViewModel(
        AppointmentRepository(appointmentApi), ClinicNetworkRepository(clinicApi, patientApi, listingApi),
        Json { ignoreUnknownKeys = true }, ErrorMapper2(), SavedStateHandle(mapOf("params" to BookingDetailsArgs("7"))),
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun cancellingAsksThenOpensTheClinicsCancelPage() = runBlocking {
        val viewModel = loadedViewModel()
        // Gone means loading has finished before the assertions read the appointment.
        assertEquals(TakeCareDetailViewModel.LoadingState.Gone, viewModel.viewState.value.loadingState)
        // Compares the clinic name and start together. A null appointment gives null and fails the
        // comparison.
        assertEquals("Clinic" to start, viewModel.viewState.value.appointment?.let { it.clinicName to it.startTime })

        viewModel.onAction(TakeCareDetailViewModel.Action.CancelClick)
        shadowOf(Looper.getMainLooper()).idle()
        // The first step of cancelling only raises the confirmation alert; nothing is opened yet.
        assertEquals(TakeCareDetailViewModel.AlertType.CANCEL, viewModel.viewState.value.alertState?.alertType)

        viewModel.onAction(TakeCareDetailViewModel.Action.CancelConfirm)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming hides the alert again before the link is emitted.
        assertEquals(false, viewModel.viewState.value.showAlert)
        assertEquals(TakeCareDetailViewModel.Event.OpenWebLink("https://clinic.example/cancel/7"), viewModel.events.flow.first())
    }

    @Test
    fun theAddToCalendarRowAsksForTheBookingsCalendarEvent() = runBlocking {
        val viewModel = loadedViewModel()
        // setup() drives the activity through create, start and resume so it can host Compose
        // content.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Only the fourth argument sends an action; the other callbacks do nothing. A click
            // landing on another row would emit no event, and withTimeout would fail.
            BookingDetailContent(
                viewModel.viewState.value, ImageLoader(activity), {}, { viewModel.onAction(TakeCareDetailViewModel.Action.AddToCalendarClick) },
                {}, {}, {}, {}, {}, {}, {},
            )
        }
        // Lets the composition lay out before the click looks for the row's text.
        AppHost.settle()
        // Finds the row by the same string resource the screen uses, so the test follows a change
        // to the label's text.
        AppHost.clickText(activity.window.decorView, activity.getString(R.string.booking_add_to_calendar))
        shadowOf(Looper.getMainLooper()).idle()
        // withTimeout fails after five seconds if no event comes. The cast fails if a different
        // event is emitted first.
        assertEquals(start, (withTimeout(5_000) { viewModel.events.flow.first() } as TakeCareDetailViewModel.Event.AddToCalendar).bookingDateTime)
    }
}
