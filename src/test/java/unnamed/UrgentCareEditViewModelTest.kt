/*
 * Builds the edit view model over a real ClinicNetworkRepository, with reflection proxies standing
 * in for the chat SDK and the navigator. It starts the load and the event collection the way the
 * screen does, then checks the loaded state and what Submit does. The SDK proxy serves one booking
 * and one conversation and records each loadConversation id in synced. The navigator proxy records
 * each call with its arguments in navigations. Draining the main looper after each step lets the
 * launched coroutines finish before the assertions.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.data.Patient
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location

/** The urgent care edit screen's view model: it shows the booking's clinic and the booking's card, and its submit opens the booking's conversation. */
@RunWith(RobolectricTestRunner::class)
class UrgentCareEditViewModelTest {
    /**
     * Ids passed to loadConversation, in call order.
     */
    private val synced = mutableListOf<String>()
    /**
     * Each navigator call, recorded as its method name followed by its arguments.
     */
    private val navigations = mutableListOf<List<Any?>>()

    private val patientApi = object : PatientApi {
        // The patient's region code is the same as both clinics' regionCode.
        override suspend fun getPatient() = Result2.Success(Patient("p-1", "199001010000", null, "AB", "Eva", "Berg", null, null))
    }
    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        // Only the clinic whose id equals the requested one is returned. Asking for "2", the
        // booking's clinic, yields Vårdcentralen Söder alone, and any other id yields an empty
        // list.
        override suspend fun getClinicInfo(clinicId: String?) = Result2.Success(AssetsClinicInformation(listOf(
            ClinicInformation("1", "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06), regionCode = "AB"),
            ClinicInformation("2", "Vårdcentralen Söder", "Götgatan 1", Location(59.31, 18.07), regionCode = "AB"),
        ).filter { it.clinicId == clinicId }))
        override suspend fun getClinicInfoByRegion(region: String?) = TODO()
    }
    private val listingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, _, _ -> TODO() } as ListingApi
    // The booking in the chat SDK, still editable for an hour, and its conversation.
    private val start = ZonedDateTime.now().plusDays(3)
    /**
     * The clinic id "2" here is what the clinic lookup must receive for the expected name, and
     * "c-1" matches both the Parameters and the conversation.
     */
    private val booking = UrgentCareRequest("b-1", null, "Anna Ek", "Nurse", "c-1", AppointmentFilter.BOOKED, true, start, start.plusMinutes(30), "2", ZonedDateTime.now().plusHours(1))
    private val conversation = CarealotConversation(
        "c-1", start.minusDays(1), null, null, null, "Anna Ek", "Nurse", 7, ConversationState.BOOKED, "Urgent care",
        false, null, false, null, "p-1", null, null, null,
    )
    /**
     * One proxy implements both SDK interfaces, so the same object can serve either type. Flows
     * answer the observed methods, and hoursToDeletion returns null.
     */
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java, CarealotClient::class.java)) { _, method, args ->
        when (method.name) {
            "prescriptionFlow" -> flowOf(listOf(booking))
            "conversations" -> flowOf(listOf(conversation))
            "categories" -> flowOf(null)
            "hoursToDeletion" -> null
            else -> {
                // Any method not named above fails the check with its name as the message, so an
                // unexpected SDK call shows up in the failure.
                check(method.name == "loadConversation") { method.name }
                synced.add(args[0] as String)
                Result2.Success(conversation)
            }
        }
    } as CarealotApi
    /**
     * Returns null, so each call is only recorded and has no other effect.
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
        navigations += listOf(method.name) + args.orEmpty()
        null
    } as Navigator

    @Test
    fun showsTheBookingsClinicAndTheBookingAndSubmitOpensTheBookingsConversation() {
        // As the graph builds it, over the clinic repository; the booking is at clinic "2".
        val repository = ClinicNetworkRepository(clinicApi, patientApi, listingApi)
        val params = UrgentCareEditViewModel.Parameters("b-1", "c-1")
        val viewModel = UrgentCareEditViewModel(carealot, repository, ErrorMapper2(), SavedStateHandle(mapOf("params" to params)))
        // As the screen launches them: the load with its error handler, the events to its collector.
        viewModel.viewModelScope.launch(UrgentCareErrorHandler(viewModel), block = UrgentCareLoadTask(viewModel, null))
        viewModel.viewModelScope.launch { viewModel.events.collect(UrgentCareEffectCollector(navigator)) }
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.state.value
        assertFalse(state.isLoading)
        assertTrue(state.showAction)
        assertEquals("Vårdcentralen Söder", state.clinicInformation?.name)
        // The booking shows as its card: the staff member, role, time and status, active.
        val message = state.message!!
        assertEquals("Anna Ek", (message.title as UiText.PlainText).value)
        assertEquals("Nurse", (message.body as UiText.PlainText).value)
        assertTrue(message.trailingIcon)

        viewModel.onAction(UrgentCareEditViewModel.Action.Submit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("c-1"), synced)
        // Submit must sync conversation c-1 once and make exactly one navigator call:
        // openBookingConversation with the booking id and the conversation id.
        assertEquals(listOf(listOf("openBookingConversation", "b-1", "c-1")), navigations)
    }
}
