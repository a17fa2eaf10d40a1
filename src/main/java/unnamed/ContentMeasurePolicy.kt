package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/**
 * A [MeasurePolicy] that takes the minimum size of the incoming constraints and places nothing.
 */
object ContentMeasurePolicy : MeasurePolicy {
    /**
     * Measurables are ignored. With zero minimum constraints the result is 0 by 0, so the size has
     * to come from propagated minimums or modifiers.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult = layout(
        constraints.minWidth,
        constraints.minHeight,
    ) {}
}
