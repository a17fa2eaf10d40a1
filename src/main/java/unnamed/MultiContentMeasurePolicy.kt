/*
 * Adapts a MultiMeasurePolicy to IntrinsicSizeCalculator. Every measure and intrinsic-size call
 * forwards its scope and size argument unchanged and swaps the passed list for virtualChildrenOf
 * the same scope. equals and hashCode delegate to the wrapped policy, so two wrappers around equal
 * policies compare equal and hash alike.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.IntrinsicMeasureScope

class MultiContentMeasurePolicy(measurePolicy: MultiMeasurePolicyImpl) : IntrinsicSizeCalculator {
    /**
     * The constructor takes the implementation type, but the field keeps only the interface type.
     */
    val measurePolicy: MultiMeasurePolicy = measurePolicy

    // The given list is ignored; the children are collected from the scope instead.
    override fun measure(truncationType: SurfaceFactory, list: List<Measurable>, l: Long): MeasureResult {
        return measurePolicy.measure(
            truncationType, virtualChildrenOf(truncationType),
            l
        )
    }

    /**
     * The intrinsic queries follow the same pattern as measure: the children come from
     * virtualChildrenOf(mc), and i is passed through untouched.
     */
    override fun minIntrinsicWidth(mc: IntrinsicMeasureScope, list: List<Measurable>, i: Int): Int {
        return measurePolicy.minIntrinsicWidth(
            mc,
            virtualChildrenOf(mc),
            i
        )
    }

    override fun maxIntrinsicWidth(mc: IntrinsicMeasureScope, list: List<Measurable>, i: Int): Int {
        return measurePolicy.maxIntrinsicWidth(
            mc,
            virtualChildrenOf(mc),
            i
        )
    }

    override fun minIntrinsicHeight(mc: IntrinsicMeasureScope, list: List<Measurable>, i: Int): Int {
        return measurePolicy.minIntrinsicHeight(
            mc,
            virtualChildrenOf(mc),
            i
        )
    }

    override fun maxIntrinsicHeight(mc: IntrinsicMeasureScope, list: List<Measurable>, i: Int): Int {
        return measurePolicy.maxIntrinsicHeight(
            mc,
            virtualChildrenOf(mc),
            i
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiContentMeasurePolicy) return false

        return measurePolicy == other.measurePolicy
    }

    override fun hashCode(): Int {
        return measurePolicy.hashCode()
    }

    override fun toString(): String {
        return "MultiContentMeasurePolicyImpl(measurePolicy=$measurePolicy)"
    }
}
