package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.internal.util.OpeningTimeNotificationPublisher

/**
 * The chat's business hours banner: while the service is closed, its reminder button schedules the
 * opening reminder and the banner shows that the reminder is set; the alarm's broadcast reaches the
 * manifest's receiver, which posts the reminder's notification.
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
        val reminder = alarms.scheduledAlarms.singleOrNull { it.operation != null }
        assertEquals(closed.to.toInstant().toEpochMilli(), reminder?.triggerAtTime)
        assertTrue(viewModel.uiState.value.showReminder)

        // The alarm goes off: its broadcast reaches the manifest's receiver, which posts the reminder.
        val app = RuntimeEnvironment.getApplication()
        val alarm = reminder!!.operation!!
        val receivers = app.packageManager.queryBroadcastReceivers(shadowOf(alarm).savedIntent, 0).map { it.activityInfo.name }
        assertEquals(listOf(OpeningTimeNotificationPublisher::class.java.name), receivers)
        alarm.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(55555556)
        assertEquals(app.getString(R.string.business_hours_opening_reminder_title), posted?.extras?.getString(Notification.EXTRA_TITLE))
        // A device shows it only on a channel that exists.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(posted!!.channelId))
    }
}
