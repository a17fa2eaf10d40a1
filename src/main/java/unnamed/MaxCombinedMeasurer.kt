/*
 * Combines two size measurers by taking the larger of their two answers for min width, max width,
 * measured width and measured height, giving both the same arguments. For example, min widths of
 * 10 and 30 give 30.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class MaxCombinedMeasurer(
    val first: SizeMeasurer,
    val second: SizeMeasurer
) : SizeMeasurer {
    override fun getMinWidth(constraints: Density): Int =
        max(first.getMinWidth(constraints), second.getMinWidth(constraints))

    override fun getMaxWidth(constraints: Density): Int =
        max(first.getMaxWidth(constraints), second.getMaxWidth(constraints))

    override fun measureWidth(constraints: Density, layoutDirection: LayoutDirection): Int =
        max(first.measureWidth(constraints, layoutDirection), second.measureWidth(constraints, layoutDirection))

    override fun measureHeight(constraints: Density, layoutDirection: LayoutDirection): Int =
        max(first.measureHeight(constraints, layoutDirection), second.measureHeight(constraints, layoutDirection))

    /**
     * Order matters: swapping first and second gives an unequal object. The hash weights second by
     * 31, so it stays consistent with this equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxCombinedMeasurer) return false
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int = first.hashCode() + second.hashCode() * 31

    override fun toString(): String = "($first \u222a $second)"
}
