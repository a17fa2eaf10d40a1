/*
 * Builds an Android LinearGradient for a given drawing size. createShader turns start and end into
 * pixel points, where an infinite coordinate means the far edge of the area. It then converts the
 * colors to ARGB ints, builds the stop array and maps the tile mode before creating the shader.
 * equals, hashCode and toString all use the same five fields.
 */
package unnamed

import android.graphics.LinearGradient
import androidx.compose.ui.graphics.Color

class LinearGradientShader(
    val colors: List<Color>,
    val start: Long,
    val end: Long,
    val tileMode: Int
) : Shader() {
    /**
     * Stops are always null here, so the gradient is built without explicit stops.
     */
    val stops: List<Float>? = null

    override fun createShader(size: Long): android.graphics.Shader {
        // Infinite coordinates stand for the edge of the drawing area
        val startX = if (OffsetOps.getX(start) == Float.POSITIVE_INFINITY) SizeOps.getWidth(size) else OffsetOps.getX(start)
        // Example: a size of 200 by 100 with start (0, +infinity) gives startX 0 and startY 100.
        val startY = if (OffsetOps.getY(start) == Float.POSITIVE_INFINITY) SizeOps.getHeight(size) else OffsetOps.getY(start)
        val endX = if (OffsetOps.getX(end) == Float.POSITIVE_INFINITY) SizeOps.getWidth(size) else OffsetOps.getX(end)
        val endY = if (OffsetOps.getY(end) == Float.POSITIVE_INFINITY) SizeOps.getHeight(size) else OffsetOps.getY(end)
        val from = MiscUtils.offset(startX, startY)
        val to = MiscUtils.offset(endX, endY)
        GradientStops.validateColorStops(colors, stops)
        val colorArray = IntArray(colors.size)
        for (i in colors.indices) {
            // Index i of the color array matches index i of colors, so the order of the colors is
            // kept.
            colorArray[i] = ColorOps.toArgb(colors[i].value)
        }
        val stopArray = GradientStops.toStopArray(stops, colors)
        val mode = TileModeConverter.toAndroidTileMode(tileMode)
        return LinearGradient(
            OffsetOps.getX(from),
            OffsetOps.getY(from),
            OffsetOps.getX(to),
            OffsetOps.getY(to),
            colorArray,
            stopArray,
            mode
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinearGradientShader) {
            return false
        }
        if (colors != other.colors) {
            return false
        }
        if (stops != other.stops) {
            return false
        }
        if (!OffsetOps.isSame(start, other.start)) {
            return false
        }
        if (!OffsetOps.isSame(end, other.end)) {
            return false
        }
        if (!TileModeOps.isSame(tileMode, other.tileMode)) {
            return false
        }
        return true
    }

    /**
     * Uses the fields that equals compares, combined by multiplying by 31, so equal shaders hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        // Offsets that are not specified are left out of the text.
        val startText = if (MiscUtils.isSpecified(start)) "start=" + OffsetOps.toText(start) + ", " else ""
        val endText = if (MiscUtils.isSpecified(end)) "end=" + OffsetOps.toText(end) + ", " else ""
        return "LinearGradient(colors=" + colors + ", stops=" + stops + ", " + startText + endText + "tileMode=" + TileModeOps.toText(tileMode) + ")"
    }
}
