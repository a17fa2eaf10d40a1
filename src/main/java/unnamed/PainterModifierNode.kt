/*
 * Draws a fill behind content. When painter is Rx1.Code, color and brush are drawn straight onto
 * the scope. Otherwise painter produces an Xf1 outline for the current size and layout direction.
 * That outline is cached and reused while size, direction and painter stay unchanged, then filled
 * with color and brush. T0 clears the cache, and every draw ends with scope.z1.
 */
package unnamed

internal class PainterModifierNode : t41.I(), t90, Od1 {
    var color: Long = 0L
    var brush: gs? = null
    var alpha: Float = 0f
    lateinit var painter: pM1

    private var lastSize: Long = 0L
    private var lastLayoutDirection: gM0? = null
    private var cachedPainterState: Xf1? = null

    private var lastPainter: pM1? = null

    override fun T0() {
        lastSize = 9205357640488583168L
        lastLayoutDirection = null
        cachedPainterState = null
        // Clearing lastPainter alone forces the next draw to rebuild the outline, because painter
        // can never equal null.
        lastPainter = null
        u90.Code(this)
    }

    override fun l(scope: LN) {
        if (painter === Rx1.Code) {
            if (!iE.I(color, iE.F)) scope.l1(color = color)
            brush?.let { scope.w1(brush = it, alpha = alpha) }
        } else {
            var paintState: Xf1? = null
            if (PN1.Code(scope.L(), lastSize) &&
                scope.layoutDirection == lastLayoutDirection &&
                lastPainter == painter
            ) {
                // This is non-null here because lastPainter only matches after a draw has stored a
                // state.
                paintState = cachedPainterState!!
            } else {
                // Only re-create the paint state if there's been a change
                Pd1.Code(this) {
                    paintState = painter.Code(scope.L(), scope.layoutDirection, scope)
                }
            }
            // Update the last seen state
            cachedPainterState = paintState
            lastSize = scope.L()
            lastLayoutDirection = scope.layoutDirection
            lastPainter = painter

            // Draw the outline
            with(paintState!!) {
                // The color is skipped when it equals iE.F; the brush is drawn independently
                // whenever it is set.
                if (!iE.I(color, iE.F)) {
                    scope.Code(this, color)
                }
                brush?.let {
                    when (this) {
                        is Xf1.V -> {
                            val rect = this.Code
                            scope.y1(it, C.I(rect.Code, rect.V), YJ0.S(rect.Z(), rect.I()), alpha, Um0.Code, null, 3)
                        }
                        is Xf1.I -> {
                            val path = this.V
                            if (path == null) {
                                val roundRect = this.Code
                                // The rounded rectangle is drawn with one radius, taken from F, on
                                // both axes; a non-null path takes precedence.
                                val radius = HP.V(roundRect.F)
                                scope.j1(it, C.I(roundRect.Code, roundRect.V), YJ0.S(roundRect.V(), roundRect.Code()), Nb.I(radius, radius), alpha, Um0.Code, null, 3)
                            } else {
                                scope.Z0(path, it, alpha, Um0.Code, null, 3)
                            }
                        }
                        is Xf1.Code -> scope.Z0(this.Code, it, alpha, Um0.Code, null, 3)
                    }
                }
            }
        }
        scope.z1()
    }
}
