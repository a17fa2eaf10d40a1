/*
 * Wires the offer view model over its use case with fixed answers. The listing repository proxy
 * and the listing API both return the same listing: one adult, acc-1, who is asked to list and
 * recommended clinic c-7. The clinic API answers only getClinicInfoById for c-7, and the patient
 * API returns the matching account holder. Each proxy's check turns an unexpected method or id
 * into an IllegalStateException. The test loads view data, idles the main looper, and asserts on
 * presentation fields derived from these answers.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.data.Patient as ClinicPatient
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType
import se.elnefen.clinic.service.models.UniqueSellingPoints

/** The listing offer shows the offered clinic: its name, selling points and listing method, for the account holder. */
@RunWith(RobolectricTestRunner::class)
class ListingOfferPresentationTest {
    /**
     * Passes the selling points with a title and two items. The clinic information returned below
     * reuses this same selling points object, so the listing and the clinic lookup agree.
     */
    private val clinic = ClinicData(
        "c-7", "Vårdcentralen Söder", "Götgatan 1", emptyList(), SignType.Sign1177, SignMode.Listening,
        UniqueSellingPoints("Why list with us", listOf(UniqueSellingPoints.Item("Short queues"), UniqueSellingPoints.Item("Video calls"))),
    )
    /**
     * One patient with one clinic, and askToList and listingPossible both true, so an offer is
     * expected to be built.
     */
    private val listing = PatientListingResponse(listOf(PatientListing("acc-1", PatientType.Adult, null, listOf(clinic), askToList = true, listingPossible = true)))
    private val listingRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
        check(method.name == "fetchPatientListing")
        Result2.Success(listing)
    } as ListingRepository
    /**
     * The returned patient's id, acc-1, matches the listing's patient id.
     */
    private val patientApi = object : PatientApi {
        override suspend fun getPatient() = Result2.Success(ClinicPatient("acc-1", "199001010000", null, "AB", "Anna", "Berg", null, null))
    }
    /** The clinics: the patient's listing recommends c-7, whose information the clinic API gives. */
    private val clinics = ClinicNetworkRepository(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClinicApi::class.java)) { _, method, args ->
            check(method.name == "getClinicInfoById" && args[0] == "c-7")
            Result2.Success(AssetsClinicInformation(listOf(ClinicInformation(
                "c-7", "Vårdcentralen Söder", "Götgatan 1", Location(59.31, 18.07), signType = SignType.Sign1177,
                signMode = SignMode.Listening, sellingPoints = clinic.uniqueSellingPoints,
            ))))
        } as ClinicApi,
        patientApi,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, method, _ ->
            check(method.name == "getPatientListing")
            Result2.Success(listing)
        } as ListingApi,
    )
    /**
     * Both tracking calls do nothing; the test asserts only on the UI state.
     */
    private val analytics = object : ListingOfferAnalytics {
        override fun track(event: ListingOfferEvent2) = Unit
        override fun logOffer(event: ListingOfferEvent2) = Unit
    }

    @Test
    fun theOfferShowsTheOfferedClinicAndItsListingMethod() {
        // As the graph builds it: the offer's use case over the listing repository, the patient API, the chat SDK and the clinics.
        val viewModel = ListingOfferViewModel(Dispatchers.Main, ListingOfferUseCase(listingRepository, patientApi, accountHolderWithChild(), clinics), analytics)
        // LoadViewData starts the whole load, and the idle on the next line runs it before the
        // state is read.
        viewModel.handleAction(ListingOfferViewModel.Action.LoadViewData)
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test at this line if loading produced no presentation.
        val presentation = viewModel.uiState.value.presentation!!
        assertEquals("Vårdcentralen Söder", presentation.clinicName)
        assertEquals("c-7", presentation.clinicId)
        assertEquals("Why list with us", presentation.sellingPointsTitle)
        assertEquals(listOf("Short queues", "Video calls"), presentation.sellingPoints.map { it.title })
        // Expected for a clinic whose data gives SignType.Sign1177 with SignMode.Listening.
        assertEquals(ListingMethod.Listening1177, presentation.signOption)
        // The cast fails if the listing state is of another kind; the listing's PatientType.Adult
        // is what makes Adult the expected kind.
        val adult = presentation.listingState as ListingOfferViewModel.ListingState.Adult
        assertEquals("Anna", adult.patient.patient.name)
    }
}
