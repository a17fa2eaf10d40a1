/*
 * Clears notifications when an intent arrives and reports whether its action is one of five known
 * actions. Only the two call actions cancel ids 1 and 55555550, through the constructor's context.
 * Ids 5878 and 55555556 are cancelled on every call, using the context held in the injected
 * CarealotImpl preferences.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationCanceller(private val context: Context) : KoinComponent {
    lateinit var handle: ChatEvent

    private val notificationArguments: CarealotImpl by inject()

    fun cancelNotifications(intent: Intent): Boolean {
        val isNotificHandled = listOf(
            "doktor.action.newMessage",
            "doktor.action.incomingCall",
            "doktor.action.answerCall",
            "doktor.action.businessHoursReminder",
            "doktor.action.booking",
        ).contains(intent.action)
        if (isNotificHandled && listOf("doktor.action.incomingCall", "doktor.action.answerCall").contains(intent.action)) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(
                    1,
                )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(
                    55555550,
                )
        }

        // Runs even when the action is unknown or null, and a missing NotificationManager skips
        // these cancels without error.
        notificationArguments.preferences.value.context.run {
            getSystemService(NotificationManager::class.java)?.cancel(5878)
            getSystemService(NotificationManager::class.java)?.cancel(55555556)
        }

        // A null action matches neither list, so it yields false.
        return isNotificHandled
    }
}
