/*
 * Two suspend jobs tied to the ongoing-call notification service. One reposts the call
 * notification with each session-store value formatted as a duration. The other waits for the call
 * state machine to go idle and then stops the service.
 */
package unnamed

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import se.elnefen.carealot.internal.calls.service.OnGoingCallNotification

class ObserveCallInfoJob(private val notification: OnGoingCallNotification) {
    suspend fun observe() {
        notification.sessionStore.state.collect(NotificationCollector(notification))
    }

    class NotificationCollector(private val notification: OnGoingCallNotification) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val callNotification: Notification = notification.buildNotification(value.formatDuration())
            // Posting under the same fixed id every time replaces the earlier notification instead
            // of adding another.
            NotificationManagerCompat.from(notification).notify(55555551, callNotification)
        }
    }
}

/**
 * Ends the ongoing-call notification's service once the call is over, when the call state machine
 * is idle again.
 */
class ObserveCallStateJob(private val notification: OnGoingCallNotification) {
    suspend fun observe() {
        notification.callStateStore.sessionFlow.first { it.state is CallState2.Idle }
        notification.stopSelf()
    }
}
