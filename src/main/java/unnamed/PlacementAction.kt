/*
 * A placement step that, when invoked with a placement scope, walks a slice of children and places
 * each one at the arrangement's spacing plus a base offset on the main axis. The cross-axis offset
 * comes from the slice-relative index, and isReversed decides which coordinate each value fills.
 */
package unnamed

/**
 * Places the children from [start] until [end], each at its position from [arrangement] shifted by
 * the size at [index], and at its entry in [crossAxisOffsets].
 */
class PlacementAction(
    private val sizes: IntArray?,
    private val index: Int,
    private val start: Int,
    private val end: Int,
    private val children: Array<BoundsNode?>,
    private val arrangement: RowColumnArrangement,
    private val availableSpace: Int,
    private val layoutDirectionSource: LayoutDirectionSource,
    private val crossAxisOffsets: IntArray
) : (BoundsNode.Placement) -> Unit {

    private val alignmentOffset = 0

    override fun invoke(placement: BoundsNode.Placement) {
        // The base offset is the size at index, or 0 when sizes is null.
        var atTotal = sizes?.get(index) ?: 0
        for (i in start until end) {
            // Every slot from start until end must be non-null, otherwise the non-null assertion
            // throws.
            val child = children[i]!!
            val childData = child.parentData as? RowColumnParentData
            var atStack = arrangement.spacing(
                child, childData,
                availableSpace,
                layoutDirectionSource.getLayoutDirection(),
                alignmentOffset
            ) + atTotal
            // When reversed, the cross offset is the first coordinate; for i = start + 2 it reads
            // crossAxisOffsets[2].
            if (arrangement.isReversed()) {
                BoundsNode.Placement.place(
                    placement,
                    child,
                    crossAxisOffsets[i - start],
                    atStack
                )
            } else {
                BoundsNode.Placement.place(placement, child, atStack, crossAxisOffsets[i - start])
            }
        }
    }
}
