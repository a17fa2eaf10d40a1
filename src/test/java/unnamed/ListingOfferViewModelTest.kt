/*
 * Uses the same wiring as the presentation test, but with nothing to offer. The listing names no
 * clinic, and the region lookup returns an empty list, so the load must end in the no-clinic event
 * with no presentation. The chat client proxy answers only observeAccount, and the clinic API
 * answers only getClinicInfoByRegion. Any other method on a proxy fails its check with
 * IllegalStateException.
 */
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
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.data.Patient
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType

/** The listing offer: a listable patient with no clinic to offer sends the offer to the no-clinic route. */
@RunWith(RobolectricTestRunner::class)
class ListingOfferViewModelTest {
    /**
     * The clinic list is empty while askToList and listingPossible are both true, so the missing
     * clinic is the only reason the offer cannot go on.
     */
    private val listing = PatientListingResponse(listOf(PatientListing("p-1", PatientType.Adult, null, emptyList(), askToList = true, listingPossible = true)))
    private val listingRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
        check(method.name == "fetchPatientListing")
        Result2.Success(listing)
    } as ListingRepository
    private val patientApi = object : PatientApi {
        override suspend fun getPatient() = Result2.Success(Patient("p-1", "199001010000", null, "AB", "Eva", "Berg", null, null))
    }
    /**
     * observeAccount yields a flow that emits a single null and then completes.
     */
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
        check(method.name == "observeAccount")
        flowOf(null)
    } as CarealotClient
    /** The clinics: the patient's listing names none, and the patient's region has none. */
    private val clinics = ClinicNetworkRepository(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClinicApi::class.java)) { _, method, _ ->
            check(method.name == "getClinicInfoByRegion")
            // An empty region result means no fallback clinic can be found either.
            Result2.Success(AssetsClinicInformation(emptyList()))
        } as ClinicApi,
        patientApi,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, method, _ ->
            check(method.name == "getPatientListing")
            Result2.Success(listing)
        } as ListingApi,
    )
    private val analytics = object : ListingOfferAnalytics {
        override fun track(event: ListingOfferEvent2) = Unit
        override fun logOffer(event: ListingOfferEvent2) = Unit
    }

    @Test
    fun anOfferWithNoClinicForThePatientGoesToNoClinicsInRegion() {
        // As the graph builds it: the offer's use case over the listing repository, the patient API, the chat SDK and the clinics.
        val viewModel = ListingOfferViewModel(Dispatchers.Main, ListingOfferUseCase(listingRepository, patientApi, carealot, clinics), analytics)
        viewModel.handleAction(ListingOfferViewModel.Action.LoadViewData)
        shadowOf(Looper.getMainLooper()).idle()
        // Read after idling, when the load has already run. first() takes the earliest event from
        // the flow.
        assertEquals(ListingOfferViewModel.Event.NoClinicsInRegion, runBlocking { viewModel.eventFlow.first() })
        // No presentation is built when the load ends in the no-clinic event.
        assertNull(viewModel.uiState.value.presentation)
    }
}
