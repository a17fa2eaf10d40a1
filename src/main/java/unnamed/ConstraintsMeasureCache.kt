/*
 * Wraps a measure block as a MapState that keeps a single MeasureResult, keyed on the packed
 * constraints value and the scope's density.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Density

private class ConstraintsMeasureCache(
    private val measureBlock: MapStateFactory
) : MapState {

    private var lastConstraints: Long = ConstraintsOffset.create(0, 0)
    private var density: Float = 0f
    private var cachedResult: MeasureResult? = null

    // Reuses the last result while constraints and density are unchanged.
    override fun measure(constraints: Long, scope: Density): MeasureResult {
        var result = cachedResult
        // The null check makes the first call measure even when the incoming constraints and
        // density match the initial field values.
        if (result == null ||
            !ConstraintsUtils.areEqual(lastConstraints, constraints) ||
            density != scope.density
        ) {
            this.lastConstraints = constraints
            this.density = scope.density
            // Only the latest result is kept, so returning to an earlier constraint set measures
            // again.
            result = measureBlock(scope, ConstraintsUtils(constraints))
            this.cachedResult = result
        }
        return result
    }
}
