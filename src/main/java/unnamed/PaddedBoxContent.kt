/*
 * Draws composable content centered inside a square whose side equals the theme's edge padding.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PaddedBoxContent(content: @Composable () -> Unit) {
    // Width and height use this same value, so the content is measured within that fixed square.
    val edgePadding = AppTheme.spacing.edgePadding
    Box(
        modifier = Modifier
            .size(width = edgePadding, height = edgePadding),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
