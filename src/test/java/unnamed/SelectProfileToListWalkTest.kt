/*
 * Walks the started app through listing two patients against a LocalBackend that answers by
 * request-line prefix. The listing GET returns an adult with id "1" and a child "child-1". The
 * initiate POST returns a sign url and the session "s-1", conversations come back empty, and every
 * other request gets "{}". Every answer uses status 200. The test publishes an account with the
 * child as a profile and opens the listing offer. It presses get listed through the offer's view
 * model and clicks the selection screen's button. It then catches the sign activity started for
 * result, returns a cancelled result, and checks the recorded requests and the listed dialog.
 */
package unnamed

import android.Manifest
import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import java.time.ZonedDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.carealot.internal.data.models.ProfileEntity
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Sex
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin
import se.elnefen.main.DoktorMainActivity

/**
 * Listing an account holder and her child in the started app: get listed on the start listing
 * offer, with two listable patients, opens the select profile screen; its get listed signs both
 * (POST /v1/listing/initiate), BankID opens, and back from it the signing is confirmed and the
 * listed dialog shows. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class SelectProfileToListWalkTest : StartedAppTest() {
    /**
     * One backend serves every test in the class: it starts before the first test and stops after
     * the last one.
     */
    companion object {
        /**
         * Each patient has one clinic, "c-1", that signs through bankid in plain mode, and both
         * askToList and listingPossible are set.
         */
        private fun patient(id: String, type: String) = """{"patientId":"$id","patientType":"$type","clinics":[{"id":"c-1",""" +
            """"name":"Vårdcentral Norr","address":"Storgatan 1","signType":"bankid","signMode":"plain","header":"","subheader":null}],""" +
            """"askToList":true,"listingPossible":true}"""

        /**
         * Each prefix ends in a space, so "GET /v1/listing " matches only that exact path and not
         * longer ones such as "/v1/listing/...".
         */
        private val backend = LocalBackend { line ->
            "200 OK" to when {
                line.startsWith("GET /v1/listing ") -> """{"patients":[${patient("1", "adult")},${patient("child-1", "child")}]}"""
                // The session id "s-1" returned here becomes the path of the confirming POST
                // /v1/listing/s-1 that the test later expects.
                line.startsWith("POST /v1/listing/initiate ") -> """{"signType":"bankid","signMode":"plain",""" +
                    """"signUrl":"bankid:///?autostarttoken=t-1","bankIdSessionId":"s-1","listing1177PostData":null}"""
                line.startsWith("GET /conversations ") -> """{"conversations":[],"profiles":[]}"""
                else -> "{}"
            }
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun bothProfilesAreSignedAndTheListedDialogShows() {
        // Granted, so that the home screen asks for no permission while BankID is awaited.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The activity is built before the sign-in, so the account that follows is published into
        // an app that is already running.
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        // The account id "1" and the profile "child-1" match the two patient ids the backend
        // lists.
        signInStartedSdk().get<AccountRepository>().publishAccount(AccountEntity(
            "1", ZonedDateTime.now(), "Anna", "Anna Berg", "Anna", "Berg", true, "anna@example.org",
            profiles = listOf(ProfileEntity("child-1", "Lisa Berg", "child", created = ZonedDateTime.now(), extraFieldsJson = """{"security_number":"201501011234"}""")),
            languages = listOf("sv"), sex = Sex.FEMALE, currentEmailVerified = true,
        ))
        AppHost.settle()
        (activity.appNavigator as AppNavigator2).openListingOffer(ListingOrigin.Overview)
        AppHost.settle()
        // ViewModelProvider on the fragment returns the instance that the fragment itself uses.
        // The test waits for its loading to end before acting on it.
        val offer = ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.main_content) as ListingFragment)[StartListingViewModel::class.java]
        AppHost.settleUntil { !offer.state.value.showLoadingIndicator }

        // The action carries its own origin, HomeUsps, while the screen was opened with the
        // Overview origin.
        offer.handleAction(ListingOfferEvent.UserPressedGetListed(ListingOfferOrigin.HomeUsps))
        AppHost.settleUntil { windowTexts().contains("Lisa Berg") }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is ProfileSelectionFragment)
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("Who do you want to list at Vårdcentral Norr?", "Anna", "Lisa Berg")))

        clickInWindows("Get listed")
        // Waits until an activity is started for result. The sign url from the initiate answer
        // becomes that intent's data.
        AppHost.settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val bankId = shadowOf(activity).nextStartedActivityForResult
        assertEquals("bankid:///?autostarttoken=t-1", bankId.intent.dataString)
        val initiate = backend.requests.single { it.startsWith("POST /v1/listing/initiate ") }
        // Both patient ids appear in the initiate request in this order, the adult first and then
        // the child.
        assertTrue(initiate, "\"patientIds\":[\"1\",\"child-1\"]" in initiate)

        // A cancelled result with no data, dispatched through the activity's registry, is enough
        // for the flow to go on and confirm the signing.
        activity.activityResultRegistry.dispatchResult(bankId.requestCode, Activity.RESULT_CANCELED, null)
        AppHost.settleUntil { windowTexts().contains("You are listed") }
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /v1/listing/s-1 ") })
        assertTrue(windowTexts().toString(), windowTexts().contains("You are listed"))
    }
}
