/*
 * Start seeds the elapsed-seconds flow from a start time and schedules a repeating increment; a
 * second start is ignored until cancel clears the timer, and cancel leaves the count unchanged.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Counts the seconds of the running call, one tick a second, for the call screen and the ongoing-call
 * notification.
 */
class CallTimer {
    private val elapsedSeconds = MutableStateFlow(0L)
    val state: StateFlow<Long> = elapsedSeconds.asStateFlow()
    var timer: Timer? = null

    fun start() {
        start(System.currentTimeMillis())
    }

    fun start(startMillis: Long) {
        if (timer == null) {
            // A future start time clamps to zero; a start 2500 ms ago seeds 2, as toSeconds
            // truncates.
            elapsedSeconds.value = TimeUnit.MILLISECONDS.toSeconds(maxOf(System.currentTimeMillis() - startMillis, 0L))
            // Non-daemon timer; its first tick comes one second after start.
            val newTimer = Timer(false)
            newTimer.schedule(object : TimerTask() {
                override fun run() {
                    elapsedSeconds.value = elapsedSeconds.value + 1L
                }
            }, 1000L, 1000L)
            timer = newTimer
        }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
