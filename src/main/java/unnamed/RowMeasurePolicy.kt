/*
 * Measures and places children in a horizontal row and computes the row's intrinsic sizes. The
 * measure pass hands the children, the constraint bounds and this policy itself to
 * AppUtils.arrangeChildren. The overrides below supply axis sizes, child constraints, main-axis
 * positions from the horizontal arrangement and the final result. The four intrinsic functions
 * work only from each child's weight: unweighted children keep their own size, weighted ones share
 * space in proportion to weight, and the arrangement's spacing goes between neighbours.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

class RowMeasurePolicy(
    val horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: BiasAlignment.Vertical
) : IntrinsicSizeCalculator, RowColumnMeasurePolicy {
    /**
     * Widened to Alignment.Vertical although the constructor takes a BiasAlignment.Vertical;
     * equals and hashCode use this property.
     */
    val verticalAlignment: Alignment.Vertical = verticalAlignment

    /**
     * Extracts the main-axis and cross-axis minimum and maximum from the packed constraints and
     * rounds the arrangement spacing to pixels. It then passes an all-null placeable array sized
     * to the children, covering the range 0 until measurables.size.
     */
    override fun SurfaceFactory.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult = AppUtils.arrangeChildren(
        this@RowMeasurePolicy,
        minLinContraintValue(constraints),
        maxLinConstraintValue(constraints),
        minCrossAxisValue(constraints),
        maxCrossAxisValue(constraints),
        roundToPx(horizontalArrangement.spacing),
        this,
        measurables,
        arrayOfNulls(measurables.size),
        0,
        measurables.size,
        null,
        0
    )

    /**
     * In a row the main axis is horizontal, so a child's main-axis size is its width and its
     * cross-axis size is its height.
     */
    override fun BoundsNode.mainAxisSize(): Int = layoutWidth

    override fun BoundsNode.crossAxisSize(): Int = layoutHeight

    /**
     * The horizontal arrangement writes each child's position into mainAxisPositions, and the
     * scope's layout direction is passed so right-to-left layouts are arranged accordingly.
     */
    override fun populateMainAxisPositions(
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray,
        measureScope: SurfaceFactory
    ) {
        val layoutDirection = measureScope.layoutDirection
        horizontalArrangement.arrange(
            measureScope,
            mainAxisLayoutSize,
            childrenMainAxisSize,
            layoutDirection,
            mainAxisPositions
        )
    }

    override fun createConstraints(
        mainAxisMargin: Int,
        crossAxisMargin: Int,
        minCrossAxisSize: Int,
        mr: Boolean
    ) = RowComposables.createConstraints(mainAxisMargin, crossAxisMargin, minCrossAxisSize, mr)

    /**
     * Builds the measure result through SurfaceFactory.createSurfaceDefault with fg and
     * lowerBound, and a placer that positions the placeables using this policy and containerSize.
     */
    override fun layoutChildren(
        placeables: Array<out BoundsNode>,
        measureScope: SurfaceFactory,
        containerSize: IntArray,
        fg: Int,
        lowerBound: Int,
        expandMax: IntArray?,
        param: Int,
        side: Int,
        height: Int
    ): MeasureResult = SurfaceFactory.createSurfaceDefault(measureScope, fg, lowerBound, PlaceablesPlacer(
        placeables,
        this,
        lowerBound,
        containerSize
    ))

    /**
     * Sums the unweighted children's widths, then sizes the weighted group so every weighted child
     * gets at least its own width for its share, and adds spacing between all children. Example:
     * spacing 8, a fixed child of 40, then weighted children of 30 (weight 1) and 50 (weight 2);
     * maxWeightedSize is max(30, 25) = 30 and total weight is 3, giving 2 * 8 + 90 + 40 = 146.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = roundToPx(horizontalArrangement.spacing)
        var result = 0
        if (!measurables.isEmpty()) {
            var maxWeightedSize = 0
            var fixedSize = 0
            var totalWeight = 0.0f
            for (index in 0 until measurables.size) {
                val child = measurables[index]
                val weight = child.rowColumnParentData.weight
                val size = child.minIntrinsicWidth(height)
                // Children with a negative weight match neither branch and add no width, but they
                // still count toward the spacing gaps.
                if (weight == 0.0f) {
                    fixedSize += size
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    // size / weight is float division and gives the width one unit of weight needs
                    // for this child; the largest such need wins.
                    maxWeightedSize = Math.max(maxWeightedSize, Math.round(size / weight))
                }
            }
            result = (measurables.size - 1) * spacing + (Math.round(maxWeightedSize * totalWeight) + fixedSize)
        }
        return result
    }

    /**
     * Same rule as minIntrinsicWidth, but using each child's max intrinsic width.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = roundToPx(horizontalArrangement.spacing)
        var result = 0
        if (!measurables.isEmpty()) {
            var maxWeightedSize = 0
            var fixedSize = 0
            var totalWeight = 0.0f
            for (index in 0 until measurables.size) {
                val child = measurables[index]
                val weight = child.rowColumnParentData.weight
                val size = child.maxIntrinsicWidth(height)
                if (weight == 0.0f) {
                    fixedSize += size
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    maxWeightedSize = Math.max(maxWeightedSize, Math.round(size / weight))
                }
            }
            result = (measurables.size - 1) * spacing + (Math.round(maxWeightedSize * totalWeight) + fixedSize)
        }
        return result
    }

    /**
     * Finds the tallest child's min height for a row of the given width. Spacing is reserved
     * first, then unweighted children take their min widths in order, and the width left over is
     * split among weighted children by weight. Example: width 200, spacing 10, one fixed child of
     * min width 60, and weights 1 and 3. Spacing uses 20 and the fixed child 60, leaving 120, so a
     * weight unit is 30 and the weighted children are measured at 30 and 90.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = roundToPx(horizontalArrangement.spacing)
        var result = 0
        if (!measurables.isEmpty()) {
            var usedWidth = Math.min((measurables.size - 1) * spacing, width)
            var crossAxisMax = 0
            var totalWeight = 0.0f
            for (index in 0 until measurables.size) {
                val child = measurables[index]
                val weight = child.rowColumnParentData.weight
                if (weight == 0.0f) {
                    // usedWidth never exceeds width, so remaining is never negative; an unbounded
                    // width stays unbounded instead of being reduced.
                    val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - usedWidth
                    // Earlier unweighted children claim width first, so a later child may be
                    // measured narrower than its min width, even at 0.
                    val childWidth = Math.min(child.minIntrinsicWidth(Int.MAX_VALUE), remaining)
                    usedWidth += childWidth
                    crossAxisMax = Math.max(crossAxisMax, child.minIntrinsicHeight(childWidth))
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            // Width given to one unit of weight
            val weightUnitSpace = if (totalWeight == 0.0f) {
                0
            } else if (width == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                // The width left after the fixed children, floored at 0, is divided by the total
                // weight and rounded.
                Math.round(Math.max(width - usedWidth, 0) / totalWeight)
            }
            for (index in 0 until measurables.size) {
                val child = measurables[index]
                val weight = child.rowColumnParentData.weight
                if (weight > 0.0f) {
                    crossAxisMax = Math.max(
                        crossAxisMax,
                        child.minIntrinsicHeight(
                            if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                        )
                    )
                }
            }
            result = crossAxisMax
        }
        return result
    }

    /**
     * Mirrors minIntrinsicHeight, using each child's max intrinsic width and height in place of
     * the min values.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = roundToPx(horizontalArrangement.spacing)
        var result = 0
        if (!measurables.isEmpty()) {
            var usedWidth = Math.min((measurables.size - 1) * spacing, width)
            var crossAxisMax = 0
            var totalWeight = 0.0f
            for (index in 0 until measurables.size) {
                val child = measurables[index]
                val weight = child.rowColumnParentData.weight
                if (weight == 0.0f) {
                    val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - usedWidth
                    val childWidth = Math.min(child.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                    usedWidth += childWidth
                    crossAxisMax = Math.max(crossAxisMax, child.maxIntrinsicHeight(childWidth))
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            // Width given to one unit of weight
            val weightUnitSpace = if (totalWeight == 0.0f) {
                0
            } else if (width == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.round(Math.max(width - usedWidth, 0) / totalWeight)
            }
            for (index in 0 until measurables.size) {
                val child = measurables[index]
                val weight = child.rowColumnParentData.weight
                if (weight > 0.0f) {
                    crossAxisMax = Math.max(
                        crossAxisMax,
                        child.maxIntrinsicHeight(
                            if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                        )
                    )
                }
            }
            result = crossAxisMax
        }
        return result
    }

    /**
     * Two policies are equal when their horizontal arrangement and vertical alignment are equal,
     * whether or not they are the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RowMeasurePolicy) {
            return false
        }
        if (this.horizontalArrangement != other.horizontalArrangement) {
            return false
        }
        if (this.verticalAlignment != other.verticalAlignment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int =
        this.verticalAlignment.hashCode() + (this.horizontalArrangement.hashCode() * 31)

    override fun toString(): String =
        "RowMeasurePolicy(horizontalArrangement=${this.horizontalArrangement}, verticalAlignment=${this.verticalAlignment})"
}
