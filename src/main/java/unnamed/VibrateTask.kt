/*
 * Pulses the vibrator for 200 ms on each run; the caller's repeating Timer schedule turns this
 * into a pattern.
 */
package unnamed

import android.os.VibrationEffect
import android.os.Vibrator
import java.util.TimerTask

class VibrateTask(
    private val vibrator: Vibrator
) : TimerTask() {

    override fun run() {
        vibrator.vibrate(VibrationEffect.createOneShot(200, -1))
    }
}
