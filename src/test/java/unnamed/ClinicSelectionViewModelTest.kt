/*
 * Checks how clinic selection chooses its clinics from the patient's county code, using
 * hand-written fakes. The patient API returns a patient whose county is the mutable countyCode
 * field. The clinic API records each region it is asked for and returns two clinics, waiting first
 * on clinicsLoaded when one is set. Two tests run the view model directly by sending ScreenShown
 * and draining the main looper; the third renders the selection screen so a tab can be picked
 * while loading is held open. The fakes read the fields on each call, so tests set them before
 * building the view model.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import host.AppHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.data.Patient
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location

/** The enlist flow's clinic selection: the patient's county picks the clinics it lists. */
@RunWith(RobolectricTestRunner::class)
class ClinicSelectionViewModelTest {
    /**
     * Read on each getPatient call; null stands for a patient without a county.
     */
    private var countyCode: String? = "AB"
    /**
     * Collects the argument of every region lookup, so tests can check which county was passed, or
     * that no lookup happened.
     */
    private val regionsAsked = mutableListOf<String?>()
    /** Held open, the county's clinics are still loading. */
    private var clinicsLoaded: CompletableDeferred<Unit>? = null

    private val patientApi = object : PatientApi {
        override suspend fun getPatient() = Result2.Success(Patient("p-1", "199001010000", null, countyCode, "Eva", "Berg", null, null))
    }
    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        override suspend fun getClinicInfo(clinicId: String?) = TODO()
        override suspend fun getClinicInfoByRegion(region: String?): Result2<AssetsClinicInformation> {
            regionsAsked += region
            // Suspends only when a test has set clinicsLoaded; while it is null, the safe call
            // returns at once.
            clinicsLoaded?.await()
            // Söder comes before Norr here, so the name-ordered assertion below shows the clinics
            // are sorted by name before they reach the UI state.
            return Result2.Success(AssetsClinicInformation(listOf(
                ClinicInformation("2", "Vårdcentralen Söder", "Götgatan 1", Location(59.31, 18.07), regionCode = "AB"),
                ClinicInformation("1", "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06), regionCode = "AB"),
            )))
        }
    }
    /**
     * Any listing call throws; selection is expected to leave this API unused.
     */
    private val listingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, _, _ -> TODO() } as ListingApi

    /** As the graph builds it: the clinic repository and its patient API. */
    private fun shownViewModel(): ClinicSelectionViewModel {
        val repository = ClinicNetworkRepository(clinicApi, patientApi, listingApi)
        val viewModel = ClinicSelectionViewModel(ClinicSelectionLogic(repository, repository.patientApi))
        viewModel.onAction(ClinicSelectionViewModel.Action.ScreenShown)
        // Idling the main looper runs the work started by ScreenShown, so uiState already holds
        // the loaded result when the view model is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun listsTheClinicsOfThePatientsCountyByName() {
        val state = shownViewModel().uiState.value
        // Exactly one lookup is made, with the patient's county code.
        assertEquals(listOf("AB"), regionsAsked)
        assertFalse(state.isLoading)
        assertEquals(listOf("Vårdcentralen Norr", "Vårdcentralen Söder"), state.clinics.map { it.name })
        // The county code is shown as its county name, not as the raw code.
        assertEquals("Stockholm", state.clinicsText)
    }

    @Test
    fun aPatientWithNoKnownCountyEndsInTheErrorState() {
        // With no county code, the region lookup is never made, as the next assertion checks.
        countyCode = null
        val state = shownViewModel().uiState.value
        assertTrue(regionsAsked.isEmpty())
        assertFalse(state.isLoading)
        assertTrue(state.error is NoRegionClinics)
        assertTrue(state.clinics.isEmpty())
    }

    /** The map tab, picked while the clinics still load, shows the map; the loaded clinics then show on it. */
    @Test
    fun theMapTabPickedWhileTheClinicsLoadShowsThemOnceLoaded() {
        // Left incomplete, this keeps the region lookup suspended until it is completed below.
        clinicsLoaded = CompletableDeferred()
        // Paired with closeActivities in the finally block.
        AppHost.trackActivities()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val repository = ClinicNetworkRepository(clinicApi, patientApi, listingApi)
        activity.setContent { ClinicSelectionScreen({}, {}, viewModel = ClinicSelectionViewModel(ClinicSelectionLogic(repository, repository.patientApi))) }
        val root = activity.window.decorView
        try {
            AppHost.settle()
            // The tab is found by its string resource label and picked while the lookup is still
            // suspended.
            AppHost.clickText(root, activity.getString(R.string.Clinic_Preview_Map_View))
            AppHost.settle()

            // Completing the load only after the tab switch checks that clinics arriving later
            // still reach the map view.
            clinicsLoaded!!.complete(Unit)
            AppHost.settleUntil { "Vårdcentralen Norr" in AppHost.visibleTexts(root) }
            assertTrue(AppHost.visibleTexts(root).toString(), "Vårdcentralen Söder" in AppHost.visibleTexts(root))
        } finally {
            // Compose's main dispatcher is one per process: the window goes before the next test's.
            AppHost.closeActivities()
        }
    }
}
