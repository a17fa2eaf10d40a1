/*
 * Routes drag-and-drop callbacks from one modifier node either to the descendant DragTargetNode
 * under the pointer, kept in currentTarget, or to a fallback childDropTarget. onDragMoved
 * hit-tests each move, reusing currentTarget while it still contains the point and otherwise
 * searching descendants. It issues start, move and exit calls so a target is started before it is
 * moved and exited when the pointer leaves it. onDrop prefers currentTarget, while onDragStarted
 * and onDragEnded prefer childDropTarget when it is set.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class DragTargetNode(
  val factory: (DragEventWrapper) -> ChildDragTarget,
) : Modifier.Node(), DragAndDropTargetNode, DragTarget {
  /**
   * Clearing currentTarget makes the next move search descendants again instead of reusing an old
   * target.
   */
  override fun onDragExited(event: DragEventWrapper) {
    childDropTarget?.onDragExited(event)
    currentTarget?.onDragExited(event)
    currentTarget = null
  }

  var currentTarget: DragTarget? = null

  var childDropTarget: ChildDragTarget? = null

  override val traversalKey: Any = TraversalKey

  override fun onDragStarted(event: DragEventWrapper) {
    if (childDropTarget == null) {
      currentTarget?.onDragStarted(event)
    } else {
      childDropTarget?.onDragStarted(event)
    }
  }

  override fun onDragMoved(event: DragEventWrapper) {
    val hit = currentTarget?.takeIf {
      containsPosition(it, positionOf(event.event.x, event.event.y))
    }
      ?: run {
        if (!node.isAttached) null else bfsHitTest(event)
      }
    // Example: a first move over a descendant finds it, starts and moves it, and exits the
    // fallback. A later move still inside it takes the hit != null branch below and only moves it.
    // Moving onto empty space starts the fallback and exits the old target.
    if (hit != null && currentTarget == null) {
      hit.onDragStarted(event)
      hit.onDragMoved(event)
      childDropTarget?.onDragExited(event)
    } else if (hit == null && currentTarget != null) {
      childDropTarget?.onDragStarted(event)
      childDropTarget?.onDragMoved(event)
      currentTarget?.onDragExited(event)
    } else {
      when {
        hit != currentTarget -> {
          hit?.onDragStarted(event)
          hit?.onDragMoved(event)
          currentTarget?.onDragExited(event)
        }

        hit != null -> {
          hit.onDragMoved(event)
        }

        else -> {
          childDropTarget?.onDragMoved(event)
        }
      }
    }
    // Assigned last so the branches above compare the new hit against the previous target.
    currentTarget = hit
  }

  override fun onDragEnded(event: DragEventWrapper) {
    if (childDropTarget == null) {
      currentTarget?.onDragEnded(event)
    } else {
      childDropTarget?.onDragEnded(event)
    }
  }

  override fun onDrop(event: DragEventWrapper): Boolean {
    val target = currentTarget ?: return childDropTarget?.onDrop(event) ?: false
    return target.onDrop(event)
  }

  // Finds the first interested descendant whose bounds contain the drag position
  private fun DragTargetNode.bfsHitTest(event: DragEventWrapper): DragTarget? {
    val value = ValueBox<DragTarget?>()
    ColorMath.traverseDescendants(
      this,
      { node: DragTargetNode ->
        if (LayoutNodeUtils
            .requireOwner(this)
            .dragAndDropManager
            .isInterested(node) &&
          containsPosition(node, positionOf(event.event.x, event.event.y))
        ) {
          value.value = node
          TraversalAction.CancelTraversal
        } else {
          TraversalAction.ContinueTraversal
        }
      },
    )
    return value.value
  }

  override fun reset() {
    childDropTarget = null
    currentTarget = null
  }

  override fun clearDragTargets(event: DragEventWrapper) {
    val handler =
      { node: DragTargetNode ->
        if (!node.node.isAttached) {
          TraversalAction.SkipSubtreeAndContinueTraversal
        } else {
          node.childDropTarget?.clearDragTargets(event)
          node.childDropTarget = null
          node.currentTarget = null
          TraversalAction.ContinueTraversal
        }
      }
    // If this node is detached, the handler returns skip and no descendant is visited.
    if (handler(this) == TraversalAction.ContinueTraversal) {
      ColorMath.traverseDescendants(this, handler)
    }
  }
}
