package unnamed

import android.graphics.DashPathEffect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.drawscope.DrawScope

class DashedBorderDrawer(val painter: ButtonDefaultsTone, val shape: Density, val color: Long) : Function1<DrawScope, Unit> {
    override operator fun invoke(draw: DrawScope) {
        val outline = painter.createOutline(draw.size, draw.layoutDirection, shape)
        // The stroke is 2 dp wide, with dashes 8 px on and 8 px off at phase 0. The outline is
        // rebuilt on every draw from the current size and direction.
        val width = draw.dpToPx(2)
        val intervals = floatArrayOf(8.0f, 8.0f)
        val pathEffect = PathEffect2(DashPathEffect(intervals, 0.0f))
        val stroke = StrokeStyle(width, pathEffect = pathEffect)
        OutlineDrawer.draw(
            draw,
            outline,
            color,
            style = stroke
        )
    }
}
