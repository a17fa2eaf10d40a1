/*
 * Renders the clinic detail route in a bare activity, with a view model built by hand over a stub
 * clinic API. The stub's getClinicInfo fails on its first call and succeeds after that, counted by
 * a field. The first test sees the error, clicks try again, and expects the clinic, exactly two
 * fetches and no back. The second test starts the counter at one, so the first load succeeds, and
 * then taps the phone number.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import host.AppHost
import java.lang.reflect.Proxy
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location

/**
 * The enlist graph's clinic detail: when the clinic fails to load, the error dialog's try again
 * loads it once more and the screen shows it; its phone number asks first, on a dialog whose
 * buttons say what they do.
 */
@RunWith(RobolectricTestRunner::class)
class ClinicDetailScreenTest {
    /**
     * Counts getClinicInfo calls; JUnit makes a new instance for each test, so each test starts
     * from its own count.
     */
    private var fetches = 0
    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        override suspend fun getClinicInfoByRegion(region: String?) = TODO()
        // fetches++ == 0 compares the old value: the first call fails, and each later call returns
        // the one clinic with its phone number.
        override suspend fun getClinicInfo(clinicId: String?) =
            if (fetches++ == 0) Result2.Failure("unavailable")
            else Result2.Success(AssetsClinicInformation(listOf(ClinicInformation("c-1", "Clinic North", "Street 1", Location(59.3, 18.0), phoneNumber = "08-123 45"))))
    }

    /**
     * A proxy of any interface whose every method throws, used for repository dependencies these
     * tests do not reach.
     */
    private inline fun <reified T> proxy(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> TODO() } as T

    @Test
    fun tryAgainLoadsTheClinicOnceMore() {
        // Frames only as the looper's clock moves: the loading indicator animates for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val logic = ClinicDetailLogic(ClinicNetworkRepository(clinicApi, proxy(), proxy()), IntervalFormatter(activity, DateTimeFormatter.ISO_LOCAL_TIME))
        // Dispatchers.Unconfined runs the view model's work on the calling thread, so there is no
        // separate dispatcher to drain.
        val viewModel = ClinicDetailViewModel(logic, EventDispatcher(emptySet()), Dispatchers.Unconfined)
        // Counts onBack calls; the error dialog is expected not to navigate back.
        var backs = 0
        activity.setContent { ClinicDetailRoute("c-1", onBack = { backs++ }, onEnlist = {}, onCallClinic = {}, viewModel = viewModel) }
        val tryAgain = activity.getString(R.string.try_again)
        AppHost.settleUntil { tryAgain in windowTexts() }
        assertTrue(windowTexts().toString(), tryAgain in windowTexts())

        clickInWindows(tryAgain)
        AppHost.settleUntil { "Street 1" in windowTexts() }
        assertTrue(windowTexts().toString(), "Street 1" in windowTexts())
        // A failed load leads to try again, never to back.
        assertEquals(0, backs)
        assertEquals(2, fetches)
    }

    @Test
    fun theCallDialogsButtonsAreLabelled() {
        ShadowChoreographer.setPaused(true)
        // Skips the failing first fetch, so the clinic shows at once.
        fetches = 1
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val logic = ClinicDetailLogic(ClinicNetworkRepository(clinicApi, proxy(), proxy()), IntervalFormatter(activity, DateTimeFormatter.ISO_LOCAL_TIME))
        val viewModel = ClinicDetailViewModel(logic, EventDispatcher(emptySet()), Dispatchers.Unconfined)
        activity.setContent { ClinicDetailRoute("c-1", onBack = {}, onEnlist = {}, onCallClinic = {}, viewModel = viewModel) }
        AppHost.settleUntil { "08-123 45" in windowTexts() }

        // Clicking the number first opens a dialog; onCallClinic is not checked here.
        clickInWindows("08-123 45")
        val yes = activity.getString(R.string.yes_label)
        AppHost.settleUntil { yes in windowTexts() }
        // The yes and cancel labels must both be shown.
        assertTrue(windowTexts().toString(), yes in windowTexts() && activity.getString(R.string.cancel) in windowTexts())
    }
}
