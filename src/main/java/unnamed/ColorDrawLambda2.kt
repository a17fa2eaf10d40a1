package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope as PaintScope

/**
 * Draw callback. Each call passes c unchanged to drawRect.
 */
class ColorDrawLambda2(val c: Long) :
    Function1<PaintScope, Unit> {
    override fun invoke(scope: PaintScope) {
        ColorValue.drawRect(scope, c)
    }
}
