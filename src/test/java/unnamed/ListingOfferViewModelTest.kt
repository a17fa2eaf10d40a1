package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.clinic.data.Patient
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType

/** The listing offer: a listable patient with no clinic to offer sends the offer to the no-clinic route. */
@RunWith(RobolectricTestRunner::class)
class ListingOfferViewModelTest {
    private val listingRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
        check(method.name == "fetchPatientListing")
        Result2.Success(PatientListingResponse(listOf(PatientListing("p-1", PatientType.Adult, null, emptyList(), askToList = true, listingPossible = true))))
    } as ListingRepository
    private val patientApi = object : PatientApi {
        override suspend fun getPatient() = Result2.Success(Patient("p-1", "199001010000", null, "AB", "Eva", "Berg", null, null))
    }
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
        check(method.name == "observeAccount")
        flowOf(null)
    } as CarealotClient
    private val analytics = object : ListingOfferAnalytics {
        override fun track(event: ListingOfferEvent2) = Unit
        override fun logOffer(event: ListingOfferEvent2) = Unit
    }

    @Test
    fun anOfferWithNoClinicForThePatientGoesToNoClinicsInRegion() {
        // As the graph builds it: the offer's use case over the listing repository, the patient API and the chat SDK.
        val viewModel = ListingOfferViewModel(Dispatchers.Main, ListingOfferUseCase(listingRepository, patientApi, carealot), analytics)
        viewModel.handleAction(ListingOfferViewModel.Action.LoadViewData)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ListingOfferViewModel.Event.NoClinicsInRegion, runBlocking { viewModel.eventFlow.first() })
        assertNull(viewModel.uiState.value.presentation)
    }
}
