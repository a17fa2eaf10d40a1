/*
 * Fills a circle of the given color, using DrawScope's default center and radius, wherever a
 * DrawScope drawing lambda is accepted.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class BackgroundDrawer(val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(color)
    }
}
