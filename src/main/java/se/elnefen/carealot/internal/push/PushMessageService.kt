package se.elnefen.carealot.internal.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.get
import org.koin.core.qualifier.named
import se.elnefen.carealot.internal.calls.service.CallAndroidService
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import unnamed.AccountRepository
import unnamed.ChatKoinContext
import unnamed.KoinComponent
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

    /**
     * The latest token Firebase handed out; null until the first one arrives.
     */
    var pushToken: String? = null

    /**
     * A message that names a conversation is the SDK's: a call in that conversation. The call
     * service follows the conversation's events from then on.
     */
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val conversationId = remoteMessage.data[CONVERSATION_ID] ?: return false
        CallAndroidService.start(context, conversationId)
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

        /** The incoming-call notification's id, as IncomingCallNotifier posts it. */
        private const val INCOMING_CALL_NOTIFICATION_ID = 55555550
    }
}
