package unnamed

import kotlin.math.roundToInt

/** Rounding and line helpers under the names the callers use. */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** The value at [x] on the line through ([start], [startValue]) with the given [slope]. */
    @JvmStatic
    fun pointOnLine(x: Float, start: Float, slope: Float, startValue: Float): Float = startValue + (x - start) * slope
}
