/*
 * Lays out one image in a top-aligned Row, sized to 65% of the offered width with its height set
 * by the spacing ratio. It passes value and the ImageLoader named style to ImagePainterUi with
 * crop scaling.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun LabeledContent(spacing: Float, value: Any?, style: ImageLoader) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        // aspectRatio treats spacing as width over height, so a 400 px row gives 260 px of width
        // and, with spacing 1.3, 200 px of height. The value must be positive.
        val imageModifier = Modifier
            .fillMaxWidth(0.65f)
            .aspectRatio(spacing)
        ImagePainterUi.paintContentWithDefaults(
            model = value,
            imageLoader = style,
            modifier = imageModifier,
            contentScale = ContentScale.Crop
        )
    }
}
