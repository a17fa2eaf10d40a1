package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows a centred progress indicator until data is loaded, then content with the modifier and the
 * loaded data.
 */
@Composable
fun <T : Any> LoadableContent(
    modifier: Modifier = Modifier,
    data: T?,
    content: @Composable (Modifier, T) -> Unit,
) {
    if (data == null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        content(modifier, data)
    }
}
