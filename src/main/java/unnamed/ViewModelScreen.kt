/*
 * Renders a dialog from the view model's state and turns resume events and the dialog's dismiss
 * and confirm callbacks into view model actions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

@Composable
fun ViewModelScreen(
    viewModel: ScreenViewModel = hiltViewModel()
) {
    // Only ON_RESUME is forwarded; every other lifecycle event is ignored.
    DisposableLifecycleEffect { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onAction(ScreenViewModel.Action.Resume)
        }
    }

    // collectAsState makes this recompose with the new dialogState whenever the state flow emits.
    StateDialog(
        state = viewModel.state.collectAsState().value.dialogState,
        onDismiss = { viewModel.onAction(ScreenViewModel.Action.Dismiss) },
        onConfirm = { viewModel.onAction(ScreenViewModel.Action.Confirm) },
    )
}
