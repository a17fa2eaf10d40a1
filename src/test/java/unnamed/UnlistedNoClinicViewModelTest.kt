/*
 * Builds the no-clinic view model over a real ClinicNetworkRepository whose ClinicApi serves
 * whatever the mutable clinics field holds. It then sends LoadData and drains the main looper
 * before reading the state. The tests check the map entries and their bounds, the navigation a
 * marker tap emits, and the state when the list fails or is empty. Only getClinicInfo is answered:
 * every other API call throws, so a load that reached them would fail the test.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location

/** The enlist graph's no-clinic screen: the clinics on its map, a marker opens its clinic. */
@RunWith(RobolectricTestRunner::class)
class UnlistedNoClinicViewModelTest {
    /**
     * Read at each getClinicInfo call, so a test that reassigns it before calling shownViewModel
     * changes what the load receives.
     */
    private var clinics: Result2<AssetsClinicInformation> = Result2.Success(AssetsClinicInformation(listOf(
        ClinicInformation("1", "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06), phoneNumber = "08-1"),
        ClinicInformation("2", "Vårdcentralen Söder", "Götgatan 1", Location(59.31, 18.07)),
    )))
    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        override suspend fun getClinicInfoByRegion(region: String?) = TODO()
        // The null check fails the test if the view model asks for one clinic by id instead of the
        // whole list.
        override suspend fun getClinicInfo(clinicId: String?) = clinics.also { assertNull(clinicId) }
    }
    /**
     * Any call through either proxy throws NotImplementedError, so these APIs must go unused here.
     */
    private val patientApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientApi::class.java)) { _, _, _ -> TODO() } as PatientApi
    private val listingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, _, _ -> TODO() } as ListingApi

    /** As the graph builds it, with the screen's first action sent. */
    private fun shownViewModel(): UnlistedNoClinicViewModel {
        val viewModel = UnlistedNoClinicViewModel(ClinicNetworkRepository(clinicApi, patientApi, listingApi), EventDispatcher(emptySet()))
        viewModel.handleAction(UnlistedNoClinicViewModel.Action.LoadData)
        // Runs the work the action queued on the main looper, so uiState holds the loaded result
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun theClinicsAreOnTheMapAndATappedMarkerOpensItsClinic() {
        val viewModel = shownViewModel()
        val entries = viewModel.uiState.value.mapEntries.orEmpty()
        // Entries keep the served order, and the second clinic has no phone number, so its entry
        // carries null.
        assertEquals(listOf("Sveavägen 2" to "08-1", "Götgatan 1" to null), entries.map { it.address to it.phoneNumber })
        assertTrue(entries.all { viewModel.uiState.value.mapBounds!!.contains(it.latLng) })

        viewModel.handleAction(UnlistedNoClinicViewModel.Action.MarkerClicked(entries[1]))
        shadowOf(Looper.getMainLooper()).idle()
        // entries[1] is the clinic with id 2, so the first navigation event must open that
        // clinic's detail.
        assertEquals(UnlistedNoClinicViewModel.Navigation.ShowClinicDetail("2"), runBlocking { viewModel.navigationEvents.first() })
    }

    @Test
    fun clinicsThatCannotBeLoadedLeaveTheMapEmptyWithTheError() {
        clinics = Result2.Failure("down", IllegalStateException("down"))
        val state = shownViewModel().uiState.value
        assertNull(state.mapEntries)
        assertTrue(state.clinicLoadError is UnlistedNoClinicViewModel.LoadResult.ClinicLoadingError)
    }

    @Test
    fun noClinicsLeaveAnEmptyMapWithoutAnError() {
        clinics = Result2.Success(AssetsClinicInformation(emptyList()))
        val state = shownViewModel().uiState.value
        assertEquals(emptyList<ClinicMapEntry>(), state.mapEntries)
        assertNull(state.clinicLoadError)
    }
}
