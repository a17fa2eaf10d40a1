/*
 * Drives MaintenanceEarlyViewModel through starts announced 90, 30 and 3 minutes ahead. It checks
 * the time text and which banner BannerManager holds at each step: none, then the early warning,
 * then the soon warning replacing it. Each announcement replaces the single state flow value the
 * proxy hands out for getMaintenanceStatus.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceEarlyViewModelTest {
    private val status = MutableStateFlow<List<AvailabilityState>>(emptyList())
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java)) { _, method, _ ->
        if (method.name == "getMaintenanceStatus") status else null
    } as CarealotApi
    private val banners = BannerManager(carealot)

    private fun announce(minutesAhead: Long) {
        // The extra 30 seconds keeps the time left at or above the stated whole minutes while the
        // test runs. For example, 30 stays 30 and does not slip to 29.
        val start = ZonedDateTime.now().plusMinutes(minutesAhead).plusSeconds(30)
        status.value = listOf(AvailabilityState.Maintenance(start, start.plusHours(1)))
        // Idling the main looper lets the view model and banner manager react to the new status
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun maintenanceWithinAnHourShowsTheEarlyWarningThenTheSoonWarning() {
        val viewModel = MaintenanceEarlyViewModel(carealot, banners)
        announce(90)
        // At 90 minutes ahead the start is outside the warning window, so there is no time text
        // and no banner.
        assertEquals("", viewModel.timesFlow.value.fromHours)
        assertEquals(emptySet<BannerManager.Banner>(), banners.stateFlow.value)
        announce(30)
        assertTrue(viewModel.timesFlow.value.fromHours.isNotEmpty())
        assertEquals(setOf(BannerManager.Banner.MaintenanceEarlyWarning), banners.stateFlow.value)
        announce(3)
        assertEquals(setOf(BannerManager.Banner.MaintenanceSoonWarning), banners.stateFlow.value)
    }
}
