package unnamed;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class StateHolder3 {
    public GraphicsLayer current;
    public ElementList<GraphicsLayer> stateFlow;
    public GraphicsLayer initial;
    public ElementList<GraphicsLayer> loadingFlow;
    public boolean ready;
}
