/*
 * Runs the get listed press through a hand-built StartListingViewModel, with the toggles it reads
 * pushed into FeatureFlags for the test's length. The listing repository is a dynamic proxy that
 * answers by method name: a patient listing with one BankID clinic, then an initiate response
 * carrying a BankID autostart URI. After the main looper has run what construction started, the
 * press is handled, and the first navigation effect must carry that URI unchanged.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import java.util.Optional
import kotlinx.coroutines.flow.first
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

/** The start listing offer's get listed at a clinic whose sign type is BankID: the signing opens BankID. */
@RunWith(RobolectricTestRunner::class)
class StartListingBankIdTest {
    /**
     * Implements interface T with a dynamic proxy whose every call returns answer(method name).
     * Arguments are ignored, so each method name gets one fixed answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val flags = ReleaseFeatureValueProvider(
        FeatureToggles.clinicPdfFormListing to true, FeatureToggles.automate1177Listing to false, FeatureToggles.newEnlistFlow to false,
    )

    @After
    fun removeFlags() {
        FeatureFlags.providers.remove(flags)
    }

    @Test
    fun getListedAtABankIdClinicOpensBankId() {
        FeatureFlags.providers.add(flags)
        val context = RuntimeEnvironment.getApplication()
        val clinic = ClinicData("c-1", "Vårdcentral Norr", "Storgatan 1", signType = SignType.BankId, header = "", subHeader = null)
        val listing = PatientListingResponse(listOf(PatientListing("p-1", PatientType.Adult, null, listOf(clinic), askToList = true, listingPossible = true)))
        // Only these two repository methods may be called. Any other call throws with its name and
        // fails the test.
        val listingRepository = proxy<ListingRepository> { name ->
            when (name) {
                "fetchPatientListing" -> Result2.Success(listing)
                "initiateListing" -> Result2.Success(InitiateListingResponse(SignType.BankId, SignMode.Plain, "bankid:///?autostarttoken=t-1", "s-1", null))
                else -> error(name)
            }
        }
        // With an empty listener set the dispatcher reaches no one. This test checks navigation
        // only.
        val analytics = EventDispatcher(emptySet())
        // Collaborators the BankID path should not use are proxies that throw on any call
        // (automated listing analytics, the chat API) or objects whose methods do nothing.
        val viewModel = StartListingViewModel(
            listingRepository, analytics, ErrorMapper(),
            SignListingUseCase(listingRepository, DebugOptionsStorage(context), analytics), ListingUseCase(),
            proxy<AutomatedListingAnalytics> { error(it) },
            object : ListeningModeAnalytics { override fun trackOpen(clinicName: String) = Unit },
            object : ListingOfferAnalytics {
                override fun track(event: ListingOfferEvent2) = Unit
                override fun logOffer(event: ListingOfferEvent2) = Unit
            },
            CreateConversationUseCase(proxy<CarealotApi> { error(it) }, AccountStore(), UserProfileManager(DataStorage(context)), Optional.empty()),
            SavedStateHandle(mapOf("parameters" to ListingParameters(ListingOrigin.Overview))),
        )
        // Runs whatever construction launched on the main looper before the press, so the press
        // sees the fetched listing.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.handleAction(ListingOfferEvent.UserPressedGetListed(ListingOfferOrigin.HomeUsps))
        // The press's work is also posted to the main looper, so it runs here before the effect is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // withTimeoutOrNull returns null after one second if no effect arrives. A missing
        // navigation then fails on assertEquals instead of hanging the test.
        val effect = runBlocking { withTimeoutOrNull(1000) { viewModel.effectFlow.first() } }
        assertEquals(NavigationEvent3.NavigateToSignWithBankId("bankid:///?autostarttoken=t-1"), effect)
    }
}
