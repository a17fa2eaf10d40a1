/*
 * Draws a 20 dp circular dot filled with the theme's indicator color and casting a 4 dp shadow, as
 * content inside an animated-visibility scope.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    val contentShape = CircleShape

    // The shadow comes before the clip, so the shadow drawn outside the circle is not cut off, and
    // the background comes after the clip, so the fill stays inside the circle.
    Box(
        modifier =
            Modifier
                .size(20.dp)
                .shadow(elevation = 4.dp, shape = contentShape)
                .clip(contentShape)
                .background(LocalAppColors.current.indicator),
    )
}
