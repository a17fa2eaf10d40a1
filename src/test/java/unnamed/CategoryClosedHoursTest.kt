package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import android.app.AlarmManager
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.AfterClass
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
import org.robolectric.shadows.ShadowDialog
import se.elnefen.main.DoktorMainActivity

/**
 * Seeking care in the started app outside opening hours: the conversation can't be started (POST
 * /v2/conversations answers that the service is closed), the category screen shows the opening
 * hours in its closed dialog, and its reminder button schedules the reminder for the opening. Runs
 * in its own process: the graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class CategoryClosedHoursTest : StartedAppTest() {
    companion object {
        private val now = ZonedDateTime.now().withNano(0)
        // Closed now, open again in two hours, as the business hours endpoint gives them
        private val HOURS = """{"text":"Open 8-22","closed":[{"from":"${now.minusHours(1)}","to":"${now.plusHours(2)}","code":"night","text":"Night"}]}"""

        private val backend = LocalBackend { line ->
            val body = when {
                line.startsWith("GET /v2/categories ") -> listOf("9" to "Cough").joinToString(",", "[", "]") { (id, name) ->
                    // Listed in the app's language, as the category filter requires
                    """{"id":$id,"name":"$name","image_url":"https://app.example/$id.png","priority":1,"staff_only":false,"disabled":false,""" +
                        """"metadata":{"conversation_meta_init":{"translations":"sv,en"}}}"""
                }
                line.startsWith("GET /business_hours ") -> HOURS
                line.startsWith("POST /v2/conversations ") -> return@LocalBackend "403 Forbidden" to
                    """{"error":{"code":"business_hours.closed","details":{"hours":$HOURS}}}"""
                else -> "[]"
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
    fun outsideOpeningHoursTheClosedDialogSetsTheOpeningReminder() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()
        runBlocking { sdk.get<CategoryRepository>().refreshCategories() }

        (activity.appNavigator as AppNavigator2).openCategoryScreen()
        val root = activity.window.decorView
        AppHost.settleUntil { "Cough" in AppHost.visibleTexts(root) }
        assertTrue(AppHost.visibleTexts(root).toString(), "Cough" in AppHost.visibleTexts(root))
        AppHost.clickText(root, "Cough")
        AppHost.settleUntil { "Open 8-22" in ShadowDialog.getShownDialogs().flatMap { AppHost.visibleTexts(it.window!!.decorView) } }
        val dialog = ShadowDialog.getShownDialogs().first { "Open 8-22" in AppHost.visibleTexts(it.window!!.decorView) }.window!!.decorView
        AppHost.clickText(dialog, activity.getString(R.string.str_dialog_businesshours_positive))

        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        AppHost.settleUntil { alarms.scheduledAlarms.any { it.operation != null } }
        assertEquals(listOf(now.plusHours(2).toInstant().toEpochMilli()), alarms.scheduledAlarms.filter { it.operation != null }.map { it.triggerAtTime })
    }
}
