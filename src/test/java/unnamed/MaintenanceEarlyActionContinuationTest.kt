/*
 * Announces a maintenance window 30 minutes ahead, so the view model posts the early warning
 * banner, then checks that dismissing the notice empties the banner set. The CarealotApi is a
 * dynamic proxy that answers only getMaintenanceStatus and returns null for every other call.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The early maintenance notice's close removes its banner. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceEarlyActionContinuationTest {
    private val start = ZonedDateTime.now().plusMinutes(30)
    private val status = MutableStateFlow<List<AvailabilityState>>(listOf(AvailabilityState.Maintenance(start, start.plusHours(1))))
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java)) { _, method, _ ->
        if (method.name == "getMaintenanceStatus") status else null
    } as CarealotApi
    private val banners = BannerManager(carealot)

    @Test
    fun closingTheNoticeRemovesTheEarlyWarning() {
        val viewModel = MaintenanceEarlyViewModel(carealot, banners)
        // Runs the queued main-looper work so the banner update has happened before the assert.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(BannerManager.Banner.MaintenanceEarlyWarning), banners.stateFlow.value)

        viewModel.dismissNotice()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptySet<BannerManager.Banner>(), banners.stateFlow.value)
    }
}
