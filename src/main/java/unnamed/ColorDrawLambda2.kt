package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw callback. Each call passes c unchanged to drawRect.
 */
class ColorDrawLambda2(val c: Long) :
    Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        ColorValue.drawRect(scope, c)
    }
}
