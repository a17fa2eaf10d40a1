/*
 * A text span that applies a Compose DrawStyle to the Android TextPaint of its characters, so text
 * is drawn filled or outlined. Fill only sets fill mode, while Stroke copies width, miter, join,
 * cap and path effect, mapping each Compose value to its Android Paint counterpart.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeStyleSpan(private val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update.
        paint ?: return
        // Any style other than Fill or Stroke leaves the paint as it was.
        when(style) {
            Fill -> {
                paint.style = android.graphics.Paint.Style.FILL
            }
            is Stroke -> {
                paint.style = android.graphics.Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // Join values outside the three known ones fall back to MITER, and cap values
                // likewise fall back to BUTT.
                paint.strokeJoin = when(style.join) {
                    StrokeJoin.Miter -> android.graphics.Paint.Join.MITER
                    StrokeJoin.Round -> android.graphics.Paint.Join.ROUND
                    StrokeJoin.Bevel -> android.graphics.Paint.Join.BEVEL
                    else -> { android.graphics.Paint.Join.MITER }
                }
                paint.strokeCap = when(style.cap) {
                    StrokeCap.Butt -> android.graphics.Paint.Cap.BUTT
                    StrokeCap.Round -> android.graphics.Paint.Cap.ROUND
                    StrokeCap.Square -> android.graphics.Paint.Cap.SQUARE
                    else -> { android.graphics.Paint.Cap.BUTT }
                }
                // A null path effect clears any effect left on the paint from earlier use.
                paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
            }
        }
    }
}
