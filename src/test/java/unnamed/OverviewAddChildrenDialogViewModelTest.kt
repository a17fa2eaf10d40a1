/*
 * Checks OverviewAddChildrenDialogViewModel's one-time pop-up about adding children. The
 * addChildFlow toggle is switched on through a registered feature provider. A ListingRepository
 * proxy returns one adult listing, and a CarealotClient proxy emits one account whose identity
 * number starts with a birth date thirty years back. The pop-up preference is written before the
 * view model is built. Idling the main looper then lets it show the dialog and clear the flag.
 * Confirming hides the dialog, records the pop-up as shown and emits Close.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.CarealotSex
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType

/** The home's one-time pop-up about adding children, as the overview shows it. */
@RunWith(RobolectricTestRunner::class)
class OverviewAddChildrenDialogViewModelTest {
    /**
     * JUnit builds a fresh instance for each test, so the provider is added once per test here and
     * removed in dropFlags; otherwise the toggle would stay in the shared FeatureFlags.providers
     * for later tests.
     */
    private val flags = ReleaseFeatureValueProvider(FeatureToggles.addChildFlow to true).also { FeatureFlags.providers.add(it) }

    @After
    fun dropFlags() {
        FeatureFlags.providers.remove(flags)
    }

    /**
     * Only fetchPatientListing is answered, with a single listing of PatientType.Adult; any other
     * call throws.
     */
    private val listings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
        if (method.name == "fetchPatientListing") {
            Result2.Success(PatientListingResponse(listOf(PatientListing("p-1", PatientType.Adult, null, emptyList(), true, false))))
        } else TODO()
    } as ListingRepository

    /** A 30-year-old account holder with no profiles yet. */
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
        if (method.name == "observeAccount") flowOf(
            CarealotAccount(
                "acc-1", ZonedDateTime.now(), "anna@example.org", "Anna Berg", "Anna", "Berg", "Anna", null,
                LocalDate.now().minusYears(30).format(DateTimeFormatter.BASIC_ISO_DATE) + "1234", null,
                true, emptyList(), null, null, null, CarealotSex.FEMALE, null, null, true, emptyList(), null,
            ),
        ) else TODO()
    } as CarealotClient

    @Test
    fun aFirstStartShowsThePopUpOnceAndConfirmingOpensAddingChildren() = runBlocking {
        // Uses the real preferences of the Robolectric application, so the flag written below is
        // what the view model reads.
        val storage = ChildRegistrationPreferences(RuntimeEnvironment.getApplication())
        // As the main activity leaves it for a user who did not just register
        storage.preferences.edit().putBoolean("add_children_pop_up", true).apply()
        val viewModel = OverviewAddChildrenDialogViewModel(listings, storage, carealot)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.dialogState.value.dialogState is VisibilityState.Visible)
        // The default of true means this passes only if the key was written as false, not if it
        // was merely removed.
        assertFalse(storage.preferences.getBoolean("add_children_pop_up", true))

        viewModel.sendDialogAction(OverviewAddChildrenDialogViewModel.DialogAction.Confirm)
        // Runs the work queued by the Confirm action before its results are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VisibilityState.Hidden, viewModel.dialogState.value.dialogState)
        assertTrue(storage.isChildRegisteredPopUpShown())
        // first() suspends until an effect is available, so a missing Close would hang here rather
        // than fail.
        assertEquals(OverviewAddChildrenDialogViewModel.Effect.Close, viewModel.state.first())
    }
}
