/*
 * Starts the chat SDK and swaps its maintenance API for one that announces a single maintenance.
 * It refreshes the downtime service by hand and then shows the SDK's banner host in a bare
 * activity. The test waits until the banner manager's state holds the maintenance-soon banner,
 * then checks its text on screen.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import host.AppHost
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.maintenance.DowntimeEvent
import se.elnefen.carealot.internal.maintenance.DowntimeService
import se.elnefen.carealot.internal.maintenance.Events

/**
 * The chat SDK's banner host shows the maintenance-soon banner once the downtime file announces a
 * maintenance that starts within six minutes.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatMaintenanceSoonBannerTest : ChatSdkTest() {
    @Test
    fun theBannerHostShowsTheMaintenanceSoonBannerForAMaintenanceAboutToStart() {
        val koin = startChatSdk()
        // The downtime file as the server would give it: a maintenance three minutes ahead
        val start = ZonedDateTime.now().plusMinutes(3).plusSeconds(30)
        val downtime = object : MaintenanceApi {
            override suspend fun fetchMaintenanceEvents(url: String): Result2<Events> =
                Result2.Success(Events(listOf(DowntimeEvent.Maintenance(start, start.plusHours(1)))))
        }
        koin.loadModules(listOf(module { single<MaintenanceApi> { downtime } }), allowOverride = true)
        // Refreshes before the host is shown, so the announcement is loaded before any banner is
        // drawn.
        runBlocking { koin.get<DowntimeService>().refreshMaintenanceHours() }
        val bannerManager = koin.get<BannerManager>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // KoinContext makes the composables resolve from this test's SDK graph.
            KoinContext(koin) {
                PatientTheme {
                    BannerHost(bannerManager = bannerManager)
                }
            }
        }
        AppHost.settleUntil { BannerManager.Banner.MaintenanceSoonWarning in bannerManager.stateFlow.value }
        // One more settle after the state holds the banner lets the host draw it before the texts
        // are read.
        AppHost.settle()

        val texts = AppHost.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { "Maintenance will start soon" in it })
    }
}
