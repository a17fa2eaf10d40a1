/*
 * Bridges Android lifecycle events and snackbar results into Compose callbacks. One composable
 * keeps a lifecycle observer registered while it stays in composition. A suspend helper shows a
 * snackbar and routes its outcome to a callback.
 */
package unnamed

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun ObserveLifecycle(
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Lets the observer call the newest lambda without re-registering when the caller passes a new
    // one on each recomposition.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner, so a new owner removes the old observer and adds a fresh one to the new
    // lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }

        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

suspend fun ScaffoldState.showSnackbar(
    message: String,
    actionLabel: String? = null,
    duration: SnackbarDuration = SnackbarDuration.Short,
    onActionPerformed: () -> Unit = {},
    onDismissed: () -> Unit = {}
) {
    // Suspends until the snackbar is dismissed or its action is pressed.
    when (snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        duration = duration
    )) {
        SnackbarResult.ActionPerformed -> onActionPerformed()
        SnackbarResult.Dismissed -> onDismissed()
    }
}
