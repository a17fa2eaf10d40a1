/*
 * Waits 500 ms, then switches the given visibility state on, just once.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun blinkDots(visibilityState: MutableState<Boolean>) {
    delay(500)
    visibilityState.value = true
}
