/*
 * Collects constraint-building closures that run later against a MeasureState. Each anchor task
 * works out a row from priority and a column from the anchor index, mapping negative values by
 * layout direction. It then applies the gridTable entry at that cell to this widget's constraints.
 */
package unnamed

import java.util.ArrayList
import androidx.compose.ui.unit.LayoutDirection

internal abstract class ConstraintTasks(
    val priority: Int,
    val tasks: ArrayList<(MeasureState) -> Unit>
) {
    fun addAnchorTask(
        anchor: VerticalAnchor,
        bias: Float,
        spacing: Float
    ) {
        tasks.add {
            // Negative values are mirrored by direction: -1 gives 1 in Ltr and 0 in Rtl, and -2
            // gives 0 in Ltr and 1 in Rtl.
            val row = if (priority < 0) {
                if (it.layoutDirection == LayoutDirection.Ltr) {
                    priority + 2
                } else {
                    -priority - 1
                }
            } else {
                priority
            }
            val column = if (anchor.index < 0) {
                if (it.layoutDirection == LayoutDirection.Ltr) {
                    anchor.index + 2
                } else {
                    -anchor.index - 1
                }
            } else {
                anchor.index
            }
            // The receiver must be a WidgetConstraintTask, because its id selects which widget's
            // constraints are changed.
            val cloneState = gridTable[row][column].apply(
                state = it.constraints((this as WidgetConstraintTask).id),
                other = anchor.id,
                layoutDirection = it.layoutDirection
            )
            cloneState.S(bias.dp).F(spacing.dp)
        }
    }
}
