/*
 * Shows the premium assessment dialog and wires it to its view model. The dialog gets a Navigator
 * from the hosting activity's Hilt entry point. It collects view model events to go home or close.
 * Button presses only send actions, so `onDismiss` runs once the view model answers with an event.
 * The content draws a scaffold with a close button in the top bar and the body below.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors

@Composable
fun PremiumAssessmentDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    navigator: Navigator = run {
        // Walk up the context wrappers to the hosting activity
        var context: Context? = LocalContext.current
        // Stops at the first Activity. A context that is not a ContextWrapper ends the walk with
        // null, which then throws.
        while (context != null && context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext
        }
        val activity = context as Activity? ?: throw IllegalStateException()
        // Keyed on the activity, so the entry point is looked up again only when the activity
        // changes.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            // Guards against the entry point giving back something that is not a Navigator.
            if (injected !is Navigator) {
                throw IllegalStateException("Type of injected navigator $injected is not ${Navigator::class}")
            }
            injected
        }
    },
    viewModel: PremiumAssessmentViewModel = hiltViewModel()
) {
    // Keyed on the view model, so collection restarts only when a different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is PremiumAssessmentViewModel.UiEvent.Navigate -> {
                    // Goes home first, then closes the dialog.
                    navigator.goHome()
                    onDismiss()
                }
                is PremiumAssessmentViewModel.UiEvent.Dismissed -> onDismiss()
                // The view model's other navigation is not this dialog's.
                else -> Unit
            }
        }
    }

    // Dismiss and close both go through the view model rather than straight to `onDismiss`.
    PremiumAssessmentContent(
        modifier = modifier,
        onDismiss = {
            viewModel.onAction(PremiumAssessmentViewModel.Action.Dismiss)
        },
        onClose = {
            viewModel.onAction(PremiumAssessmentViewModel.Action.Back)
        }
    )
}

@Composable
fun PremiumAssessmentContent(
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = ColorKey.Background.current

    Scaffold(
        topBar = {
            TextButtonComposable(onClose).invoke(currentComposer, 0)
        },
        backgroundColor = colors.background
    ) { paddingValues ->
        PremiumAssessmentBody(modifier = modifier, onDismiss = onDismiss)
    }
}
