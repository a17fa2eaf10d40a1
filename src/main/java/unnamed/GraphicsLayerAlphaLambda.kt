/*
 * On each graphics-layer update, sets the layer's alpha from alphaState's current value.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1

class GraphicsLayerAlphaLambda(private val alphaState: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alphaState.value
    }
}
