/*
 * Stacks children at one origin: each is measured with the incoming constraints unchanged, and the
 * layout takes the full maximum size.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach

object ItemListMeasure : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)
        measurables.fastForEach { placeables.add(it.measure(constraints)) }
        // Layout sizes must be finite, so the parent has to give a bounded max width and height.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
        ) {
            // Each child is placed at the start corner, mirrored in right-to-left layouts, and
            // later children draw over earlier ones.
            placeables.fastForEach { it: Placeable -> it.placeRelative(0, 0) }
        }
    }
}
