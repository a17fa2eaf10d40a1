/*
 * Shows the overview's terms dialog from the search view model's state and sends user actions back
 * to the view model. A clicked link becomes an OpenUrl action, and confirming sends Reset. OpenUrl
 * events collected from the view model's event flow are passed to the navigator.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Terms dialog of the overview; URLs emitted by the view model are opened with the navigator.
 */
@Composable
fun OverviewTermsDialog(
    viewModel: SearchViewModel = hiltViewModel(),
    navigator: AppNavigator = rememberNavigator<AppNavigator>()
) {
    // The effect is keyed on the view model, so collection restarts only when a different instance
    // is supplied; events other than OpenUrl are ignored.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect {
            when (it) {
                is SearchViewModel.Event.OpenUrl -> {
                    navigator.openUrl(it.url)
                }
                else -> {}
            }
        }
    }
    val state = viewModel.state.collectAsState()
    // Dismiss requests do nothing, and back press and outside taps are disabled, so the confirm
    // callback is the only path from this dialog to the view model.
    StateDialog(
        dialogState = state.value.dialogState,
        onDismissRequest = {},
        onConfirmed = { viewModel.handleAction(SearchViewModel.Action.Reset) },
        descriptionContent = {
            LinkText(
                text = it,
                style = LocalTextStyle.current,
                onLinkClick = { url -> viewModel.handleAction(SearchViewModel.Action.OpenUrl(url)) },
                linkStyle = SpanStyle(textDecoration = TextDecoration.Underline),
            )
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
