package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * Reports the device's physical orientation (Configuration.ORIENTATION_PORTRAIT or
 * ORIENTATION_LANDSCAPE) each time it changes, while the screen's lifecycle is resumed.
 */
@Composable
fun DeviceOrientationListener(onOrientationChanged: (orientation: Int) -> Unit) {
    val context = LocalContext.current
    // Starts at portrait and survives recomposition, so only real changes are reported.
    val lastOrientation = remember { mutableIntStateOf(1) }
    val listener = remember(context) {
        OrientationChangeListener(context, onOrientationChanged, lastOrientation)
    }
    LifecycleObserverEffect(listener, LocalLifecycleOwner.current)
}
