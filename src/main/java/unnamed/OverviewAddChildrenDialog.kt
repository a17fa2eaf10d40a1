package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors

@Composable
fun OverviewAddChildrenDialog(
    viewModel: AddChildrenViewModel = hiltViewModel(),
    navigator: AppNavigator = with(LocalContext.current) {
        // The default navigator comes from the enclosing Activity, so a context with no Activity
        // parent throws.
        val activity = this.firstParentType<Activity>() ?: throw IllegalStateException()

        // Keyed on the activity, so the entry point is looked up once per activity, not on every
        // recomposition.
        remember(activity) {
            val entryPoint = EntryPointAccessors.fromActivity(
                activity,
                NavigatorEntryPoint::class.java
            )
            val resolved = entryPoint.resolve()
            // A wrongly typed binding fails immediately, and the resolved value is named in the
            // message.
            if (resolved !is AppNavigator) {
                throw IllegalStateException(
                    "Type of injected navigator $resolved is not ${AppNavigator::class}"
                )
            }
            resolved
        }
    },
) {
    // Collection restarts only when a different view model is supplied.
    LaunchedEffect(viewModel) {
        viewModel.state.collect(EffectCollector(navigator))
    }

    val state by viewModel.dialogState.collectAsState()

    val dialog = state.dialog

    DialogContent(
        dialog,
        onConfirm = {
            viewModel.sendDialogAction(AddChildrenViewModel.DialogAction.Confirm)
        },
        onDismiss = {
            viewModel.sendDialogAction(AddChildrenViewModel.DialogAction.Dismiss)
        },
        dismissible = true
    )
}
