/*
 * Builds the terms view model over a clinic holder that wraps a network repository. In that
 * repository only getPatient and the region lookup answer, and the region lookup returns one
 * clinic, c-1, tagged with whatever region was asked. Every action goes through act, which idles
 * the main looper so that assertions see the state after the handler's work. The second test
 * checks that accepting emits the event, ends loading, and leaves c-1 as the repository's current
 * clinic.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** The listing terms screen: the terms switch gates the listing, accepting picks the clinic. */
@RunWith(RobolectricTestRunner::class)
class ListingTermsViewModelTest {
    private val patientApi = object : PatientApi {
        override suspend fun getPatient() = Result2.Success(Patient("p-1", "199001010000", null, "AB", "Eva", "Berg", null, null))
    }
    /**
     * The other three lookups throw when called, so accepting has to reach the clinic through the
     * region lookup.
     */
    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        override suspend fun getClinicInfo(clinicId: String?) = TODO()
        override suspend fun getClinicInfoByRegion(region: String?) = Result2.Success(AssetsClinicInformation(listOf(
            ClinicInformation("c-1", "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06), regionCode = region),
        )))
    }
    /**
     * Every listing API call throws.
     */
    private val listingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, _, _ -> TODO() } as ListingApi
    private val repository = ClinicNetworkRepository(clinicApi, patientApi, listingApi)
    /**
     * Dispatchers.Main runs on the Robolectric main looper, which is why act idles that looper.
     */
    private val viewModel = ListingTermsViewModel(ClinicHolder(repository), Dispatchers.Main)

    private fun act(action: ListingTermsViewModel.Action) {
        viewModel.handleAction(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTermsSwitchEnablesAndDisablesGettingListed() {
        act(ListingTermsViewModel.Action.TermsAccepted)
        assertTrue(viewModel.state.value.termsAccepted)
        // Declining after accepting turns the flag back off, so the switch works in both
        // directions.
        act(ListingTermsViewModel.Action.TermsDeclined)
        assertFalse(viewModel.state.value.termsAccepted)
    }

    @Test
    fun acceptingMakesTheClinicTheOneTheListingGoesOnWith() = runBlocking {
        act(ListingTermsViewModel.Action.UserAcceptedTerms("c-1"))
        assertEquals(ListingTermsViewModel.Event.TermsAccepted("c-1"), viewModel.events.first())
        assertTrue(viewModel.state.value.termsAccepted)
        assertFalse(viewModel.state.value.isLoading)
        // first() takes the repository's first value, and getOrThrow rethrows if that value is a
        // failure.
        assertEquals("c-1", repository.observeClinics().first().getOrThrow().clinicId)
    }
}
