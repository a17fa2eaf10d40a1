package se.elnefen.carealot.internal.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import coil.ImageLoader
import coil.request.ImageRequest
import unnamed.NotificationImageTarget
import unnamed.R

/**
 * Posts the chat SDK's new-message notification on the chat channel. Opening it starts the main
 * activity with the new-message action and the conversation, whose intent resolver clears it.
 */
class PushNotifier(
    private val context: Context,
    private val mainActivityType: Class<out Activity>,
    private val imageLoader: ImageLoader,
) {
    private val notificationManager get() = context.getSystemService(NotificationManager::class.java)

    /**
     * Posts the message at once; an image, once the image loader has it, becomes the large icon of
     * the same notification.
     */
    fun showMessage(conversationId: String, text: String?, imageUrl: String?) {
        val intent = Intent(context, mainActivityType)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .setAction(ACTION_NEW_MESSAGE)
            .putExtra(CONVERSATION_ID, conversationId)
        val openIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(context.getString(R.string.chat_new_message_title))
            .setContentText(text)
            .setContentIntent(openIntent)
            .setAutoCancel(true)
        notify2(NOTIFICATION_ID, buildNotification(builder))
        if (imageUrl != null) {
            val target = NotificationImageTarget(builder, this, NOTIFICATION_ID)
            imageLoader.enqueue(
                ImageRequest.Builder(context).data(imageUrl).target(onSuccess = target::onDrawableAcquired).build()
            )
        }
    }

    fun buildNotification(builder: NotificationCompat.Builder): Notification = builder.build()

    /**
     * Posts under id, creating the chat channel first when it is missing.
     */
    fun notify2(id: Int, notification: Notification) {
        val manager = notificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.chat_messages_channel_name),
                    NotificationManager.IMPORTANCE_HIGH,
                )
            )
        }
        manager.notify(id, notification)
    }

    companion object {
        const val ACTION_NEW_MESSAGE = "doktor.action.newMessage"
        const val CONVERSATION_ID = "conversation_id"
        const val CHANNEL_ID = "doktorse_chat_messages"

        /** The id NotificationCanceller and the SDK's logout clear. */
        const val NOTIFICATION_ID = 5878
    }
}
