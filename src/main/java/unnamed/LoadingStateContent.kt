/*
 * Shows a centered divider while loading and otherwise shows the loaded image; both are stretched
 * to full width.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImageScope

@Composable
private fun LoadingStateContent(
    isLoading: Boolean,
    imagePainter: SubcomposeAsyncImageScope,
    backgroundColor: Long,
) {
    // The loading branch never touches imagePainter, so the image is drawn only once isLoading
    // turns false.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Divider(modifier = Modifier.align(Alignment.Center), backgroundColor = backgroundColor)
        }
    } else {
        ImageContent(
            modifier = Modifier.fillMaxWidth(),
            painter = imagePainter,
        )
    }
}
