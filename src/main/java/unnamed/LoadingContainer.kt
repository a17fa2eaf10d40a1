package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The content is always composed; while loading, a progress indicator is drawn over its centre.
 */
@Composable
fun LoadingContainer(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    loadingContent: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        loadingContent()
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
