/*
 * Draws a divider line as a Spacer filled with a solid color. Its orientation comes from the
 * receiver scope: in a RowScope it is a vertical line as wide as the thickness and as tall as the
 * row, and in a ColumnScope it is a horizontal line as tall as the thickness and as wide as the
 * column.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@Composable
fun Any.Divider(modifier: Modifier = Modifier, thickness: Float = FloatConstants.DEFAULT_THICKNESS, color: Color = (ColorKey.current as ColorScheme2).divider) {
    var sizeModifier: Modifier = Modifier
    // A zero thickness is drawn as a single physical pixel
    val targetThickness = if (thickness == 0.0f) {
        // For example, at a density of 2.5 this gives 0.4 dp, which is exactly one pixel.
        1f / (CompositionLocals.density.current as Density).density
    } else {
        thickness
    }
    // The RowScope check runs first. A receiver that is neither scope adds no size, so the
    // Spacer's size comes only from the caller's modifier.
    if (this is RowScope) {
        val fraction = 1.0f
        sizeModifier = sizeModifier.width(targetThickness.dp).fillMaxHeight(fraction)
    } else {
        if (this is ColumnScope) {
            sizeModifier = sizeModifier.height(targetThickness.dp).fillMaxWidth(1.0f)
        }
    }
    // The caller's modifier is applied before the size and background, so its padding or offsets
    // wrap the drawn line.
    Spacer(
        modifier.then(sizeModifier).background(color, RectangleShape),
    )
}
