/*
 * Drives a PopupSession once per frame while the coroutine is active. The first frame records the
 * start time and marks the session started; each frame then sets the elapsed time, divided by the
 * duration scale, as play time and passes it to onFrame.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToLong

suspend fun CoroutineScope.animateFrames(doodlePoints: PopupSession<*>) {
    var framePeriodInMilliseconds = AnimationScale.durationScale(coroutineContext)
    while (isActive) {
        FrameClocks.frameClock(coroutineContext).withFrame { timeInMillis: Long ->
            if (doodlePoints.isFinished()) return@withFrame
            if (doodlePoints.startTime.longValue == Long.MIN_VALUE) {
                doodlePoints.startTime.longValue = timeInMillis
                doodlePoints.state.started.value = true
            }
            var frameTime = timeInMillis - doodlePoints.startTime.longValue
            // With a scale of 2, 100 ms becomes 50. A zero scale leaves the raw time, and onFrame
            // is told so.
            if (framePeriodInMilliseconds != 0f) frameTime =
                (frameTime / framePeriodInMilliseconds.toDouble()).roundToLong()
            doodlePoints.setPlayTime(frameTime)
            doodlePoints.onFrame(frameTime, framePeriodInMilliseconds == 0f)
        }
    }
}
