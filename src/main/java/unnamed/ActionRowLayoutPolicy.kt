package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * A single stateless object, so every ActionRow shares one measure policy.
 */
object ActionRowLayoutPolicy : MeasurePolicy {
    // Takes its size from the constraints; there are no children to place.
    override fun MeasureScope.measure(list: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(
            constraints.minWidth,
            constraints.minHeight
        ) {
        }
}
