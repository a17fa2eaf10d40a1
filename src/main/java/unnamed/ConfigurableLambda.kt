/*
 * A one-argument function whose behaviour is chosen by kind. Kind 0 applies the payload as a
 * semantics value to a semantics receiver. Kind 1 wraps layout coordinates in a ZoomableEntry and
 * adds it to the payload's item list. Any other kind copies fields of a ShadowGraphicsLayerElement
 * onto an AnimatedValueSink.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class ConfigurableLambda(private val kind: Int, private val payload: Any) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The argument and payload are cast unchecked, so a mismatch with the kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsSetters.setValue(receiver, payload as SemanticsValue)
            }

            1 -> {
                val item = p1 as LayoutCoordinates
                (payload as ItemCollector).items.add(ZoomableEntry(item))
            }

            else -> {
                val node = p1 as AnimatedValueSink
                val shape = payload as ShadowGraphicsLayerElement
                node.apply {
                    setAlphaValue(toPixels(shape.V))
                    setShader(shape.I)
                    isEnabled = shape.Z
                    setTint(shape.B)
                    setShadowColor(shape.C)
                }
            }
        }
    }

}
