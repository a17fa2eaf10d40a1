/*
 * Turns an integer kind and an untyped payload into one zero-argument function whose result
 * depends on the kind, casting the payload to the type that branch needs. Kind 0 resolves a
 * MessageMapperHolder from Koin, kind 1 builds a file-deletion error message, kind 2 searches a
 * Compose modifier node tree for a focus target and requests focus on it, and kind 3 builds a map
 * camera state. Any other kind forwards an item click. The two constructor fields are the only
 * state, and a payload of the wrong type for its kind fails with a ClassCastException when
 * invoked.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.DelegatingNode
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import org.koin.core.component.KoinComponent
import unnamed.CameraPositionState
import org.koin.core.component.KoinScopeComponent
import java.io.File
import java.util.Locale

class ActionThunk(private val kind: Int, private val payload: Any) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> { // MessageMapperHolder resolution
                // A scope component resolves from its own scope, so scoped definitions win; any
                // other KoinComponent falls back to the global Koin container.
                val component = payload as KoinComponent
                return when (component) {
                    is KoinScopeComponent -> component.scope.get<MessageMapperHolder>()
                    else -> component.getKoin().get<MessageMapperHolder>()
                }
            }
            1 -> { // format error message
                // Locale.US keeps the message text the same whatever the device locale is.
                return String.format(Locale.US, "Unable to delete file: %s", (payload as File).path)
            }
            2 -> { // request focus on the first focus target of the node or of its children
                val root = (payload as ModifierNodeHolder).node

                // If target.P1().Code is true, the result is FocusTraversal.hasFocus(target);
                // otherwise the request is handed to FocusSearch.visit with 7 and
                // FocusPriority.Child, and its Boolean is returned.
                fun requestFocusOn(target: FocusTargetNode): Boolean =
                    if (target.P1().Code) {
                        FocusTraversal.hasFocus(target)
                    } else {
                        FocusSearch.visit(target, 7, FocusPriority.Child)
                    }

                // Walks a node and its delegates, returning the first focus target found
                fun firstFocusTarget(node: Modifier.Node): FocusTargetNode? {
                    var current: Modifier.Node? = node
                    var branch: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is FocusTargetNode) {
                            return current
                        }
                        // Only a DelegatingNode whose kindSet has the 1024 bit is opened. Among
                        // its delegates, only those that also carry the bit are followed.
                        if ((current.kindSet and 1024) != 0 && current is DelegatingNode) {
                            var child: Modifier.Node? = current.delegate
                            var visited = 0
                            while (child != null) {
                                if ((child.kindSet and 1024) != 0) {
                                    // With exactly one matching delegate the walk descends
                                    // straight into it. With several, every match goes onto
                                    // branch. For delegates A (bit), B (no bit) and C (bit),
                                    // current first becomes A, then C moves A and C onto branch
                                    // and clears current.
                                    visited++
                                    if (visited == 1) {
                                        current = child
                                    } else {
                                        if (branch == null) branch = mutableVectorOf()
                                        if (current != null) {
                                            branch.add(current)
                                            current = null
                                        }
                                        branch.add(child)
                                    }
                                }
                                child = child.child
                            }
                            // Exactly one match means current already points at it, so the loop
                            // restarts there without touching branch.
                            if (visited == 1) continue
                        }
                        // No match, several matches, or a node that is not an opened delegating
                        // node: continue from whatever LayoutNodeUtils.popBranch returns from the
                        // pending branches, and stop when it gives null.
                        current = LayoutNodeUtils.popBranch(branch)
                    }
                    return null
                }

                // The node's own delegate chain is checked first, so a focus target on the node
                // itself wins over any descendant.
                val own = firstFocusTarget(root)
                if (own != null) {
                    return requestFocusOn(own)
                }

                if (!root.isAttached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                val stack = mutableVectorOf<Modifier.Node>()
                val firstChild = root.child
                if (firstChild == null) {
                    // Without a modifier child, the search starts from
                    // LayoutNodeUtils.addLayoutNodeChildren(stack, root) instead.
                    LayoutNodeUtils.addLayoutNodeChildren(stack, root)
                } else {
                    stack.add(firstChild)
                }
                while (stack.isNotEmpty()) {
                    // Taking from the end makes this a last-in, first-out walk.
                    val next = stack.removeAt(stack.size - 1)
                    // A node whose aggregateChildKindSet lacks the 1024 bit has no matching node
                    // further along its chain, so the chain is skipped and the search moves to
                    // that node's layout children.
                    if ((next.aggregateChildKindSet and 1024) == 0) {
                        LayoutNodeUtils.addLayoutNodeChildren(stack, next)
                        continue
                    }
                    var node: Modifier.Node? = next
                    while (node != null) {
                        if ((node.kindSet and 1024) != 0) {
                            val target = firstFocusTarget(node)
                            if (target != null) {
                                return requestFocusOn(target)
                            }
                            // Only the first node in the chain with the 1024 bit is searched. If
                            // it holds no focus target, the walk moves on to the next stack entry
                            // without adding this node's layout children.
                            break
                        }
                        node = node.child
                    }
                }
                // No focus target was found anywhere below the node, so no focus was requested.
                return false
            }
            3 -> { // camera state centred on the given position
                val target = payload as LatLng
                return CameraPositionState().apply {
                    // Zoom is fixed at 15 for every target position.
                    position = CameraPosition.fromLatLngZoom(target, 15f)
                }
            }
            else -> { // click listener invocation
                val adapter = payload as ViewHolderAdapter
                // The click reports the holder's current bindingAdapterPosition at the moment of
                // the click, and the thunk returns Unit.
                adapter.listener.onItemClick(adapter.bindingAdapterPosition)
                return Unit
            }
        }
    }
}
