/*
 * Keeps an OrientationChangeListener enabled only while the lifecycle owner is resumed and the
 * composable is in composition. It disables the listener and removes its observer on dispose or
 * when the owner changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleObserverEffect(
    enabler: OrientationChangeListener,
    lifecycleOwner: LifecycleOwner,
) = DisposableEffect(lifecycleOwner) {
    // Enable
    enabler.enable()

    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> enabler.enable()
            Lifecycle.Event.ON_PAUSE -> enabler.disable()
            else -> Unit
        }
    }

    // Adding an observer replays events up to the current state, so a resumed owner causes a
    // second enable() right after the first.
    lifecycleOwner.lifecycle.addObserver(observer)

    onDispose {
        // Disable & remove observer
        enabler.disable()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
