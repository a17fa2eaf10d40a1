/*
 * Draws a 32 dp round avatar at the head of a row; if there is no URL and initials are off, it
 * draws nothing and takes up no space.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage

/**
 * The head of a call row: the staff member's image, or their initials when [showInitials] is set
 * and there is no image.
 */
@Composable
fun BookingHeader(initials: String, showInitials: Boolean, avatarUrl: String?, imageLoader: ImageLoader) {
    // Both branches share this modifier, so the image and the initials badge fill the same circle;
    // the surface colour shows behind an image that is transparent or still loading.
    val avatarModifier = Modifier.size(32.dp).clip(CircleShape).background(AppTheme.colors.surface, CircleShape)
    // Any non-null URL wins, even with showInitials set. An empty string also takes this branch.
    if (avatarUrl != null) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = avatarModifier,
            contentScale = ContentScale.Crop,
        )
    } else if (showInitials) {
        Box(modifier = avatarModifier, contentAlignment = Alignment.Center) {
            Text(text = initials, style = AppTheme.typography.labelS, color = AppTheme.colors.textPrimary)
        }
    }
}
