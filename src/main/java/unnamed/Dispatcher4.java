package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;

public interface Dispatcher4 extends DelegatableNode {
    /**
     * Implementations receive the layout coordinates for the dispatch.
     */
    void dispatch(@NotNull LayoutCoordinates scope);
}
