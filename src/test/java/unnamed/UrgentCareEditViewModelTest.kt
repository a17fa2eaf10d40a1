package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.lang.reflect.Proxy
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

/** The urgent care edit screen's view model: it shows the patient's clinic, and its submit opens the booking's conversation. */
@RunWith(RobolectricTestRunner::class)
class UrgentCareEditViewModelTest {
    private val synced = mutableListOf<String>()
    private val navigations = mutableListOf<List<Any?>>()

    private val patientApi = object : PatientApi {
        override suspend fun getPatient() = Result2.Success(Patient("p-1", "199001010000", null, "AB", "Eva", "Berg", null, null))
    }
    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        override suspend fun getClinicInfo(clinicId: String?) = TODO()
        override suspend fun getClinicInfoByRegion(region: String?) = Result2.Success(AssetsClinicInformation(listOf(
            ClinicInformation("1", "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06), regionCode = "AB"),
            ClinicInformation("2", "Vårdcentralen Söder", "Götgatan 1", Location(59.31, 18.07), regionCode = "AB"),
        )))
    }
    private val listingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, _, _ -> TODO() } as ListingApi
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java)) { _, method, args ->
        check(method.name == "syncConversation") { method.name }
        synced += args[0] as String
    } as CarealotApi
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
        navigations += listOf(method.name) + args.orEmpty()
        null
    } as Navigator

    @Test
    fun showsThePatientsClinicAndSubmitOpensTheBookingsConversation() {
        // As the graph builds it, over the clinic repository with the patient's clinic selected.
        val repository = ClinicNetworkRepository(clinicApi, patientApi, listingApi)
        repository.selectClinic("2")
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

        viewModel.onAction(UrgentCareEditViewModel.Action.Submit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("c-1"), synced)
        assertEquals(listOf(listOf("openBookingConversation", "b-1", "c-1")), navigations)
    }
}
