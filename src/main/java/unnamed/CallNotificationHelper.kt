/*
 * Opens the call screen from copies of carealot.callIntent, either at once or from an ongoing
 * notification, and cancels notifications by id. Both intents carry the conversation id and the
 * theme flag. Only the direct open sets the incoming-call action and the session id and starts a
 * new task.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class CallNotificationHelper(
    internal val context: Context,
    internal val carealot: CarealotApi,
    private val appInfoProvider: ApplicationInfoProvider
) {

    /**
     * The id must match the one used when posting; the ongoing-call notification always uses
     * 55_555_551.
     */
    fun cancelNotification(id: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }

    /**
     * Opens the call screen for an incoming call at once, without a notification: the call intent
     * with the incoming-call action and the call's ids, in a new task.
     */
    fun openIncomingCall(sessionId: String, conversationId: String, useCustomTheme: Boolean) {
        // Copying the shared intent keeps the extras and flags set here off carealot.callIntent.
        val intent = Intent(carealot.callIntent).apply {
            // NEW_TASK is needed because startActivity is called on a plain Context, not an
            // Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = "doktor.action.incomingCall"
            putExtra("conversation_id", conversationId)
            putExtra("session_id", sessionId)
            putExtra("use_custom_theme", useCustomTheme)
        }
        context.startActivity(intent)
    }

    /**
     * Powiadomienie systemowe z informacją o toczącym się połączeniu (aby użytkownik miał
     * ułatwione wejście na rozmowę).
     */
    fun showOngoingCallNotification(text: String, conversationId: String, useCustomTheme: Boolean) {
        val notification = NotificationCompat.Builder(context, "doktorse_ongoing_call").apply {
            setSmallIcon(R.drawable.ic_callkit_notification)
            setContentTitle(appInfoProvider.getAppName())
            // Reposting with new text updates the notification without alerting the user again.
            setOnlyAlertOnce(true)
            setContentText(text)
            setOngoing(true)
            val intent = Intent(carealot.callIntent).apply {
                putExtra("conversation_id", conversationId)
                putExtra("use_custom_theme", useCustomTheme)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // With request code 0 and FLAG_UPDATE_CURRENT, each post replaces the extras of the
            // existing PendingIntent, so a tap opens the most recently posted conversation.
            setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            setWhen(0)
        }.build()
        // A fixed id means repeated calls replace one notification instead of stacking.
        NotificationManagerCompat.from(context).notify(
            55_555_551,
            notification
        )
    }
}
