/*
 * Plain mutable holder of two graphics layers, two layer sets and a ready flag, with no behaviour
 * of its own.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class StateHolder3 {
    public GraphicsLayer current;
    public MutableScatterSet<GraphicsLayer> stateFlow;
    public GraphicsLayer initial;
    public MutableScatterSet<GraphicsLayer> loadingFlow;
    public boolean ready;
}
