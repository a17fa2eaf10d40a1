/*
 * Builds the urgent care list view model over a real AppointmentRepository. Its API serves the
 * mutable answer and records each requested type, the night action type sits in the saved state,
 * and the main looper is drained so the first load completes. One test checks which clinics the
 * list keeps and the event a tap emits. The other fails the load and checks the error dialog and
 * the Close event after dismissal.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.booking.models.AppointmentStatus

/**
 * The urgent care clinic list (the home promo's openAppointmentAction): the urgent care sources'
 * clinics, each once with its earliest time, and a tapped clinic opens its detail for the list's
 * action type; a list that can't be loaded shows its error, whose dismissal closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class UrgentCareViewModelTest {
    private val tomorrow = ZonedDateTime.now().plusDays(1)
    /**
     * Each type argument fetchAppointments receives, in call order.
     */
    private val types = mutableListOf<String?>()
    /**
     * Worked case: c1 has two Collabodoc times, the later one (id 2) listed first; c2 comes from
     * Takecare; c3 is a static phone source with no start. The test expects c1 once with the
     * earlier time's street (Street 1), then c3 with Street 4, and no c2.
     */
    private var answer: Result2<List<Appointment>> = Result2.Success(listOf(
        appointment("2", tomorrow.plusDays(1), "c1", AppointmentSource.COLLABODOC),
        appointment("1", tomorrow, "c1", AppointmentSource.COLLABODOC),
        appointment("3", tomorrow, "c2", AppointmentSource.TAKECARE),
        appointment("4", null, "c3", AppointmentSource.STATIC_LIGHT_EMERGENCY_PHONE),
    ))
    /**
     * Only fetchClientAndProfileListing may be called, and it always fails, so the list must load
     * without a listing.
     */
    private val listings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
        check(method.name == "fetchClientAndProfileListing") { method.name }
        Result2.Failure("offline")
    } as ListingRepository

    /**
     * The end is 20 minutes after the start, or null when the start is null. The street is built
     * from the id and the clinic name from the clinic id, and the assertions read both back.
     */
    private fun appointment(id: String, start: ZonedDateTime?, clinicId: String, source: AppointmentSource) =
        Appointment(id, start, start?.plusMinutes(20), AppointmentStatus.Booked, null, null, "Street $id", clinicId, "Clinic $clinicId", source)

    /** As the graph builds it (index 94), for the night list the navigator puts in its arguments. */
    private fun shownViewModel(): UrgentCareViewModel {
        val repository = AppointmentRepository(object : AppointmentApi {
            override suspend fun fetchAppointments(type: String?) = answer.also { types += type }
        })
        val viewModel = UrgentCareViewModel(
            repository, listings, ErrorMapper2(), Json, EventDispatcher(emptySet()),
            SavedStateHandle(mapOf("extra_action_type" to UrgentCareActionType.URGENT_CARE_NIGHT)),
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun eachUrgentCareClinicIsListedOnceAndATapOpensIt() {
        val viewModel = shownViewModel()
        val state = viewModel.uiStateFlow.value
        // Exactly one fetch, with the night action type's value as its argument.
        assertEquals(listOf("urgent_care_night"), types)
        assertFalse(state.loading)
        assertEquals(listOf("c1" to "Street 1", "c3" to "Street 4"), state.appointments.map { it.clinicId to it.clinicAddress })
        // Every kept clinic, c3 with no start time included, must report a closest slot.
        assertTrue(state.appointments.all { it.hasClosestSlot })

        viewModel.handleAction(UrgentCareAction.ClinicClicked("c1", "Clinic c1", AppointmentSource.COLLABODOC))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            UrgentCareEvent.OpenClinic("c1", "Clinic c1", UrgentCareActionType.URGENT_CARE_NIGHT, AppointmentSource.COLLABODOC),
            runBlocking { viewModel.eventFlow.first() },
        )
    }

    @Test
    fun aFailedLoadShowsTheErrorWhoseDismissalCloses() {
        answer = Result2.Failure("down", IllegalStateException("down"))
        val viewModel = shownViewModel()
        assertTrue(viewModel.uiStateFlow.value.errorDialog is VisibilityState.VisibleState)

        viewModel.handleAction(UrgentCareAction.ErrorDialogDismissed)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VisibilityState.Hidden, viewModel.uiStateFlow.value.errorDialog)
        assertEquals(UrgentCareEvent.Close, runBlocking { viewModel.eventFlow.first() })
    }
}
