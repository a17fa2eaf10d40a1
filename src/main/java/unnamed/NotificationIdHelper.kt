package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The notification id a conversation's chat notifications are posted under, and their removal
 * once the conversation is open.
 */
class NotificationIdHelper(private val context: Context) {

    fun notificationId(conversationId: String): Int = conversationId.hashCode()

    fun clear(conversationId: String) {
        NotificationManagerCompat.from(context).cancel(notificationId(conversationId))
    }
}
