/*
 * Builds StartListingViewModel by hand, as the BankID test does, but with a 1177 clinic. The
 * initiate response carries a plain sign URL and no autostart token. An analytics listener records
 * every event the dispatcher forwards, and the effect flow is drained for a bounded time after the
 * press. The test needs exactly one SignStarted, holding the 1177 label and the clinic's name, and
 * exactly one navigation, to the manual 1177 page with the response's URL.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import java.util.Optional
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.InitiateListingResponse
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * The start listing offer's get listed for one patient at a 1177 clinic: the listing started is
 * tracked with the clinic's name, as the offer's other sign events give it, and the clinic's manual
 * sign page is the one screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
class StartListingSignStartedTest {
    /**
     * Every call on the proxy returns answer(method name); the call's arguments are not seen.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    // The toggles the get listed path reads, at their default values.
    private val flags = ReleaseFeatureValueProvider(
        FeatureToggles.clinicPdfFormListing to true, FeatureToggles.automate1177Listing to false, FeatureToggles.newEnlistFlow to false,
    )

    @After
    fun removeFlags() {
        // Removing the provider keeps these toggle values from leaking into other tests, since
        // FeatureFlags.providers is shared.
        FeatureFlags.providers.remove(flags)
    }

    @Test
    fun aStartedSingleListingIsTrackedWithTheClinicsName() {
        FeatureFlags.providers.add(flags)
        val context = RuntimeEnvironment.getApplication()
        val clinic = ClinicData("c-1", "Vårdcentral Norr", "Storgatan 1", signType = SignType.Sign1177, header = "", subHeader = null)
        val listing = PatientListingResponse(listOf(PatientListing("p-1", PatientType.Adult, null, listOf(clinic), askToList = true, listingPossible = true)))
        // Only fetchPatientListing and initiateListing are answered; any other repository call
        // throws with its name. The initiate response has sign type Sign1177 and no autostart
        // token, which is what the test expects to lead to NavigateToManual1177.
        val listingRepository = proxy<ListingRepository> { name ->
            when (name) {
                "fetchPatientListing" -> Result2.Success(listing)
                "initiateListing" -> Result2.Success(InitiateListingResponse(SignType.Sign1177, SignMode.Plain, "https://sign.example/1", null, null))
                else -> error(name)
            }
        }
        // Gathers every event passed to the listener, in order. The assertion filters it to
        // SignStarted, so other events fired on the way do not affect the result.
        val tracked = mutableListOf<AnalyticsEvent3>()
        val analytics = EventDispatcher(setOf(object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent3) { tracked += event }
            override fun onUserIdSet(userId: String) = Unit
        }))
        val storage = DataStorage(context)
        // Analytics goes both to the view model and to SignListingUseCase. The recorded
        // SignStarted can therefore come from either one.
        val viewModel = StartListingViewModel(
            listingRepository, analytics, ErrorMapper(),
            SignListingUseCase(listingRepository, DebugOptionsStorage(context), analytics), ListingUseCase(),
            proxy<AutomatedListingAnalytics> { error(it) },
            object : ListeningModeAnalytics { override fun trackOpen(clinicName: String) = Unit },
            object : ListingOfferAnalytics {
                override fun track(event: ListingOfferEvent2) = Unit
                override fun logOffer(event: ListingOfferEvent2) = Unit
            },
            CreateConversationUseCase(proxy<CarealotApi> { error(it) }, AccountStore(), UserProfileManager(storage), Optional.empty()),
            SavedStateHandle(mapOf("parameters" to ListingParameters(ListingOrigin.Overview))),
        )
        // Runs the work construction posted to the main looper, such as loading the listing,
        // before the press.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.handleAction(ListingOfferEvent.UserPressedGetListed(ListingOfferOrigin.HomeUsps))
        shadowOf(Looper.getMainLooper()).idle()

        // One SignStarted exactly: a second one, or one with another label or clinic name, fails
        // the comparison.
        assertEquals(listOf(SignStarted("1177", "Vårdcentral Norr")), tracked.filterIsInstance<SignStarted>())
        val effects = mutableListOf<NavigationEvent3>()
        // toList returns only when the flow completes. The 200 ms timeout bounds the wait, and
        // since toList adds into the given list, effects keeps whatever arrived by then.
        runBlocking { withTimeoutOrNull(200) { viewModel.effectFlow.toList(effects) } }
        // A second navigation, such as a BankID one as well, would show up as an extra element and
        // fail here.
        assertEquals(listOf(NavigationEvent3.NavigateToManual1177("https://sign.example/1")), effects)
    }
}
