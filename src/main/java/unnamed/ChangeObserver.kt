/*
 * Registers a listener built from the caller's callback and a remembered counter with the current
 * carealot state while this composable is in composition, and removes it again on leaving.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun ChangeObserver(onChange: (context: Context) -> Unit) {
    val context = LocalContext.current
    val carealotState = LocalCarealotState.current
    val lastValue = remember {
        mutableIntStateOf(1)
    }
    val orientationChanged = remember(context) {
        OrientationChangeListener(context, onChange, lastValue)
    }
    // Keyed on the state object, so a new state unregisters the listener from the old one before
    // registering it with the new one.
    DisposableEffect(carealotState) {
        carealotState.addListener(orientationChanged)
        onDispose { carealotState.removeListener(orientationChanged) }
    }
}
