/*
 * Turns an incoming telecom connection into either a call notification or a direct in-app call
 * screen. When the system asks for the incoming-call UI and showNotification is set, it builds
 * activity PendingIntents for opening and answering and a service PendingIntent to
 * CallAndroidService for declining. It wakes a dark screen and posts the notification under a
 * fixed id. Otherwise it hands the conversation straight to callNotifier. The connection counts as
 * ready only once it is active.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.PowerManager
import android.telecom.Connection
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import se.elnefen.carealot.internal.calls.service.CallAndroidService

internal class IncomingCallNotifier(
    val sessionId: String,
    conversationId: String,
    val useCustomTheme: Boolean,
    val showNotification: Boolean,
) : BaseCallConnection(conversationId, useCustomTheme) {
    override fun isReady(): Boolean = state == Connection.STATE_ACTIVE

    override fun onShowIncomingCallUi() {
        super.onShowIncomingCallUi()
        if (showNotification) {
            val notifier = callNotifier
            val launchIntent = notifier.carealot.callIntent
            val context = notifier.context

            // Copying the launch intent keeps the flags and extras added here off the shared
            // callIntent.
            val incomingCallIntent = Intent(launchIntent)
            incomingCallIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
            )
            incomingCallIntent.setAction("doktor.action.incomingCall")
            incomingCallIntent.putExtra("conversation_id", conversationId)
            incomingCallIntent.putExtra("session_id", sessionId)
            incomingCallIntent.putExtra("use_custom_theme", useCustomTheme)
            // Open and answer both use request code 0 but different actions, so they stay separate
            // PendingIntents; FLAG_UPDATE_CURRENT replaces the extras of an existing one with the
            // same action.
            val incomingCallPendingIntent = PendingIntent.getActivity(
                context, 0, incomingCallIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val hangupIntent = Intent(context, CallAndroidService::class.java)
            hangupIntent.setAction("doktorse_hangup_call")
            hangupIntent.putExtra("conversation_id", conversationId)
            // Declining is sent to CallAndroidService with the hangup action and conversation id,
            // so no activity opens.
            val hangupPendingIntent = PendingIntent.getService(
                context, 0, hangupIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val answerIntent = Intent(launchIntent)
            answerIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
            )
            answerIntent.setAction("doktor.action.answerCall")
            answerIntent.putExtra("conversation_id", conversationId)
            answerIntent.putExtra("session_id", sessionId)
            answerIntent.putExtra("use_custom_theme", useCustomTheme)
            val answerPendingIntent = PendingIntent.getActivity(
                context, 0, answerIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val answerAction = NotificationCompat.Action.Builder(
                2131230864, context.getString(2131951878), answerPendingIntent
            ).build()
            val declineAction = NotificationCompat.Action.Builder(
                2131230866, context.getString(2131951880), hangupPendingIntent
            ).build()

            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // setOngoing stops the user swiping the notification away, while setAutoCancel removes
            // it once its content intent is tapped.
            val builder = NotificationCompat.Builder(context, "doktorse_calls")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(2131230865)
                .setContentTitle(context.getString(2131951881))
                .setContentIntent(incomingCallPendingIntent)
                .addAction(answerAction)
                .addAction(declineAction)
                .setContentText(context.getString(2131951879))
                .setSound(notificationSound)
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(0L)
            // The full-screen intent is attached only when the platform allows it; otherwise only
            // the ordinary notification is shown.
            if (NotificationManagerCompat.from(context).canUseFullScreenIntent()) {
                builder.setFullScreenIntent(incomingCallPendingIntent, true)
            }

            // Wake the screen so the incoming call is noticed
            val powerManager: PowerManager = context.getSystemService(PowerManager::class.java)
            // The wake lock is taken only when the screen is off and releases itself after 10,000
            // ms, so no explicit release follows.
            if (!powerManager.isInteractive) {
                powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK,
                    "carealot:notificationLock"
                ).acquire(10000L)
            }

            builder.setColorized(true)
            builder.setColor(context.themeInt(2130969680, 2131100599))
            val notification = builder.build()
            // With the fixed id 55555550, a later incoming call replaces this notification instead
            // of adding a second one.
            NotificationManagerCompat.from(context).notify(55555550, notification)
        } else {
            // Without a notification the call screen opens at once, with an empty session id.
            callNotifier.openIncomingCall("", conversationId, useCustomTheme)
        }
    }
}
