/*
 * Contract for an object holding a replaceable GraphicsLayer, read and written through a getter
 * and setter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public interface DrawScopeProvider {
    void setGraphicsLayer(@NotNull GraphicsLayer graphicsLayer);

    @NotNull
    GraphicsLayer getGraphicsLayer();
}
