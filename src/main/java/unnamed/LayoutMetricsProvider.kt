/*
 * Answers alignment queries from a measure scope's layoutNodeWrapper, which must be non-null or !!
 * throws. Lines come from its measure result and offsets from lineOffset.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.geometry.Offset

class LayoutMetricsProvider(
    d: ComposeViewHost,
) : AlignmentLinesOwner(d) {
    override fun lineValuesFor(mc: IntrinsicMeasureScope): Map<AlignmentLine, Int> {
        val c = mc.layoutNodeWrapper()!!
        val d = c.requireMeasureResult()
        return d.alignmentLines
    }

    override fun calculateCoordinate(
        mc: IntrinsicMeasureScope,
        b: Long
    ): Long {
        val c = mc.layoutNodeWrapper()!!
        val a = c.position

        // The position packs x into the high 32 bits and y into the low 32 bits. For example, x 3
        // and y 7 become offset (3.0, 7.0), which is then added to b.
        return OffsetMath.add(
            Offset.packFloats(
                (a shr 32).toInt().toFloat(),
                (a and 0xFFFFFFFFL).toInt().toFloat()
            ),
            b
        )
    }

    override fun calculateLineOffset(
        mc: IntrinsicMeasureScope,
        a: AlignmentLine
    ): Int {
        val c = mc.layoutNodeWrapper()!!
        return c.lineOffset(a)
    }
}
