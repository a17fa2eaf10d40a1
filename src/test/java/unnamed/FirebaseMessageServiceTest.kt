package unnamed

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.firebase.FirebaseMessageService

/**
 * A push in the started app: the manifest's messaging service, injected from the app's graph,
 * hands the message to the client's and the chat SDK's handlers, and an e-mail-verified push marks
 * the e-mail verified; a premium assessment push shows its notification, whose tap opens the assessment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class FirebaseMessageServiceTest : StartedAppTest() {
    @Test
    fun anEmailVerifiedPushMarksTheEmailVerified() {
        // The manifest sets Firebase up: the start's token request has its messaging instance
        assertNotNull(FirebaseMessaging.getInstance())
        val preferences = DataStorage(RuntimeEnvironment.getApplication()).preferences
        assertFalse(preferences.getBoolean("email_verified", false))
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").addData("push_type", "email_verified").build())
        AppHost.settle()
        assertTrue(preferences.getBoolean("email_verified", false))
    }

    @Test
    fun aPremiumAssessmentPushShowsItsNotificationThatOpensTheAssessment() {
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.example")
                .setData(mapOf("push_type" to "premium.assessment", "title_sv" to "Dags för din hälsoundersökning"))
                .build(),
        )
        AppHost.settle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).getNotification(55555555)
        assertEquals("Dags för din hälsoundersökning", posted?.extras?.getString(Notification.EXTRA_TITLE))
        // A device shows it only on a channel that exists.
        assertNotNull(manager.getNotificationChannel(posted!!.channelId))
        assertEquals("?show=assessment", shadowOf(posted.contentIntent).savedIntent.dataString)
    }
}
