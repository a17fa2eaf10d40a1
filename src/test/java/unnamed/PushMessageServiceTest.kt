package unnamed

import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.internal.calls.service.CallAndroidService
import se.elnefen.carealot.internal.calls.service.OnGoingCallNotification
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Sex

/**
 * A chat message push that reaches the chat SDK (as FirebaseMessageService hands it on) posts the
 * conversation's notification, whose tap opens the main activity with the new-message action and
 * asks the app to open that conversation; a call push starts the call service and shows the call's
 * notification; a refreshed push token is registered for the signed-in account.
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

        // The tap, handed to the SDK as the activity's intent resolver does, asks to open the conversation.
        carealot.stateFlow.value = LoginState.Ready
        assertTrue(carealot.handleIntent(tap))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatEvent.OnConversationNotificationClicked("c-1"), runBlocking { withTimeout(5000) { carealot.getEvents().first() } })
    }

    @Test
    fun aCallPushStartsTheCallServiceOnItsConversation() {
        val koin = startChatSdk()
        koin.serveConversation()
        val carealot = koin.get<CarealotImpl>()
        val push = RemoteMessage.Builder("sender@fcm").setData(mapOf("type" to "call", "conversation_id" to "c-2")).build()

        assertTrue(carealot.handlePushMessage(push))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = app.nextStartedService
        assertEquals(CallAndroidService::class.java.name, started.component?.className)
        assertEquals("c-2", started.getStringExtra("conversation_id"))
        // and the call's notification, once the call filter has answered for the conversation
        repeat(50) { if (app.peekNextStartedService() == null) Thread.sleep(100) }
        val notification = app.nextStartedService
        assertEquals(OnGoingCallNotification::class.java.name, notification.component?.className)
        assertEquals("c-2", notification.getStringExtra("conversation_id"))
        // which shows it, its tap opening the call screen on the conversation
        Robolectric.buildService(OnGoingCallNotification::class.java, notification).create().startCommand(0, 1)
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).getNotification(55555551)
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(carealot.callIntent.component, tap.component)
        assertEquals("c-2", tap.getStringExtra("conversation_id"))
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheSignedInAccount() {
        val koin = startChatSdk()
        val registered = koin.recordCalls<AccountApi>("registerDeviceToken", 1, 2)
        koin.get<TokenProvider>().saveTokens("access", "refresh")
        koin.get<AccountRepository>().publishAccount(AccountEntity(
            "1", ZonedDateTime.now(), "Anna", "Anna Berg", "Anna", "Berg", true, "anna@example.org", languages = listOf("sv"),
            sex = Sex.FEMALE, currentEmailVerified = true,
        ))
        shadowOf(Looper.getMainLooper()).idle()

        // As FirebaseMessageService hands on a refreshed token
        koin.get<CarealotImpl>().updatePushToken("token-1")

        val deadline = System.currentTimeMillis() + 5000
        while (registered.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf(listOf("token-1", "firebase")), registered)
    }
}
