package unnamed

import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.GetClientAndProfileListingResponse
import se.elnefen.clinic.service.models.ProfileListing
import se.elnefen.main.DoktorMainActivity
import se.elnefen.util.Region

/**
 * My clinic's profiles tab (MyClinicScreen) in the main activity: the account's child profile,
 * listed in the profile listings, shows under the children tab with its clinic's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class MyClinicScreenTest : StartedAppTest() {
    /**
     * Turns on the add-child flow. The provider goes into the shared FeatureFlags.providers, so
     * dropFlags removes it after every test.
     */
    private val flags = ReleaseFeatureValueProvider(FeatureToggles.addChildFlow to true)

    @After
    fun dropFlags() {
        FeatureFlags.providers.remove(flags)
    }

    /**
     * Answers fetchClientAndProfileListing with an unlisted account holder and one listed child,
     * "child-1", at clinic "c-1". Any other method throws.
     */
    private val listings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
        if (method.name == "fetchClientAndProfileListing") Result2.Success(
            GetClientAndProfileListingResponse(ProfileListing(isListed = false), listOf(ProfileListing("child-1", isListed = true, clinicId = "c-1"))),
        ) else TODO()
    } as ListingRepository

    private val carealot = accountHolderWithChild()

    /**
     * Returns a child named "Lisa Berg" in the first Region entry for whatever id is asked.
     */
    private val patients = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientRepository::class.java)) { _, method, args ->
        if (method.name == "patientById") flowOf(kotlin.Result.success(PatientData(args[0] as String, "Lisa Berg", PatientType.Child, Region.entries.first())))
        else TODO()
    } as PatientRepository

    /** The clinics endpoint: the child's clinic. */
    private var clinicInfo: Result2<AssetsClinicInformation> =
        Result2.Success(AssetsClinicInformation(listOf(ClinicInformation("c-1", "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06)))))
    /**
     * clinicInfo is read at call time, so a test that reassigns it before building the view model
     * changes what the endpoint returns.
     */
    private val clinicApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClinicApi::class.java)) { _, method, _ ->
        if (method.name == "getClinicInfo") clinicInfo else TODO()
    } as ClinicApi

    @Test
    fun theChildrenTabListsTheAccountsChild() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        // The flag is added only after the activity has started, so the activity's own start runs
        // without it.
        FeatureFlags.providers.add(flags)
        // As the graph builds it, over the family screen's logic
        val viewModel = PatientListingViewModel(MyClinicV3Logic(carealot, listings, patients, ClinicNetworkRepository(clinicApi, proxy(), proxy())), PatientListingAnalytics(EventDispatcher(emptySet())), listings)
        activity.setContent { MyClinicScreen(viewModel = viewModel) }
        val root = activity.window.decorView
        val tab = activity.getString(R.string.family_screen_my_patients_entry_tabs_children)
        // The tab row only appears once loading is done, so the click waits for the tab label.
        AppHost.settleUntil { tab in AppHost.visibleTexts(root) }
        AppHost.clickText(root, tab)
        // The clinic name shows because child-1's clinicId "c-1" matches the single clinic
        // information entry.
        AppHost.settleUntil { "Lisa Berg" in AppHost.visibleTexts(root) }
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains("Lisa Berg"))
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains("Vårdcentralen Norr"))
    }

    @Test
    fun aFailedClinicFetchShowsTheLoadError() {
        // The message checked below comes from the wrapped exception.
        clinicInfo = Result2.Failure("", Exception("Clinics unavailable"))
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        val viewModel = PatientListingViewModel(MyClinicV3Logic(carealot, listings, patients, ClinicNetworkRepository(clinicApi, proxy(), proxy())), PatientListingAnalytics(EventDispatcher(emptySet())), listings)
        activity.setContent { MyClinicScreen(viewModel = viewModel) }
        // Waits on view model state rather than on texts, because the error is read from
        // loadChildrenError.
        AppHost.settleUntil { viewModel.stateFlow.value.loadChildrenError != null }
        assertEquals("Clinics unavailable", viewModel.stateFlow.value.loadChildrenError?.error?.message)
    }

    @Test
    fun anAccountWithoutChildrenAndNoClinicToListAtStartsOnTheNoClinicsRoute() {
        // Reuses the fake's account with its profiles emptied, so the same holder now has no
        // children.
        val account = runBlocking { carealot.observeAccount().first() }!!.copy(profiles = emptyList())
        // Only observeAccount is answered, and it always gives that childless account.
        val adult = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
            if (method.name == "observeAccount") flowOf(account) else TODO()
        } as CarealotClient
        // The adult's patient listing: no clinic where listing is possible
        val noClinic = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
            if (method.name == "fetchPatientListing") Result2.Success(
                PatientListingResponse(listOf(PatientListing("adult-1", PatientType.Adult, clinics = emptyList(), askToList = false, listingPossible = false))),
            ) else TODO()
        } as ListingRepository
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        // The no-clinic listing repository goes both into the logic and into the view model
        // itself.
        val viewModel = PatientListingViewModel(MyClinicV3Logic(adult, noClinic, patients, ClinicNetworkRepository(clinicApi, proxy(), proxy())), PatientListingAnalytics(EventDispatcher(emptySet())), noClinic)
        // Beside the activity's content, which the add-child step the load also sends replaces
        activity.addContentView(ComposeView(activity).apply { setContent { MyClinicScreen(viewModel = viewModel) } }, ViewGroup.LayoutParams(-1, -1))
        val root = activity.window.decorView
        val title = activity.getString(R.string.no_clinic_title)
        AppHost.settleUntil { title in AppHost.visibleTexts(root) }
        // The starting point must be the route's shared instance.
        assertEquals(Route.UnlistedNoClinicsRoute.instance, viewModel.stateFlow.value.startingPoint)
        assertTrue(AppHost.visibleTexts(root).toString(), title in AppHost.visibleTexts(root))
    }

    /**
     * Builds a proxy of T whose every call throws. The reified T lets T::class.java name the
     * interface. It fills ClinicNetworkRepository dependencies these tests never reach.
     */
    private inline fun <reified T> proxy(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> TODO() } as T
}
