/*
 * Static helpers that forward an alpha value to a RenderNode and system window insets to a
 * WindowInsets.Builder, adding nothing of their own.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class AndroidApiHelper {
    public static void setNodeAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }
    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
