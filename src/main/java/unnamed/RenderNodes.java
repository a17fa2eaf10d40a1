/*
 * Static helpers for android.graphics.RenderNode: each new node is named "Compose", and rotation
 * is applied around the Z axis.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodes {

    public RenderNodes() {
    }

    public static RenderNode create() {
        return new RenderNode("Compose");
    }

    public static void setRotation(RenderNode renderNode, float rotation) {
        renderNode.setRotationZ(rotation);
    }
}
