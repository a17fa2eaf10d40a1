/*
 * Walks the started main activity from the vaccinations screen to a dose's edit screen twice: once
 * to save a new dose choice and once to delete the dose. A LocalBackend serves one polio dose
 * throughout. Taps go through the window's texts or Compose semantics actions, and each step waits
 * until the expected text or screen change appears before the next. The recorded request lines
 * prove that the PUT and the DELETE were sent.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import se.elnefen.main.DoktorMainActivity

/**
 * A registered dose in the started app, from the patient's vaccinations screen as the navigator's
 * openVaccination opens it, against a local backend: the dose's row opens the edit screen, the
 * chosen dose is saved (PUT /v1/vaccinations/v1) and the screen closes; opened again, its delete
 * is confirmed (DELETE /v1/vaccinations/v1) and closing the deleted notice closes the screen.
 * Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class VaccinationEditWalkTest : StartedAppTest() {
    companion object {
        private const val VACCINE = """{"id":"polio","displayName":"Polio","preventsDisease":"polio","isFeatureSupportingDeletion":true,""" +
            """"doses":[{"type":"unnamed.VaccineDose.Numbered","number":1},{"type":"unnamed.VaccineDose.Numbered","number":2}]}"""
        /**
         * The one dose served, dated 2024-01-02, which is the text the test taps to open its edit
         * screen.
         */
        private const val DOSE = """{"id":"v1","vaccineId":"polio","date":"2024-01-02T00:00:00Z","clinicName":"Polio Clinic","vaccine":$VACCINE}"""

        /**
         * The summary route is matched before the GET prefix, which its path also starts with.
         * Conversations answer an empty list, and anything else, DELETE included, gets an empty
         * object.
         */
        private val backend = LocalBackend { line ->
            val body = when {
                "/v1/vaccinations/summary" in line -> """{"categories":[{"id":"c","name":"Childhood","vaccines":[{"id":"polio",""" +
                    """"name":"Polio","status":"pending","availableStandardDoses":[1,2],"readMoreLink":"https://x"}]}],"upcomingDoses":[]}"""
                line.startsWith("GET /v1/vaccinations") -> """{"vaccinations":[$DOSE]}"""
                line.startsWith("PUT /v1/vaccinations/") -> DOSE
                line.startsWith("GET /conversations ") -> """{"conversations":[],"profiles":[]}"""
                else -> "{}"
            }
            "200 OK" to body
        }

        /**
         * Started once for the class and stopped after its last test.
         */
        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun theDoseIsEditedThenDeletedFromThePatientsVaccinations() {
        // Frames only as the looper's clock moves: a loading indicator animates for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        signInStartedSdk()
        val navigator = activity.appNavigator as AppNavigator2
        // Null whenever the main content holds another fragment, which is how the test sees that
        // the edit screen has closed.
        fun editScreen() = activity.supportFragmentManager.findFragmentById(R.id.main_content) as? EditVaccinationFragment
        // Used twice because saving closes the edit screen; each time it reopens the vaccinations
        // list, taps the dose's date and waits for the edit title.
        fun openDose() {
            navigator.openVaccination(PatientInfo.User, "polio")
            AppHost.settleUntil { "2024-01-02" in windowTexts() }
            clickInWindows("2024-01-02")
            AppHost.settleUntil { "Edit dose" in windowTexts() }
        }

        openDose()
        // The dose field opens its menu of the vaccine's doses.
        semanticsNodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.DropdownList }
            .config[SemanticsActions.OnClick].action!!()
        // Waits for the menu's entries; tapping "2" picks the vaccine's second dose.
        AppHost.settleUntil { "2" in windowTexts() }
        clickInWindows("2")
        clickInWindows("Save")
        AppHost.settleUntil { editScreen() == null }
        val put = backend.requests.single { it.startsWith("PUT") }
        // Exactly one PUT, to v1, carrying the chosen dose number and the dose's unchanged date.
        assertTrue(put, put.startsWith("PUT /v1/vaccinations/v1 ") && "\"doseNumber\":2" in put && "2024-01-02" in put)
        assertTrue(editScreen() == null)

        openDose()
        // The delete control is found by its content description and clicked through its semantics
        // action.
        semanticsNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Delete") }
            .config[SemanticsActions.OnClick].action!!()
        // Waits for the InfoDialog fragment among the edit screen's child fragments and returns
        // its AlertDialog. The confirmation and the deleted notice both appear under that tag, so
        // the helper is called once for each.
        fun dialog() = AppHost.settleUntil { editScreen()?.childFragmentManager?.findFragmentByTag("InfoDialog") != null }.let {
            (editScreen()!!.childFragmentManager.findFragmentByTag("InfoDialog") as CommonInfoDialog).dialog as AlertDialog
        }
        // The positive button confirms the delete.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settleUntil { "Dose deleted" in windowTexts() }
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("DELETE /v1/vaccinations/v1 ") })
        // Dismissing the deleted notice must close the edit screen.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settleUntil { editScreen() == null }
        assertFalse(windowTexts().toString(), "Edit dose" in windowTexts())
    }
}
