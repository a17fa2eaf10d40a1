/*
 * Measures the children of an animated content container and sizes the container to fit them.
 * Enabled children, found through their ChildData parent data, are measured first, and every other
 * child is measured afterwards with the same constraints. In the lookahead pass the container
 * takes the size of the last enabled child. Otherwise it takes the largest width and the largest
 * height over all children and stores that packed size in the shared transitionState.targetSize.
 * Placement asks transitionState.animationSpec for each child's offset inside the container, and
 * the intrinsic methods report the largest child value, or 0 when there are no children.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.IntrinsicMeasureScope

internal class MaxSizeLayoutPolicy(private val transitionState: TransitionStateCache<*>) :
    IntrinsicSizeCalculator {

    override fun measure(
        measureScope: SurfaceFactory,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // One slot per measurable in input order, filled over two passes so that no slot is null
        // by the time sizes are read.
        val nodeArr = arrayOfNulls<BoundsNode>(measurables.size)
        // Read back as width from the high 32 bits and height from the low 32 bits. It stays 0
        // when no child is enabled, which gives a 0x0 lookahead size.
        var currSize = 0L
        // Enabled children are measured first; the last one measured sets the lookahead size
        for (index in measurables.indices) {
            val measurable = measurables[index]
            val id = measurable.parentData as? TransitionStateCache.ChildData
            if (id != null) {
                // Children without ChildData, or whose flag is false, are left for the second
                // pass.
                if ((id.enabled.value as Boolean) == true) {
                    val placeable = measurable.measure(constraints)
                    currSize = Dispatcher.packInts(placeable.layoutWidth, placeable.layoutHeight)
                    nodeArr[index] = placeable
                }
            }
        }
        // The second pass skips slots that are already filled, so each child is measured exactly
        // once.
        for (index in measurables.indices) {
            val measurable = measurables[index]
            if (nodeArr[index] == null) {
                nodeArr[index] = measurable.measure(constraints)
            }
        }
        val lookaheadWidth: Int
        if (measureScope.isLookahead) {
            lookaheadWidth = (currSize shr 32).toInt()
        } else {
            // The comparison is strict, so the first of several equally wide children is kept. For
            // example, widths 40, 90, 90 give 90 from the second child.
            var max = nodeArr.getOrNull(0)
            var i = max?.layoutWidth ?: 0
            for (p in 1..measurables.lastIndex) {
                val p2 = nodeArr.getOrNull(p)
                val i2 = p2?.layoutWidth ?: 0
                if (i < i2) {
                    max = p2
                    i = i2
                }
            }
            lookaheadWidth = max?.layoutWidth ?: 0
        }
        val maxHeight: Int
        if (measureScope.isLookahead) {
            // The low 32 bits of the packed lookahead size hold the height.
            maxHeight = (currSize and 4294967295L).toInt()
        } else {
            // Height is scanned apart from width, so children of 40x70 and 90x30 give a 90x70
            // container that no single child fills.
            var max = nodeArr.getOrNull(0)
            var i = max?.layoutHeight ?: 0
            for (p in 1..measurables.lastIndex) {
                val p2 = nodeArr.getOrNull(p)
                val i2 = p2?.layoutHeight ?: 0
                if (i < i2) {
                    max = p2
                    i = i2
                }
            }
            maxHeight = max?.layoutHeight ?: 0
        }
        // Only the main pass publishes the target size, and lookahead results stay local to this
        // call.
        if (!measureScope.isLookahead) {
            transitionState.targetSize.value =
                PackedSize(Dispatcher.packInts(lookaheadWidth, maxHeight))
        }
        return SurfaceFactory.createSurfaceDefault(
            measureScope,
            lookaheadWidth,
            maxHeight,
            placementBlock = { byId ->
                for (node in nodeArr) {
                    if (node != null) {
                        // The offset comes back packed like the sizes, with x in the high 32 bits
                        // and y in the low ones. It is computed from the child size and the
                        // container size with a fixed left-to-right direction.
                        val offset = transitionState.animationSpec.measureSize(
                            Dispatcher.packInts(
                                node.layoutWidth,
                                node.layoutHeight
                            ),
                            Dispatcher.packInts(lookaheadWidth, maxHeight),
                            LayoutDirection.Ltr
                        )
                        BoundsNode.PlacementScope.place(
                            byId,
                            node,
                            (offset shr 32).toInt(),
                            (offset and 4294967295L).toInt()
                        )
                    }
                }
            })
    }

    /**
     * Returns the widest child minimum for the given height, which fits the max-size rule of
     * measure, and 0 for no children.
     */
    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        crossSize: Int
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        } else {
            var maxVal = measurables[0].minIntrinsicWidth(crossSize)
            for (m in 1..measurables.lastIndex) {
                val next = measurables[m].minIntrinsicWidth(crossSize)
                if (maxVal < next) {
                    maxVal = next
                }
            }
            return maxVal
        }
    }

    /**
     * Returns the tallest child minimum for the given width, or 0 for no children.
     */
    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        crossSize: Int
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        } else {
            var maxVal = measurables[0].minIntrinsicHeight(crossSize)
            for (m in 1..measurables.lastIndex) {
                val next = measurables[m].minIntrinsicHeight(crossSize)
                if (maxVal < next) {
                    maxVal = next
                }
            }
            return maxVal
        }
    }

    /**
     * Returns the largest child maximum width, or 0 for no children.
     */
    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        crossSize: Int
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        } else {
            var maxVal = measurables[0].maxIntrinsicWidth(crossSize)
            for (m in 1..measurables.lastIndex) {
                val next = measurables[m].maxIntrinsicWidth(crossSize)
                if (maxVal < next) {
                    maxVal = next
                }
            }
            return maxVal
        }
    }

    /**
     * Returns the largest child maximum height, or 0 for no children.
     */
    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        crossSize: Int
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        } else {
            var maxVal = measurables[0].maxIntrinsicHeight(crossSize)
            for (m in 1..measurables.lastIndex) {
                val next = measurables[m].maxIntrinsicHeight(crossSize)
                if (maxVal < next) {
                    maxVal = next
                }
            }
            return maxVal
        }
    }
}
