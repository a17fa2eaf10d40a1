/*
 * Starts two coroutines in the receiver scope. The first gives the target responder a lazy
 * provider of the child's local rectangle. The second asks a parent responder to bring this node's
 * layout coordinates into view with scrollToAction. That parent is the one found by
 * findNearestAncestor, or a default one when none is found.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.bringChildIntoView(
    responderNode: BringIntoViewResponderNode,
    childCoordinates: LayoutCoordinates,
    localRectProvider: () -> Rect?,
    scrollToAction: () -> Rect?
): Job {

    val target = responderNode
    launch {
        val localRect = { BringIntoViewResponderNode.localRect(target, childCoordinates, localRectProvider) }

        target.responder.fetch(localRect)
    }

    // Only this second job is returned, so cancelling it leaves the first launch running in the
    // scope.
    return launch {
        val node = responderNode
        if (node.isAttached) {
            // Without an ancestor responder, a default parent for this node is used
            val parent = if (!node.node.isAttached) null
            else findNearestAncestor(node, BringIntoViewResponderNode.key)
                ?: DefaultBringIntoViewResponder(node)
            // Null when the inner node is detached, and then nothing is requested.
            if (parent != null) {
                val layoutCoordinates = requireLayoutCoordinates(node)
                parent.bringChildIntoView(layoutCoordinates, scrollToAction)
            }
        }
    }
}
