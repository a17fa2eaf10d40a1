/*
 * Lays out a box's children stacked on each other, each placed by the alignment through
 * placeInBox. Children without matchParentSize are measured first and set the box size. Children
 * with matchParentSize are measured only after that, with exact constraints equal to the box size,
 * so the two passes must run in this order. No children and a single child take shorter paths.
 * equals and hashCode cover both constructor values, so two policies with the same alignment and
 * flag compare equal.
 */
package unnamed

import kotlin.math.max
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult

/**
 * Stacks children at alignment. The box is as large as the larger of the constraints' min size and
 * the largest non-matchParentSize child.
 */
internal class BoxMeasurePolicy(
    val alignment: Track,
    val propagateMinConstraints: Boolean
) : IntrinsicSizeCalculator {

    override fun SurfaceFactory.intrinsicMetrics(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // With no children the box takes the minimum size the constraints allow.
        if (measurables.isEmpty()) {
            return createSurfaceDefault(
                ConstraintsUtils.minWidth(constraints),
                ConstraintsUtils.minHeight(constraints)
            ) {}
        }

        // Unless propagateMinConstraints is set, children get constraints rebuilt through
        // withMinimum with zero arguments in place of the box's own minimums.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            ConstraintsUtils.withMinimum(constraints, x = 0, width = 0)
        }

        // Special case of single measurable
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? BoxChildData
            // widthFinalSpec and heightFinalSpec are later passed to the [placeInBox]
            val bounds: BoundsNode
            val widthFinalSpec: Int
            val heightFinalSpec: Int
            // A lone matchParentSize child is measured with exact constraints at the maximum width
            // and height, and the box takes that same size. A negative maximum is reported through
            // LayoutChecks.fail before measuring.
            if (boxChildData?.matchParentSize == true) {
                widthFinalSpec = ConstraintsUtils.maxWidth(constraints)
                heightFinalSpec = ConstraintsUtils.maxHeight(constraints)
                val width = ConstraintsUtils.maxWidth(constraints)
                val height = ConstraintsUtils.maxHeight(constraints)
                if (width < 0 || height < 0) {
                    LayoutChecks.fail("width($width) and height($height) must be >= 0")
                }
                bounds = measurable.measure(ConstraintsFactory.create(width, width, height, height))
            } else {
                bounds = measurable.measure(contentConstraints)
                // The box grows to fit the child, e.g. min width 100 and a child 120 wide give a
                // box 120 wide.
                widthFinalSpec = maxOf(
                    ConstraintsUtils.minWidth(constraints),
                    bounds.layoutWidth,
                )
                heightFinalSpec = maxOf(
                    ConstraintsUtils.minHeight(constraints),
                    bounds.layoutHeight,
                )
            }

            return createSurfaceDefault(widthFinalSpec, heightFinalSpec) {
                placeInBox(bounds, measurable, layoutDirection, widthFinalSpec, heightFinalSpec, alignment)
            }
        }

        // Indexed like measurables. Slots for matchParentSize children stay null until the second
        // pass fills them.
        val placeables = arrayOfNulls<BoundsNode>(measurables.size)
        // First measure non match parent size children to get the size of the Box.
        var boxWidth = ConstraintsUtils.minWidth(constraints)
        var boxHeight = ConstraintsUtils.minHeight(constraints)
        var hasMatchParentSizeChildren = false
        measurables.forEachIndexed { index, measurable ->
            val boxChildData = measurable.parentData as? BoxChildData
            if (boxChildData?.matchParentSize != true) {
                val bounds = measurable.measure(contentConstraints)
                placeables[index] = bounds
                boxWidth = max(boxWidth, bounds.layoutWidth)
                boxHeight = max(boxHeight, bounds.layoutHeight)
            } else {
                hasMatchParentSizeChildren = true
            }
        }

        // Now measure match parent size children, if any.
        if (hasMatchParentSizeChildren) {
            // If a dimension is still Int.MAX_VALUE, its minimum drops to 0, so the child is not
            // forced to that unbounded size. Otherwise the child is held exactly to the box size.
            val matchParentSizeConstraints = ConstraintsFactory.of(
                minWidth = if (boxWidth != Int.MAX_VALUE) boxWidth else 0,
                maxWidth = boxWidth,
                minHeight = if (boxHeight != Int.MAX_VALUE) boxHeight else 0,
                maxHeight = boxHeight,
            )
            measurables.forEachIndexed { index, measurable ->
                val boxChildData = measurable.parentData as? BoxChildData
                if (boxChildData?.matchParentSize == true) {
                    placeables[index] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }

        // Specify the size of the Box and position its children.
        return createSurfaceDefault(boxWidth, boxHeight) {
            // Every child was measured in one of the two passes, so every slot is filled by now,
            // and the non-null cast relies on that.
            placeables.forEachIndexed { index, placeable ->
                placeInBox(
                    placeable as BoundsNode,
                    measurables[index],
                    layoutDirection,
                    boxWidth,
                    boxHeight,
                    alignment
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false
        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false
        return true
    }

    override fun hashCode(): Int {
        // The two fields are combined with the usual multiplier 31, matching the fields equals
        // compares.
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String =
        "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
}
