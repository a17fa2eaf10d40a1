package unnamed

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.carealot.internal.util.OpeningTimeNotificationPublisher
import se.elnefen.main.DoktorMainActivity

/**
 * The business-hours reminder's tap opens the main activity with the reminder's action: once the
 * session is up, the activity's intent resolver clears the posted reminder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class NotificationCancellerTest : StartedAppTest() {
    @Test
    fun openingTheRemindersIntentCancelsTheReminder() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val reminder = NotificationCompat.Builder(app, "doktorse_now_open").setSmallIcon(R.drawable.ic_logo).build()
        OpeningTimeNotificationPublisher().onReceive(
            app,
            Intent(app, OpeningTimeNotificationPublisher::class.java)
                .putExtra("notification_id", 55555556)
                .putExtra("notification", reminder),
        )
        assertNotNull(notifications.getNotification(55555556))

        // The reminder was set by a signed-in user: the tap is taken once the session is up
        val tap = Intent(app, DoktorMainActivity::class.java).setAction("doktor.action.businessHoursReminder")
        Robolectric.buildActivity(DoktorMainActivity::class.java, tap).setup()
        signInStartedSdk()
        AppHost.settleUntil { notifications.getNotification(55555556) == null }

        assertNull(notifications.getNotification(55555556))
    }
}
