/*
 * Sends all plain drawing calls to a CanvasDrawScope and adds drawContent for chains of draw
 * modifier nodes. drawNode makes a node the current modifierNode and puts the coordinator's
 * density, layout direction, canvas, size and layer into the shared draw context. It then runs the
 * node's draw with this scope as receiver and restores the old context afterwards. drawContent is
 * called from inside that draw. It finds the next node below the current one that has kind bit 4
 * and draws it through the owner's shared scope. If there is no such node, it draws a
 * coordinator's layer.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Size

internal class DelegatingDrawScope(
  val drawScope: CanvasDrawScope = CanvasDrawScope(),
) : DrawScope by drawScope, ContentDrawScope {
  var modifierNode: DrawModifierNode? = null

  override fun drawContent() {
    val canvas = drawScope.drawContext.canvas
    // modifierNode is set only while drawNode runs, so drawContent must be called from inside a
    // node's draw.
    val drawModifierNode = modifierNode!!

    // First draw node among the children, stopping at the next layout node
    var localizedNode: Modifier.Node? = null
    var child = drawModifierNode.node.child
    // The aggregate kind set skips the scan when no descendant has bit 4. The walk stops at the
    // first child with bit 2 if that comes before any bit-4 match.
    if (child != null && (child.aggregateChildKindSet and 4) != 0) {
      while (child != null) {
        val kindSet = child.kindSet
        if ((kindSet and 2) != 0) break
        if ((kindSet and 4) != 0) {
          localizedNode = child
          break
        }
        child = child.child
      }
    }

    if (localizedNode != null) {
      var node: Modifier.Node? = localizedNode
      var stack: MutableVector<Modifier.Node>? = null
      // Walks delegation chains depth first. A delegating node with exactly one bit-4 delegate
      // continues with that delegate directly. With several, all matching delegates are pushed on
      // a stack and handled as they are popped.
      while (node != null) {
        if (node is DrawModifierNode) {
          val layer = drawScope.drawContext.graphicsLayer
          val coordinator = node.requireCoordinator(4)
          val size = coordinator.size.toSize()
          coordinator.layoutNode.requireOwner().sharedDrawScope.drawNode(canvas, size, coordinator, node, layer)
        } else if ((node.kindSet and 4) != 0 && node is DelegatingNode) {
          var nested = node.delegate
          var count = 0
          while (nested != null) {
            if ((nested.kindSet and 4) != 0) {
              count++
              if (count == 1) {
                node = nested
              } else {
                if (stack == null) {
                  stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                }
                if (node != null) {
                  stack.add(node)
                  node = null
                }
                stack.add(nested)
              }
            }
            nested = nested.child
          }
          // With a single match, node already holds that delegate, so the loop goes on without
          // using the stack.
          if (count == 1) continue
        }
        node = stack.pop()
      }

      return
    }

    // With no bit-4 child to draw, the coordinator's layer is drawn. If this node is the
    // coordinator's tail, its wrapped inner coordinator is drawn instead.
    drawModifierNode.requireCoordinator(4)
      .let { if (it.tail === drawModifierNode.node) it.wrapped!! else it }
      .drawLayer(canvas, drawScope.drawContext.graphicsLayer)
  }

  fun drawNode(
    canvas: Canvas,
    size: Size,
    coordinator: NodeCoordinator,
    node: DrawModifierNode,
    layer: GraphicsLayer?,
  ) {
    // The previous node is saved because drawNode can be re-entered through drawContent during
    // draw. Restoring it lets the outer call continue with its own node.
    val previousNode = this.modifierNode
    this.modifierNode = node
    val layoutDirection = coordinator.layoutNode.layoutDirection
    run {
      val previousDensity = drawScope.drawContext.density
      val previousLayoutDirection = drawScope.drawContext.layoutDirection
      val previousCanvas = drawScope.drawContext.canvas
      val previousSize = drawScope.drawContext.size
      val previousLayer = drawScope.drawContext.graphicsLayer
      // The coordinator itself serves as the Density for the node's draw.
      drawScope.drawContext.density = coordinator
      drawScope.drawContext.layoutDirection = layoutDirection
      drawScope.drawContext.canvas = canvas
      drawScope.drawContext.size = size
      drawScope.drawContext.graphicsLayer = layer
      // The canvas save/restore and the context restore sit in try/finally. This stops transforms
      // made by the node's draw from leaking, and the context is restored even if draw throws.
      canvas.save()
      try {
        val drawModifier = node
        drawModifier.run { this@DelegatingDrawScope.draw() }
      } finally {
        canvas.restore()
        drawScope.drawContext.density = previousDensity
        drawScope.drawContext.layoutDirection = previousLayoutDirection
        drawScope.drawContext.canvas = previousCanvas
        drawScope.drawContext.size = previousSize
        drawScope.drawContext.graphicsLayer = previousLayer
      }
    }
    this.modifierNode = previousNode
  }
}
