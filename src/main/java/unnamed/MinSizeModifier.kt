/*
 * Layout modifier that enforces a minimum size. It measures the child with the incoming
 * constraints, enlarges the layout to at least the given size, and centres the child in it.
 * Equality and hash depend only on the size, so two instances with the same DpSize compare equal.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max
import kotlin.math.roundToInt

internal class MinSizeModifier constructor(private val size: DpSize) : LayoutModifier
{
    override fun equals(other: Any?): Boolean {
        // The elvis binds tighter than ==, so null or another type returns false before any size
        // comparison.
        return size == (other as? MinSizeModifier)?.size ?: return false
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints);
        val width = max(placeable.width, size.width.roundToPx())
        val height = max(placeable.height, size.height.roundToPx());
        return layout(width, height) {
            // The child is centred in any extra space: a 30px child in a 48px minimum gives x = 9,
            // and a 31px child gives 8.5, which rounds to 9.
            val x = ((width - placeable.width) / 2f).roundToInt()
            val y = ((height - placeable.height) / 2f).roundToInt()
            placeable.place(x, y);
        }
    }
}
