/*
 * Implements BoxWithConstraintsScope from layout Constraints and a Density, turning pixel bounds
 * into Dp and delegating box alignment to BoxScopeInstance. The suppressions let this file reach
 * BoxScopeInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal data class BoxWithConstraintsScopeImpl(
    private val density: Density,
    override val constraints: Constraints
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {

    /**
     * An unbounded maximum becomes Dp.Infinity instead of converting the infinite pixel value into
     * a huge finite Dp.
     */
    override val maxWidth: Dp
        get() = with(density) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }

    override val maxHeight: Dp
        get() = with(density) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }

    override val minWidth: Dp
        get() = with(density) { constraints.minWidth.toDp() }

    override val minHeight: Dp
        get() = with(density) { constraints.minHeight.toDp() }
}
