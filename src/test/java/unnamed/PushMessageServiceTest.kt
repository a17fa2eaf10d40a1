package unnamed

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A chat message push that reaches the chat SDK (as FirebaseMessageService hands it on) posts the
 * conversation's notification, whose tap opens the main activity with the new-message action.
 */
@RunWith(RobolectricTestRunner::class)
internal class PushMessageServiceTest : ChatSdkTest() {
    @Test
    fun aChatMessagePushPostsTheConversationsNotification() {
        val carealot = startChatSdk().get<CarealotImpl>()
        val push = RemoteMessage.Builder("sender@fcm")
            .setData(mapOf("type" to "chat", "conversation_id" to "c-1", "created_by_id" to "staff-1", "data" to """{"text":"Your results are in"}"""))
            .build()

        assertTrue(carealot.handlePushMessage(push))

        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(5878)
        assertEquals("doktorse_chat_messages", notification.channelId)
        assertEquals("Your results are in", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("doktor.action.newMessage", tap.action)
        assertEquals("c-1", tap.getStringExtra("conversation_id"))
    }
}
