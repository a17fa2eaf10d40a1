/*
 * Claims pushes of tracked types and shows a notification for them asynchronously. canHandle
 * returns true as soon as the type matches, while the notification is built later on a
 * main-dispatcher coroutine, so a claimed push may still show nothing. Title and subtitle are
 * picked by the current language with the Swedish keys as fallback, and every data entry is copied
 * into the extras of the intent that opens DoktorMainActivity.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.elnefen.main.DoktorMainActivity

/**
 * Shows a notification for pushes whose push_type is one of TrackedEventNames.NAMES.
 */
class PremiumHealthPushHandler(
    private val mainDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val commonLanguage: LanguageService
) : ListenerCallback {
    /**
     * Tokens are ignored by this handler.
     */
    override fun onNewToken(token: String) = Unit

    override fun canHandle(message: RemoteMessage): Boolean {
        // A push without a push_type key is left for other handlers.
        val pushType = message.data["push_type"] ?: return false

        if (pushType !in TrackedEventNames.NAMES) return false

        CoroutineScope(mainDispatcher).launch {
            val data = message.data
            val currentLanguage = commonLanguage.getCurrentLanguage()
            // Example: with language en, title_en is used when present, else title_sv, and null
            // when both are missing.
            val title = data["title_$currentLanguage"] ?: data["title_sv"]
            val subtitle = data["subtitle_$currentLanguage"] ?: data["subtitle_sv"]

            // Nothing is posted when both texts are null or blank.
            val someTextIsNotEmpty = !title.isNullOrBlank() || !subtitle.isNullOrBlank()

            if (someTextIsNotEmpty) {
                val intent = Intent(context, DoktorMainActivity::class.java).apply {
                    // Only the assessment push names its target; no data resolves to the
                    // vaccinations overview.
                    if (message.data["push_type"] == "premium.assessment") this.data = Uri.parse("?show=assessment")
                    // Clears the activities above an existing instance of the activity.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                data.forEach {
                    intent.putExtra(it.key, it.value)
                }

                // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent
                // whose extras are replaced by the latest push's data.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val pushSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                val notificationIcon = R.drawable.ic_stat_name

                val notification = NotificationCompat.Builder(context, "webview_messages")
                    .apply {
                        setSmallIcon(notificationIcon)
                        setContentTitle(title)
                        setContentText(subtitle)
                        setSound(pushSound)
                        setStyle(NotificationCompat.BigTextStyle())
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                        setOnlyAlertOnce(true)
                        setColor(context.getColor(R.color.primary))
                    }
                    .build()

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The channel id matches the builder's; creating a channel that already exists
                // does not add a second one, so this runs for every push.
                notificationManager.createNotificationChannel(
                    NotificationChannel("webview_messages", context.getString(R.string.webview_messages_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
                )

                // The fixed id makes each new notification replace the previous one instead of
                // stacking.
                notificationManager.notify(55555555, notification)
            }
        }

        // The result does not depend on whether the notification is actually shown.
        return true
    }
}
