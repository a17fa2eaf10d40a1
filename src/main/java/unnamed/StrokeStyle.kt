/*
 * Describes a stroke drawing style: width, miter limit, cap, join and an optional path effect. Two
 * instances compare equal when all five fields match, and the hash combines the same fields.
 * toString spells out cap and join names and falls back to "Unknown" for any other value.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

public class StrokeStyle(
    public val width: Float,
    public val miter: Float = 4f,
    public val cap: StrokeCap = StrokeCap.Butt,
    public val join: StrokeJoin = StrokeJoin.Miter,
    public val pathEffect: PathEffect? = null
) : DrawStyle() {

    public override fun equals(other: Any?): Boolean {
        // Because && binds tighter than ||, an identical reference returns true at once; otherwise
        // the other object must be a StrokeStyle whose fields all match.
        return this === other || other is StrokeStyle &&
            width == other.width &&
            miter == other.miter &&
            cap == other.cap &&
            join == other.join &&
            pathEffect == other.pathEffect
    }

    /**
     * Each field is folded in with the usual 31 multiplier, and a null pathEffect contributes 0.
     */
    public override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        // For example, StrokeStyle(2f) prints "Stroke(width=2.0, miter=4.0, cap=Butt, join=Miter,
        // pathEffect=null)".
        return "Stroke(width=$width, " +
            "miter=$miter, " +
            "cap=${ 
                when {
                    cap == StrokeCap.Butt -> "Butt"
                    cap == StrokeCap.Round -> "Round"
                    cap == StrokeCap.Square -> "Square"
                    else -> "Unknown"
                }
            }, " +
            "join=${
                when {
                    join == StrokeJoin.Miter -> "Miter"
                    join == StrokeJoin.Round -> "Round"
                    join == StrokeJoin.Bevel -> "Bevel"
                    else -> "Unknown"
                }
            }, " +
            "pathEffect=$pathEffect)"
    }
}
