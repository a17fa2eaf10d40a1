/*
 * Serves canned JSON from a local backend for the whole class. Each test starts the main activity,
 * opens the listing offer through the navigator, and drives the start listing view model directly.
 * The backend answers the listing fetch and the initiate call with fixed bodies, answers every
 * other request with 200 and an empty object, and records request lines for the final check. After
 * get listed, the test waits for an activity started for result and checks its data URI. It then
 * dispatches a cancelled result under that request code and waits for the success dialog.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin
import se.elnefen.main.DoktorMainActivity

/**
 * Signing a listing as the app's screens run it against the backend: from the start listing offer,
 * get listed starts the signing, which the backend hands to BankID; back from BankID the signing
 * is confirmed and the listed dialog shows. Runs in its own process: the graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ListingSignTest : StartedAppTest() {
    companion object {
        /**
         * Matches on request-line prefixes. The space after the path keeps GET /v1/listing from
         * also matching longer paths under it.
         */
        private val backend = LocalBackend { line ->
            "200 OK" to when {
                line.startsWith("GET /v1/listing ") -> """{"patients":[{"patientId":"p-1","patientType":"adult","clinics":[{"id":"c-1",""" +
                    """"name":"Vårdcentral Norr","address":"Storgatan 1","signType":"1177","signMode":"plain","header":"","subheader":null}],""" +
                    """"askToList":true,"listingPossible":true}]}"""
                // The initiate answer carries the session id s-1, which the confirm request's path
                // is expected to include.
                line.startsWith("POST /v1/listing/initiate ") -> """{"signType":"bankid","signMode":"plain",""" +
                    """"signUrl":"bankid:///?autostarttoken=t-1","bankIdSessionId":"s-1","listing1177PostData":null}"""
                else -> "{}"
            }
        }

        /**
         * Started once before the class's tests and stopped after them, so one server serves every
         * test in the class.
         */
        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    /**
     * Settles after setup, so the started app has finished its startup work before the test acts.
     */
    private fun start() = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get().also { AppHost.settle() }

    @Test
    fun backFromBankIdTheSigningIsConfirmedAndTheListedDialogShows() {
        val activity = start()
        (activity.appNavigator as AppNavigator2).openListingOffer(ListingOrigin.Overview)
        AppHost.settle()
        // The fragment in the main content container must be a ListingFragment; the cast fails
        // otherwise.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_content) as ListingFragment
        // Keyed on the fragment, the provider returns the instance stored for it under the class's
        // default key, so the state read here is the screen's own.
        val viewModel = ViewModelProvider(fragment)[StartListingViewModel::class.java]
        // Waits for the initial load to finish before pressing, so get listed acts on loaded
        // state.
        AppHost.settleUntil { !viewModel.state.value.showLoadingIndicator }

        viewModel.handleAction(ListingOfferEvent.UserPressedGetListed(ListingOfferOrigin.HomeUsps))
        // peek leaves the started intent queued, so the next line can take it.
        AppHost.settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val bankId = shadowOf(activity).nextStartedActivityForResult
        assertEquals("bankid:///?autostarttoken=t-1", bankId.intent.dataString)

        // The result code is cancelled, yet the test still expects the confirm request and the
        // dialog to follow.
        activity.activityResultRegistry.dispatchResult(bankId.requestCode, Activity.RESULT_CANCELED, null)
        AppHost.settleUntil { viewModel.state.value.listingSuccessDialog != null }

        // The recorded request lines are printed if the confirm request to /v1/listing/s-1 is
        // missing.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /v1/listing/s-1 ") })
        assertTrue(viewModel.state.value.listingSuccessDialog != null)
    }
}
