package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Terms dialog of the overview; URLs emitted by the view model are opened with the navigator.
 */
@Composable
fun OverviewTermsDialog(
    viewModel: SearchViewModel = hiltViewModel(),
    navigator: AppNavigator = appNavigator()
) {
    // Keyed on the view model, so collection restarts only when the view model changes. Only
    // OpenUrl events are handled here.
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
    // Dismissing does nothing. Only confirming, which sends Reset, acts on the dialog.
    StateDialog(
        state = state.value.dialogState,
        onDismiss = {},
        options = DialogOptions(4, false, false),
        onConfirm = { viewModel.onEvent(SearchViewModel.Action.Reset) },
        content = {
            LinkText(
                text = it,
                style = LocalTextStyle.current,
                onLinkClick = LinkClickHandler(viewModel),
                flags = 0
            )
        }
    )
}
