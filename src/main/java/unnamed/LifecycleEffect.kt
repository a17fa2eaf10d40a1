package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle

/**
 * Runs onStart each time the current LifecycleOwner starts while this is in the composition.
 */
@Composable
fun LifecycleEffect(onStart: () -> Unit) {
    val currentOnStart = rememberUpdatedState(onStart)
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_START) currentOnStart.value()
    }
}
