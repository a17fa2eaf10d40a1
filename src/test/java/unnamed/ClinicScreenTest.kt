/*
 * Drives the clinic screen inside the started main activity with hand-built dependencies. A
 * listing repository proxy reports the user as listed at clinic c-1, and a clinic API proxy
 * answers that id with one clinic that has an address and a phone number. The view model is
 * assembled from these and set as the activity's content. The test waits until the phone number is
 * on screen, then checks the address and name. Clicking the number must start an ACTION_DIAL
 * intent whose tel: URI keeps the number as written, spaces included.
 */
package unnamed

import android.content.Intent
import androidx.activity.compose.setContent
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location
import se.elnefen.clinic.service.models.GetClientAndProfileListingResponse
import se.elnefen.clinic.service.models.ProfileListing
import se.elnefen.main.DoktorMainActivity

/**
 * The listed user's clinic (My clinic's ClinicScreen) in the main activity: it shows the clinic of
 * the user's listing under its name, and its phone number opens the dialer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ClinicScreenTest : StartedAppTest() {
    /**
     * Any repository call other than the listing fetch throws NotImplementedError, so the test
     * fails if the screen needs more than that one call.
     */
    private val listings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
        if (method.name == "fetchClientAndProfileListing") Result2.Success(
            GetClientAndProfileListingResponse(ProfileListing(isListed = true, clinicId = "c-1"), emptyList()),
        ) else TODO()
    } as ListingRepository

    /**
     * Only the id c-1 yields data, so a wrong clinic id taken from the listing throws with the
     * method name rather than showing another clinic.
     */
    private val clinicApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClinicApi::class.java)) { _, method, args ->
        if (method.name == "getClinicInfo" && args[0] == "c-1") Result2.Success(
            AssetsClinicInformation(listOf(ClinicInformation("c-1", "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06), phoneNumber = "08-123 45"))),
        ) else TODO(method.name)
    } as ClinicApi
    /**
     * The second and third dependencies are throwing proxies; only the clinic API should be
     * reached here.
     */
    private val clinics = ClinicNetworkRepository(clinicApi, proxy(), proxy())

    /**
     * Builds a proxy whose every call throws, for dependencies that must stay unused; reified T
     * lets it name the interface class.
     */
    private inline fun <reified T> proxy(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> TODO() } as T

    @Test
    fun theUsersClinicShowsAndItsNumberOpensTheDialer() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        // Lets the activity's own startup finish before the screen under test replaces its
        // content.
        AppHost.settle()
        val app = RuntimeEnvironment.getApplication()
        // Every analytics call returns null, which is enough for methods returning Unit.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
        val viewModel = ClinicViewModel(
            clinics, listings, ErrorMapper2(), IntervalFormatter(app, java.time.format.DateTimeFormatter.ISO_LOCAL_TIME), ClinicAnalytics(analytics),
            CreateConversationUseCase(proxy(), AccountStore(), UserProfileManager(DataStorage(app)), Optional.empty()),
        )
        activity.setContent { ClinicScreen(PatientInfo.User, viewModel = viewModel) }
        val root = activity.window.decorView
        // The clinic arrives asynchronously through the view model, so waiting on the phone number
        // ensures it has loaded before the other texts are asserted.
        AppHost.settleUntil { "08-123 45" in AppHost.visibleTexts(root) }
        assertTrue(AppHost.visibleTexts(root).toString(), "Sveavägen 2" in AppHost.visibleTexts(root))
        // The screen's title is the clinic's name, not its id.
        assertTrue(AppHost.visibleTexts(root).toString(), "Vårdcentralen Norr" in AppHost.visibleTexts(root))
        AppHost.clickText(root, "08-123 45")
        AppHost.settle()
        // nextStartedActivity removes and returns the next recorded start; if nothing started, it
        // is null and both assertions fail.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:08-123 45", dial?.data.toString())
    }
}
