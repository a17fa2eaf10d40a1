/*
 * Shows the socket connection text from the view model's connection state in an animated banner.
 * The caller decides whether the banner is visible.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun SocketConnectionBanner(
    visible: Boolean,
    modifier: Modifier = Modifier,
    viewModel: SocketConnectionViewModel = koinViewModel(),
) {
    // Collecting the flow as state makes the title recompose whenever the connection text changes.
    val uiState = viewModel.connectionState.collectAsState()
    AnimatedBannerVisibility(
        modifier = modifier,
        visible = visible,
    ) {
        TitleText(
            title = uiState.value.text.resolve(LocalContext.current),
        )
    }
}
