package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import java.time.ZonedDateTime
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import se.elnefen.carealot.internal.data.models.ProfileEntity
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Sex
import se.elnefen.main.DoktorMainActivity

/**
 * The vaccinations in the started app of an account holder with one child, against a local
 * backend: the start screen offers both, the child's row leads through the child's categories and
 * vaccine to the child's doses, and the holder's own row to the holder's categories. A vaccine
 * category, as the vaccinations screen opens it (the navigator's openCategory), draws its grid,
 * headed by the signed-in patient's name. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class VaccinesScreenTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line ->
            val body = when {
                "/v1/vaccinations/summary" in line -> """{"categories":[{"id":"c","name":"Childhood","vaccines":[{"id":"polio",""" +
                    """"name":"Polio","status":"pending","availableStandardDoses":[1,2],"readMoreLink":"https://x"}]}],"upcomingDoses":[]}"""
                line.startsWith("GET /v1/vaccinations") -> """{"vaccinations":[{"id":"v1","vaccineId":"polio","date":"2024-01-02T00:00:00Z",""" +
                    """"clinicName":"Polio Clinic","vaccine":{"id":"polio","displayName":"Polio","preventsDisease":"polio","doses":[]}}]}"""
                line.startsWith("GET /conversations ") -> """{"conversations":[],"profiles":[]}"""
                else -> "{}"
            }
            "200 OK" to body
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun theCategoryGridIsHeadedByThePatientsName() {
        // Frames only as the looper's clock moves: a loading indicator animates for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        signInStartedSdk().get<AccountRepository>().publishAccount(AccountEntity(
            "1", ZonedDateTime.now(), "Anna", "Anna Berg", "Anna", "Berg", true, "anna@example.org",
            profiles = listOf(ProfileEntity("child-1", "Lisa Berg", "child", created = ZonedDateTime.now(), extraFieldsJson = """{"security_number":"201501011234"}""")),
            languages = listOf("sv"), sex = Sex.FEMALE, currentEmailVerified = true,
        ))
        AppHost.settle()
        val navigator = activity.appNavigator as AppNavigator2

        // A holder with one child chooses the child, and goes on to the child's doses.
        navigator.openStartScreen()
        AppHost.settleUntil { "Lisa Berg" in windowTexts() }
        clickInWindows("Lisa Berg")
        AppHost.settleUntil { "Childhood" in windowTexts() }
        clickInWindows("Childhood")
        AppHost.settleUntil { "Polio" in windowTexts() }
        clickInWindows("Polio")
        AppHost.settleUntil { "2024-01-02" in windowTexts() }
        assertTrue(windowTexts().toString(), "2024-01-02" in windowTexts())
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /v1/vaccinations?") && "profile_id=child-1" in it })

        // The holder's own row is the user's: its summary names no profile.
        navigator.openStartScreen()
        AppHost.settleUntil { "Anna" in windowTexts() }
        val before = backend.requests.size
        clickInWindows("Anna")
        AppHost.settleUntil { backend.requests.drop(before).any { "/v1/vaccinations/summary" in it } }
        assertTrue(backend.requests.toString(), backend.requests.drop(before).any { it.startsWith("GET /v1/vaccinations/summary ") })

        navigator.openCategory(PatientInfo.User, "c")
        val root = activity.window.decorView
        AppHost.settleUntil { AppHost.visibleTexts(root).any { it.startsWith("Anna") } }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is SettingsDialogFragment)
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).any { it.startsWith("Anna") })
    }
}
