package unnamed;

public final class TextHitTest {
   /**
    * Indicates whether the given offset lies within the bounds of the node's inner coordinator.
    */
   public static final boolean isPointInText(AttachableNode node, long offset) {
      // A detached node or a detached coordinator always gives false.
      boolean attached = node.getNode().isAttached;
      boolean inside = false;
      if (attached) {
         NodeCoordinator coordinator = NodeUtils.requireLayoutNode(node).nodes.innerCoordinator;
         if (coordinator.tail.isAttached) {
            // The size packs the width in the high and the height in the low 32 bits
            long size = coordinator.measuredSize;
            // Only the local origin is mapped to root space, and the box is the measured size
            // placed there. Points on an edge count as inside.
            long bounds = coordinator.localToRoot(0L);
            float left = Dimensions.getX(bounds);
            float top = Dimensions.getY(bounds);
            float bottom = (int) (size & 0xffffffffL) + top;
            float x = Dimensions.getX(offset);
            if (left <= x && x <= (int) (size >> 32) + left) {
               float y = Dimensions.getY(offset);
               if (top <= y && y <= bottom) {
                  inside = true;
               }
            }
         }
      }

      return inside;
   }
}
