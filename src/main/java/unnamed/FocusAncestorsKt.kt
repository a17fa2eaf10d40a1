/*
 * Lets a focus target ask for content beyond the visible bounds to be laid out in a given focus
 * direction. It walks up the modifier node chain, then through parent layout nodes, to find the
 * nearest ancestor focus target, looking inside delegating nodes along the way. If that ancestor
 * sees the same beyond-bounds layout, the request is left to it and null is returned. Otherwise
 * the current beyond-bounds layout runs block in the mapped layout direction, and null comes back
 * when no such layout is provided.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

fun <T> FocusTargetNode.visitAncestors(
    currentFocusDirection: FocusDirection,
    block: (BeyondBoundsLayout.BeyondBoundsScope) -> T?
): T? {
    // The search reads the node's parent and layout node, so an unattached node makes check throw
    // IllegalStateException.
    check(node.isAttached) { "visitAncestors called on an unattached node" }

    // Find the closest ancestor focus target (0x400 marks focus target nodes).
    var ancestorTarget: FocusTargetNode? = null
    var current: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    search@ while (layoutNode != null) {
        // The head's aggregate kind set covers every node in this layout node, so layout nodes
        // holding no focus target are skipped without visiting their nodes.
        if (layoutNode.nodes.head.aggregateChildKindSet and 0x400 != 0) {
            while (current != null) {
                if (current.kindSet and 0x400 != 0) {
                    var candidate: Modifier.Node? = current
                    // Holds delegates still to examine when a delegating node has more than one
                    // focus-target delegate; it is created lazily, so the single-delegate case
                    // allocates nothing.
                    var stack: MutableVector<Modifier.Node>? = null
                    while (candidate != null) {
                        if (candidate is FocusTargetNode) {
                            ancestorTarget = candidate
                            break@search
                        }
                        if (candidate.kindSet and 0x400 != 0 && candidate is DelegatingNode) {
                            var count = 0
                            var delegate = candidate.delegate
                            while (delegate != null) {
                                // The first matching delegate replaces candidate directly; from
                                // the second match on, candidate and each later match are pushed
                                // so all get examined.
                                if (delegate.kindSet and 0x400 != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector<Modifier.Node>(16)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // Exactly one matching delegate: loop again on it without using the
                            // stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Otherwise pop the most recently pushed node; an empty or absent stack
                        // ends the search inside this modifier node.
                        candidate = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                    }
                }
                current = current.parent
            }
        }
        layoutNode = layoutNode.parent
        // After moving to the parent layout node the walk restarts from the tail of its chain,
        // scanning its nodes from last to first.
        current = layoutNode?.nodes?.tail
    }

    // An ancestor target with the same beyond bounds layout handles the request itself.
    if (ancestorTarget != null &&
        with(ancestorTarget) { ModifierLocalBeyondBoundsLayout.current } ==
        ModifierLocalBeyondBoundsLayout.current
    ) {
        return null
    }

    // Any direction outside the six listed hits the else branch and throws.
    return ModifierLocalBeyondBoundsLayout.current?.layout(
        when (currentFocusDirection) {
            FocusDirection.Up -> BeyondBoundsLayout.LayoutDirection.Above
            FocusDirection.Down -> BeyondBoundsLayout.LayoutDirection.Below
            FocusDirection.Left -> BeyondBoundsLayout.LayoutDirection.Left
            FocusDirection.Right -> BeyondBoundsLayout.LayoutDirection.Right
            FocusDirection.Next -> BeyondBoundsLayout.LayoutDirection.After
            FocusDirection.Previous -> BeyondBoundsLayout.LayoutDirection.Before
            else -> error("Unsupported direction for beyond bounds layout")
        },
        block
    )
}
