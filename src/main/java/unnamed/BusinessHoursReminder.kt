/*
 * Schedules a one-time reminder notification from a list of business-hour intervals, and picks
 * intervals for a closing-soon check. setReminder takes the end of the interval that nextClosing
 * reports as running now. It builds the notification up front and hands it to
 * OpeningTimeNotificationPublisher inside a broadcast Intent fired by a wake-up alarm. Only when
 * an AlarmManager exists does it also store is_business_hours_reminder_set, notify the preferences
 * object and log. findClosedTime reads the same intervals together with the config flag and the
 * chat repository's conversations.
 */
package unnamed

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.get
import se.elnefen.carealot.internal.util.Interval
import se.elnefen.carealot.internal.util.OpeningTimeNotificationPublisher

class BusinessHoursReminder(
    val openTimesDescription: String,
    val businessHours: BusinessHours,
    val carealot: CarealotImpl,
) {

    init {
        businessHours.hours
            .map { it.toModel() }
    }

    fun setReminder() {
        // The alarm time is the end of the interval in progress; with none, only an error is
        // logged.
        val to = nextClosing()?.to
        if (to != null) {
            val notifier = carealot.preferences.value
            val context = notifier.context
            val intent = Intent(context, notifier.carealotImpl.mainActivityType)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setAction("doktor.action.businessHoursReminder")
            // Tapping the notification opens the main activity as single-top with the reminder
            // action, so an instance already on top receives it instead of a new copy.
            val openIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The channel must exist before the builder uses its id; creating an existing channel
            // id again does not duplicate it.
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("doktorse_now_open", context.getString(R.string.now_open_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
            val notification = NotificationCompat.Builder(context, "doktorse_now_open")
                .setSmallIcon(R.drawable.ic_logo)
                .setSound(notificationSound)
                .setContentTitle(context.resources.getString(R.string.business_hours_opening_reminder_title))
                .setContentText(context.resources.getString(R.string.business_hours_opening_reminder_text))
                .setContentIntent(openIntent)
                .setAutoCancel(true)
                .setColorized(true)
                .setColor(context.themeInt(2130969680, R.color.business_hours_reminder_color))
                .build()
            val notificationIntent = Intent(context, OpeningTimeNotificationPublisher::class.java)
                .putExtra("notification_id", 55555556)
                .putExtra("notification", notification)

            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 55555556, so
            // an older reminder's broadcast is not delivered.
            val pendingIntent = PendingIntent.getBroadcast(context, 55555556, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // With no AlarmManager nothing is scheduled, and the flag, callback and log below are
            // skipped without error.
            notifier.alarmManager?.run {
                setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    Instant.from(to).toEpochMilli(),
                    pendingIntent,
                )
                notifier.dataStorage.getPreferences().edit {
                    putBoolean("is_business_hours_reminder_set", true)
                }

                // The callback runs in a new IO scope tied to no lifecycle, so setReminder returns
                // before it finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    notifier.onBusinessHoursReminderSet()
                }
                Logger.info("Set business hours reminder at $to")
            }
        } else {
            Logger.error("Can't set reminder for next opening - no closed hours")
        }
    }

    fun nextClosing() = businessHours.hours
        .firstOrNull {
            // Picks the first interval in list order that has started and not yet ended; at 12:00,
            // 09:00–17:00 matches and 17:00 becomes the alarm time.
            it.from.isBefore(ZonedDateTime.now()) && isInFuture(it.to)
        }
        ?.toModel()

    /**
     * Only while the config's closing-soon banner is enabled. Matches an interval whose start is at most 10 minutes away, e.g.
     * 13:50–14:00 for a 14:00 start. It also requires every visited conversation to be open and
     * not staffed by STAFF; an empty list passes.
     */
    fun findClosedTime(): ClosedTime? {
        return if (carealot.config.legacy.isClosingSoonEnabled) {
            val closing = businessHours.hours
                .find { Interval(it.from.minusMinutes(10), it.from).isWithin(ZonedDateTime.now()) }
                ?: return null
            val hasChatOperation = carealot.get<ChatRepository>().reactiveStore.conversationsState.value
                .all {
                    it.closedTime == null && it.staffProfile?.role != AssignmentState.STAFF
                }
            if (!hasChatOperation) {
                return null
            }
            closing.toModel()
        } else null
    }
}
