/*
 * Builds and reuses box measure policies. Two prebuilt maps hold a BoxMeasurePolicy for each of
 * the nine standard alignments, one map per propagateMinConstraints setting, and lookups fall back
 * to a new policy for other alignments. The composable path remembers a policy per alignment and
 * flag, and shares one instance for top-start without min constraints. placeChild positions a
 * measured child, and ConstraintMeasurePolicy sizes an empty layout to the minimum constraints.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

object ModifierFactory {
    val cacheWithMinConstraints: HashMap<Alignment, MeasurePolicy> = createCache(true)
    val cacheWithoutMinConstraints: HashMap<Alignment, MeasurePolicy> = createCache(false)
    val topStartMeasurePolicy: BoxMeasurePolicy = BoxMeasurePolicy(Alignment.TopStart, false)
    val defaultMeasurePolicy: ConstraintMeasurePolicy = ConstraintMeasurePolicy

    fun cachedMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) : MeasurePolicy {
        val cached = (if (propagateMinConstraints) cacheWithMinConstraints else cacheWithoutMinConstraints)[alignment]
        // An alignment outside the nine, such as a custom bias alignment, misses both maps and
        // gets a new, uncached policy on every call.
        return cached ?: BoxMeasurePolicy(alignment, propagateMinConstraints)
    }

    @Composable
    fun rememberMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) : BoxMeasurePolicy {
        return if (alignment == Alignment.TopStart && !propagateMinConstraints) {
            topStartMeasurePolicy
        } else {
            // Keyed on both arguments, so the same instance survives recomposition until either
            // one changes.
            remember(alignment, propagateMinConstraints) { BoxMeasurePolicy(alignment, propagateMinConstraints) }
        }
    }

    fun createCache(propagateMinConstraints: Boolean) : HashMap<Alignment, MeasurePolicy> {
        // The initial capacity is sized for the nine alignments added below.
        val cache = HashMap<Alignment, MeasurePolicy>(9)
        putEntry(cache, propagateMinConstraints, Alignment.TopStart)
        putEntry(cache, propagateMinConstraints, Alignment.TopCenter)
        putEntry(cache, propagateMinConstraints, Alignment.TopEnd)
        putEntry(cache, propagateMinConstraints, Alignment.CenterStart)
        putEntry(cache, propagateMinConstraints, Alignment.Center)
        putEntry(cache, propagateMinConstraints, Alignment.CenterEnd)
        putEntry(cache, propagateMinConstraints, Alignment.BottomStart)
        putEntry(cache, propagateMinConstraints, Alignment.BottomCenter)
        putEntry(cache, propagateMinConstraints, Alignment.BottomEnd)
        return cache
    }

    fun putEntry(cache: HashMap<Alignment, MeasurePolicy>, propagateMinConstraints: Boolean, alignment: Alignment) : Unit {
        cache[alignment] = BoxMeasurePolicy(alignment, propagateMinConstraints)
    }

    @Composable
    fun ConstraintBox(modifier: Modifier) : Unit {
        // No content is passed, so the layout only takes the size chosen by the constraint policy.
        Layout(modifier = modifier, measurePolicy = defaultMeasurePolicy)
    }

    fun placeChild(placementScope: Placeable.PlacementScope, placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection, boxWidth: Int, boxHeight: Int, alignment: Alignment) : Unit {
        // The child's own alignment wins over the box alignment.
        val childAlignment = (measurable.parentData as? BoxChildData)?.alignment ?: alignment
        // The offset comes from the child and box sizes. For example, Center with a 40x20 child in
        // a 100x100 box gives (30, 40).
        val position = childAlignment.align(IntSize(placeable.width, placeable.height), IntSize(boxWidth, boxHeight), layoutDirection)
        with(placementScope) { placeable.place(position) }
    }

    object ConstraintMeasurePolicy : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) : MeasureResult {
            // Measurables are ignored, so children are never measured or placed. Minimum
            // constraints of 0 give a 0x0 layout.
            return layout(constraints.minWidth, constraints.minHeight) { }
        }
    }
}
