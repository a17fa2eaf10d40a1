/*
 * Holds four reusable composable lambdas as static fields: an empty one, two icons with no content
 * description, and a loading indicator for animated visibility. The leading icon takes its vector
 * from a shared holder. The refresh lambda builds its 24-by-24 vector on first composition and
 * stores it in RefreshIconCache, so later compositions skip the path work. The indicator reads its
 * end padding from DimensionLocal.local.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object ComposableSingletons6 {
    @JvmField
    val emptyContent: @Composable () -> Unit = {
    }

    @JvmField
    val leadingIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = LeadingIconVector.get(),
            contentDescription = null
        )
    }

    @JvmField
    val refreshIconContent: @Composable () -> Unit = {
        // The refresh vector is built once and then reused from the cache
        var refreshVector = RefreshIconCache.vector
        if (refreshVector == null) {
            // Default size and viewport are both 24, so path coordinates map one to one onto dp at
            // the default size, and autoMirror false keeps the shape unflipped in right-to-left
            // layouts.
            val builder = ImageVector.Builder(
                name = "Filled.Refresh",
                defaultWidth = 24f.dp,
                defaultHeight = 24f.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            )
            val fill = SolidColor(ColorValue.iconFill)
            val pathBuilder = PathBuilder()
            // Absolute commands use viewport coordinates, Relative ones offset from the current
            // point, and reflective curves mirror the previous control point.
            pathBuilder.moveTo(17.65f, 6.35f)
            pathBuilder.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            pathBuilder.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            pathBuilder.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
            pathBuilder.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            pathBuilder.horizontalLineToRelative(-2.08f)
            pathBuilder.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            pathBuilder.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
            pathBuilder.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            pathBuilder.lineTo(13.0f, 11.0f)
            pathBuilder.horizontalLineToRelative(7.0f)
            pathBuilder.verticalLineTo(4.0f)
            pathBuilder.lineToRelative(-2.35f, 2.35f)
            pathBuilder.close()
            // build() must follow addPath, because the built ImageVector cannot take more paths.
            builder.addPath(pathData = pathBuilder.nodes, fill = fill)
            refreshVector = builder.build()
            RefreshIconCache.vector = refreshVector
        }
        Icon(
            imageVector = refreshVector,
            contentDescription = null
        )
    }

    /**
     * Padding comes before size, so the end spacing is added outside the 24 dp square rather than
     * shrinking it.
     */
    @JvmField
    val indicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val padded = Modifier.padding(end = DimensionLocal.local.current.sideSpacing)
        val size = 24.dp
        LoadingIndicator(
            size = size,
            modifier = padded.size(size)
        )
    }
}
