package unnamed

import android.app.AlarmManager
import android.os.Looper
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat's business hours banner: while the service is closed, its reminder button schedules the
 * opening reminder and the banner shows that the reminder is set.
 */
@RunWith(RobolectricTestRunner::class)
internal class BusinessHoursReminderButtonTest : ChatSdkTest() {
    @Test
    fun theReminderButtonSchedulesTheOpeningReminder() {
        val koin = startChatSdk()
        val viewModel = koin.get<BusinessHoursWarningViewModel>()
        // Closed now, opening again in two hours, as the business hours endpoint gives it
        val now = ZonedDateTime.now()
        val closed = ClosedTime2(now.minusHours(1), now.plusHours(2), "closed", "night")
        viewModel.bannerData = BusinessHoursReminder("Open 8-22", BusinessHours("Open 8-22", listOf(closed)), CarealotImpl.instance)

        viewModel.onBannerClick()
        shadowOf(Looper.getMainLooper()).idle()

        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        assertEquals(closed.to.toInstant().toEpochMilli(), alarms.nextScheduledAlarm?.triggerAtTime)
        assertTrue(viewModel.uiState.value.showReminder)
    }
}
