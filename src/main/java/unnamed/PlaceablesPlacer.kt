/*
 * Places each child of a row at its precomputed x from mainAxisPositions and a vertical offset
 * from alignment. A child's own RowColumnParentData alignment takes precedence over the policy's
 * verticalAlignment. Both align within width minus the child's height, so with width 100 and
 * height 40 there are 60 pixels of free space, and centring gives y = 30.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.LayoutDirection

class PlaceablesPlacer(
    val placeables: Array<Placeable?>,
    val measurePolicy: RowMeasurePolicy,
    val width: Int,
    val mainAxisPositions: IntArray,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        // Every entry must be non-null, because a null throws at the placeable!! step.
        placeables.forEachIndexed { index, placeable ->
            placeable!!
            val alignment = (placeable.parentData as? RowColumnParentData)?.alignment
            val crossAxis = if (alignment != null) {
                alignment.align(
                    size = width - placeable.height,
                    layoutDirection = LayoutDirection.Ltr
                )
            } else {
                // The policy alignment is called with size 0 and space equal to the free height.
                measurePolicy.verticalAlignment.align(0, width - placeable.height)
            }
            with(scope) {
                placeable.placeRelative(
                    x = mainAxisPositions[index],
                    y = crossAxis
                )
            }
        }
    }
}
