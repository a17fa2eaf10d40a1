package unnamed

import kotlinx.coroutines.sync.Mutex
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.GestureCancellationException

internal class TapPressGestureScope(
    private val delegate: Density,
) : PressGestureScope, Density by delegate {

    // Setting either flag frees the lock taken in reset, so a wait for the release ends
    var released = false
        set(value) { field = value; if (value && pressSignal.isLocked) pressSignal.unlock() }
    var canceled = false
        set(value) { field = value; if (value && pressSignal.isLocked) pressSignal.unlock() }

    private val pressSignal = Mutex(false)

    /**
     * Takes the press lock, then clears the released and canceled flags.
     */
    suspend fun reset() {
        pressSignal.lock()
        released = false
        canceled = false
    }

    /**
     * Skips waiting if the press already ended. Otherwise it suspends until the lock taken in
     * reset is freed. A cancel returns false.
     */
    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !canceled) {
            pressSignal.lock()
            pressSignal.unlock()
        }

        return released
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }
}
