/*
 * Walks a child's profile in the started app. The navigator opens the child's profile screen; the
 * test types a new name and clicks Save, then presses the remove button and confirms. One local
 * backend is shared by the whole class. It is started before all tests and stopped after them, and
 * it records request lines, which are checked for the profile's PUT body and the DELETE. The
 * account repository's flow is the other check: the test waits until it shows the new name, and
 * then no profiles.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import se.elnefen.carealot.internal.data.models.ProfileEntity

/**
 * A child's profile in the started, signed-in app against a local backend: its edit screen saves
 * the new name (PUT /v2/patient/profile/{id}) and the account is fetched again with it, and its
 * delete button, confirmed, removes the child (DELETE /patient/profile/{id}) from the account.
 * Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ChildProfileWalkTest : StartedAppTest() {
    companion object {
        /**
         * Answers by request-line prefix: the account with one child profile, an empty
         * conversation list, and 200 with {} for every other request, the PUT and DELETE included.
         */
        private val backend = LocalBackend { line ->
            when {
                line.startsWith("GET /v2/account") -> "200 OK" to """{"id":"1","created":"2024-01-01T10:00:00+01:00","name":"Anna","full_name":"Anna Berg",""" +
                    """"email":"anna@example.org","profiles":[{"id":"child-1","name":"Lisa Ek","type":"child","created":"2024-01-01T10:00:00+01:00",""" +
                    """"data":{"security_number":"201501011234"}}]}"""
                // The trailing space keeps this from matching longer paths such as /conversations/
                // followed by an id.
                line.startsWith("GET /conversations ") -> "200 OK" to """{"conversations":[],"profiles":[]}"""
                else -> "200 OK" to "{}"
            }
        }

        /**
         * Runs once for the class, so all its tests share the backend and its request log.
         */
        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    /** The icon-only button at the window's bottom: the edit screen's remove button. */
    private fun removeButton(): SemanticsNode = semanticsNodes()
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        .filter { it.boundsInRoot.height < windows().first().height / 2 }
        .maxBy { it.boundsInRoot.bottom }

    @Test
    fun theSavedNameReachesTheAccountAndTheDeletedChildLeavesIt() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()
        val accounts = sdk.get<AccountRepository>()
        // The account is republished with one child whose name differs from the name typed later,
        // so the wait after Save can only end once the account changes.
        accounts.publishAccount(accounts.accountFlow.value!!.copy(profiles = listOf(
            ProfileEntity("child-1", "Lisa Berg", "child", created = ZonedDateTime.now(), extraFieldsJson = """{"security_number":"201501011234"}"""),
        )))
        val navigator = activity.appNavigator as AppNavigator2

        // The wait on the security number shows the screen has read the profile's extra fields.
        navigator.handleAction(DoctorProfile("child-1", "Lisa Berg", type = ProfileType.PROFILE))
        AppHost.settleUntil { windowTexts().contains("201501011234") }
        // The first text field on the screen is taken as the name field.
        textFields()[0].type("Lisa Ek")
        clickInWindows("Save")
        // The backend's GET /v2/account already gives the child the new name, so a refetch of the
        // account after the save brings that name in.
        AppHost.settleUntil { accounts.accountFlow.value?.profiles?.firstOrNull()?.name == "Lisa Ek" }
        // The exact body: the new name and the legal identifier taken from the profile's security
        // number.
        assertTrue(backend.requests.toString(), backend.requests.contains("PUT /v2/patient/profile/child-1 {\"name\":\"Lisa Ek\",\"legal_identifier\":\"201501011234\"}"))
        assertEquals("Lisa Ek", accounts.accountFlow.value?.profiles?.single()?.name)

        // The remove button has no text, so it is clicked through its semantics action rather than
        // by its label.
        removeButton().config[SemanticsActions.OnClick].action!!()
        // Lets the confirmation dialog appear before its Yes is clicked.
        AppHost.settle()
        clickInWindows("Yes")
        // The backend's account still lists the child, so this empty list does not come from a
        // plain refetch of the account.
        AppHost.settleUntil { accounts.accountFlow.value?.profiles?.isEmpty() == true }
        // Matches the method and path up to the trailing space, whatever follows.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("DELETE /patient/profile/child-1 ") })
        assertEquals(emptyList<ProfileEntity>(), accounts.accountFlow.value?.profiles)
    }
}
