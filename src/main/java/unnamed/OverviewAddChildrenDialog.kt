/*
 * Shows the add-children dialog from view-model state and sends confirm and dismiss back as dialog
 * actions. The default navigator comes from the activity's Hilt entry point, and a launched effect
 * collects the view model's state flow through an EffectCollector, which navigates.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors

@Composable
fun OverviewAddChildrenDialog(
    viewModel: OverviewAddChildrenDialogViewModel = hiltViewModel(),
    navigator: AppNavigator2 = with(LocalContext.current) {
        // Composition fails outright if the context does not resolve to an Activity, since the
        // entry point needs one.
        val activity = this.findActivity() ?: throw IllegalStateException()

        // Resolved once per activity rather than on every recomposition.
        remember(activity) {
            val entryPoint = EntryPointAccessors.fromActivity(
                activity,
                NavigatorEntryPoint::class.java
            )
            val resolved = entryPoint.navigator()
            // Rejects any other navigator implementation, because EffectCollector requires
            // AppNavigator2.
            if (resolved !is AppNavigator2) {
                throw IllegalStateException(
                    "Type of injected navigator $resolved is not ${AppNavigator2::class}"
                )
            }
            resolved
        }
    },
) {
    LaunchedEffect(viewModel) {
        viewModel.state.collect(EffectCollector(navigator))
    }

    val state by viewModel.dialogState.collectAsState()

    val dialog = state.dialogState

    StateDialog(
        dialog,
        onConfirmed = {
            viewModel.sendDialogAction(OverviewAddChildrenDialogViewModel.DialogAction.Confirm)
        },
        onDismissRequest = {
            viewModel.sendDialogAction(OverviewAddChildrenDialogViewModel.DialogAction.Dismiss)
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    )
}
