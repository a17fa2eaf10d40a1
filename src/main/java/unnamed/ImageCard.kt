package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import coil.ImageLoader

/**
 * The category card under the name its Java callers use (ImageCardKt.ImageCard): the colours are
 * value classes, so the card's own name carries a suffix there.
 */
@Composable
@JvmName("ImageCard")
fun ImageCardFromJava(
    title: String,
    image: ImageSource?,
    showIcon: Boolean,
    color: Color,
    containerColor: Color,
    imageLoader: ImageLoader,
    isEnabled: Boolean = true,
    isLarge: Boolean = false,
    onCardClick: () -> Unit,
) = ImageCard(title, image, showIcon, color, containerColor, imageLoader, isEnabled, isLarge, onCardClick)
