/*
 * Runs one of three deferred actions chosen by type: 0 passes the string argument to Session.l, 1
 * passes it to SubscriberKit.c, and any other value restarts the indexing timer of a
 * SensorListener with the given TimerTask.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.util.Log

import com.opentok.android.Session
import com.opentok.android.SubscriberKit

import java.util.Timer
import java.util.TimerTask

/** Runs one of several deferred actions, selected by [type]. */
class DispatchRunnable6(val target: Any, val type: Int, val argument: Any) : Runnable {

    override fun run() {
        // The casts assume type matches the runtime classes of target and argument; a mismatch
        // throws ClassCastException.
        when (type) {
            0 -> Session.l(target as Session, argument as String)
            1 -> SubscriberKit.c(target as SubscriberKit, argument as String)
            else -> {
                val sensorListener = target as SensorListener
                val timerTask = argument as TimerTask
                // The whole rescheduling is skipped when CrashShieldHandler reports SensorListener as
                // disabled.
                if (!CrashShieldHandler.isObjectCrashing(SensorListener::class.java)) {
                    try {
                        try {
                            val timer = sensorListener.indexingTimer
                            // Cancelling the old timer first keeps more than one timer from
                            // running the indexing task at once.
                            timer?.cancel()
                            sensorListener.indexingJob = null
                            val timer2 = Timer()
                            // Delay 0 and period 1000 run the task at once, then about every
                            // second.
                            timer2.scheduleAtFixedRate(timerTask, 0L, 1000L)
                            sensorListener.indexingTimer = timer2
                        } catch (e: Exception) {
                            Log.e(SensorListener.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        // Exceptions are only logged above, so only other Throwables reach this
                        // handler.
                        CrashShieldHandler.handleThrowable(th, SensorListener::class.java)
                    }
                }
            }
        }
    }
}
