/*
 * Shows the message from the injected view model's state as title text inside an animated banner
 * that appears or hides with visible.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel

@Composable
fun StatusBanner(
    visible: Boolean,
    modifier: Modifier = Modifier,
    retry: AudioFileProvider = koinViewModel(),
) {
    // collectAsState recomposes the banner whenever the state flow emits, so the shown message
    // stays current.
    val state = retry.state.collectAsState()
    AnimatedBannerVisibility(visible = visible, modifier = modifier) {
        TitleText(text = state.value.message.text(LocalContext.current))
    }
}
