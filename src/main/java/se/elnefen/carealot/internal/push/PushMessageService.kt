package se.elnefen.carealot.internal.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import se.elnefen.carealot.internal.calls.service.CallAndroidService
import se.elnefen.carealot.internal.calls.service.OnGoingCallNotification
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import unnamed.AccountRepository
import unnamed.CallSessionService
import unnamed.CallSessionService.Companion.isCallFiltered
import unnamed.CarealotImpl
import unnamed.ChatKoinContext
import unnamed.NotificationMessageSerializer
import unnamed.NotificationType
import unnamed.PushSubscriptionManager

/**
 * The chat SDK's side of push: the device's push token, subscribed for the signed-in account, the
 * SDK's own messages and the SDK's notifications.
 */
class PushMessageService(val context: Context) : KoinComponent {

    override fun getKoin(): Koin = ChatKoinContext.get()

    internal val accountRepository by lazy { get<AccountRepository>() }
    private val subscriptionManager by lazy { get<PushSubscriptionManager>() }
    private val ioDispatcher by lazy { get<CoroutineDispatcher>(named("IO_DISPATCHER")) }
    private val notifier by lazy { PushNotifier(context, get<CarealotImpl>().mainActivityType, get(named("CORE_IMAGE_LOADER"))) }

    /**
     * The latest token Firebase handed out; null until the first one arrives.
     */
    var pushToken: String? = null

    /**
     * A message that names a conversation is the SDK's: a call ("call", the socket's type) starts
     * the call service, which follows the conversation's events from then on, and the call's
     * notification; any other is posted as the conversation's notification.
     */
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val conversationId = remoteMessage.data[CONVERSATION_ID] ?: return false
        val message = pushJson.decodeFromJsonElement(
            NotificationMessageSerializer.INSTANCE,
            JsonObject(remoteMessage.data.mapValues { JsonPrimitive(it.value) }),
        )
        if (message.type != CALL_MESSAGE) {
            notifier.showMessage(conversationId, message.text ?: remoteMessage.notification?.body, remoteMessage.notification?.imageUrl?.toString())
            return true
        }
        CallAndroidService.start(context, conversationId)
        CoroutineScope(ioDispatcher).launch {
            OnGoingCallNotification.start(context, conversationId, get<CallSessionService>().isCallFiltered(conversationId))
        }
        return true
    }

    /**
     * The SDK posts no missed-call notification of its own, so only the incoming call has one to
     * cancel.
     */
    fun cancelNotification(notificationType: NotificationType) {
        when (notificationType) {
            NotificationType.INCOMING_CALL ->
                NotificationManagerCompat.from(context).cancel(INCOMING_CALL_NOTIFICATION_ID)
            NotificationType.MISSED_CALL -> Unit
        }
    }

    /**
     * A new token is kept, and subscribed at once when somebody is signed in.
     */
    fun onNewToken(token: String) {
        pushToken = token
        accountRepository.accountFlow.value?.let { register(it) }
    }

    /**
     * Subscribes the known token for the account; without a token there is nothing to subscribe.
     */
    fun register(account: AccountEntity) {
        val token = pushToken ?: return
        CoroutineScope(ioDispatcher).launch {
            subscriptionManager.subscribeToPushNotifications(account, token)
        }
    }

    companion object {
        private const val CONVERSATION_ID = "conversation_id"
        private const val CALL_MESSAGE = "call"
        private val pushJson = Json { ignoreUnknownKeys = true }

        /** The incoming-call notification's id, as IncomingCallNotifier posts it. */
        private const val INCOMING_CALL_NOTIFICATION_ID = 55555550
    }
}
