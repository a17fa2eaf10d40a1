/*
 * Draws a shape's outline as a dashed 2 dp stroke and is used as a DrawScope lambda. The outline
 * comes from painter at the scope's size and layout direction, with shape passed as the density.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.drawscope.DrawScope

class DashedBorderDrawer(val painter: Shape, val shape: Density, val color: Long) : Function1<DrawScope, Unit> {
    override operator fun invoke(draw: DrawScope) {
        val outline = painter.createOutline(draw.size, draw.layoutDirection, shape)
        val width = with(draw) { 2.dp.toPx() }
        // 8 px on, then 8 px off; phase 0 starts each outline with a dash.
        val intervals = floatArrayOf(8.0f, 8.0f)
        val pathEffect = PathEffect.dashPathEffect(intervals, 0.0f)
        val stroke = Stroke(width, pathEffect = pathEffect)
        draw.drawOutline(
            outline,
            Color(color.toULong()),
            style = stroke
        )
    }
}
