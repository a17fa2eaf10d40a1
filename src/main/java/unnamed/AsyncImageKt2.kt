/*
 * Draws a filled arc in the given colour behind an image that is loaded with a coil ImageLoader
 * inside a Box. The compact flag changes both the arc and the top padding. When colorFilter is
 * given, it becomes a tint whose platform filter depends on the API level.
 */
package unnamed

import coil.ImageLoader
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    colorFilter: Color2? = null,
    color: Long,
    model: ImageSource?,
    imageLoader: ImageLoader,
    compact: Boolean = false
) {
    val sizedModifier = androidx.compose.foundation.layout.S.L(modifier, 45)

    // Quarter circle (half circle when compact) centred on the top-left corner
    val drawBackground: DrawingScope.() -> Unit = remember(compact, color) {
        {
            val sweepAngleDegrees = if (compact) 180.0f else 90.0f
            val size = Sizes.of(
                SizeMath.width(drawSize()) * 2.0f,
                SizeMath.height(drawSize()) * 2.0f
            )
            // The arc box is twice the draw size and shifted left by one width. For a 100x80 area
            // the box is 200x160 at (-100, 0), which centres the arc on the bottom-left corner.
            // Compact mode moves the box to (-100, -80), which centres it on the top-left corner.
            val offset = Offset.packFloats(
                -SizeMath.width(drawSize()),
                if (compact) -SizeMath.height(drawSize()) else 0.0f
            )
            drawArc(color, 270.0f, sweepAngleDegrees, true, offset, size)
        }
    }

    Box(androidx.compose.ui.draw.Code.Code(sizedModifier, drawBackground)) {
        val imageModel = if (model != null) ImageModels.toModel(model) else null
        // Compact mode changes only the top padding; the end and bottom padding are the same in
        // both modes.
        val topPadding = if (compact) Dimens.localDimens.current.compactPadding else Dimens.localDimens.current.regularPadding
        val endPadding = Dimens.localDimens.current.regularPadding
        val bottomPadding = Dimens.localDimens.current.bottomPadding
        val modifier2 = androidx.compose.foundation.layout.V.Code(
            androidx.compose.foundation.layout.S.L(
                androidx.compose.foundation.layout.C.L(Modifier, 0.0f, topPadding, endPadding, bottomPadding, 1),
                36
            ),
            1.0f
        )

        var tint: TintFilter? = null
        if (colorFilter != null) {
            val colorValue = colorFilter.value
            // Both branches use the same blend mode 5. API 29 and later use the platform blend
            // filter. Older versions convert the colour to ARGB and map the mode to a PorterDuff
            // mode.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                BlendColorFilters.instance.create(colorValue, 5)
            } else {
                PorterDuffColorFilter(ColorConversions.toArgb(colorValue), BlendModes.toPorterDuffMode(5))
            }
            tint = TintFilter(colorValue, 5, filter)
        }

        paintContentWithDefaults(
            model = imageModel,
            imageLoader = imageLoader,
            modifier = modifier2,
            contentScale = ContentScale.Presets.defaultScale,
            colorFilter = tint
        )
    }
}
