/*
 * Lists a layout node's per-child intrinsic sizes, taking each child's minimum when the node
 * counts as reversed and its maximum otherwise.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal object LayoutUtils {
    fun MeasureScope2.intrinsicSizes(): List<Int> {
        val node = (this as MeasureScopeNode).layoutNode()
        val reverse = node.isReversed()
        return node.children().map { if (reverse) it.intrinsicMin() else it.intrinsicMax() }
    }

    fun LayoutNode.isReversed(): Boolean = when (layoutDirection) {
        LayoutState.Measuring -> false
        LayoutState.LookaheadMeasuring -> true
        LayoutState.LayingOut -> false
        LayoutState.LookaheadLayingOut -> true
        // An idle node takes its answer from the nearest non-idle ancestor, and an idle node with
        // no parent throws.
        LayoutState.Idle -> requireNotNull(parent) { "no parent for idle node" }.isReversed()
    }
}
