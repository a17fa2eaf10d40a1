/*
 * Orders Compose layout nodes deepest first; the suppressions permit use of LayoutNode, which is
 * internal to Compose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.node.LayoutNode

object ByDateDescComparator : Comparator<LayoutNode> {
    override fun compare(
        left: LayoutNode,
        right: LayoutNode,
    ) = right.depth.compareTo(left.depth).let {
        // Equal depth falls back to ascending hash code.
        if (it == 0) {
            left.hashCode().compareTo(right.hashCode())
        } else {
            it
        }
    }
}
