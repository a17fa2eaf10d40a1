package unnamed

import com.google.firebase.messaging.RemoteMessage
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.elnefen.firebase.FirebaseMessageService

/**
 * A push in the started app: the manifest's messaging service, injected from the app's graph,
 * hands the message to the client's and the chat SDK's handlers, and an e-mail-verified push marks
 * the e-mail verified.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class FirebaseMessageServiceTest : StartedAppTest() {
    @Test
    fun anEmailVerifiedPushMarksTheEmailVerified() {
        val preferences = DataStorage(RuntimeEnvironment.getApplication()).preferences
        assertFalse(preferences.getBoolean("email_verified", false))
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").addData("push_type", "email_verified").build())
        AppHost.settle()
        assertTrue(preferences.getBoolean("email_verified", false))
    }
}
