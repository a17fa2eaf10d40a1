/*
 * Draws a dashed border around a shape as a callback invoked with a draw scope. It asks the shape
 * for an outline at the scope's size and layout direction and the stored density. It then passes
 * that outline, the stored color and a stroke setting that carries a dash effect to Yf1.Code.
 */
package unnamed

import android.graphics.DashPathEffect

class DashedBorderDrawer2(
    val shape: eC1,
    val density: o00,
    val color: Long,
) : Function1<w90, Unit> {
    override fun invoke(drawScope: w90) {
        val size = drawScope.L()
        val layoutDirection = drawScope.layoutDirection
        val density = density
        val outline: Xf1 = shape.Code(
            size, 
            layoutDirection, 
            density
        )
        val toPx = drawScope.K0(
            2
        )
        val f = 8f
        // Intervals of 8 on and 8 off with phase 0 give dashes and gaps of equal length, starting
        // with a dash.
        val dashPathEffect = La(
            DashPathEffect(
                floatArrayOf(
                8f, 
                f
               ), 
                0.0f 
            )
        )
        val dashedBorderDecoration = iU1(
            toPx,  
            0.0f,  
            0, 
            0, 
            dashPathEffect, 
            14
           )
        Yf1.Code(
            drawScope, 
            outline,
            color,
            dashedBorderDecoration,
            52
           )
    }
}
