/*
 * Returns, for any constraint State, a suggested Dimension set to SPREAD_DIMENSION; the State
 * argument itself is never read.
 */
package unnamed

import androidx.constraintlayout.core.state.Dimension
import androidx.constraintlayout.core.state.State

object SpreadSuggestionFactory : (State) -> Dimension {
    override fun invoke(summary: State): Dimension {
        // Suggested dimension holding the spread value
        val value = Dimension.SPREAD_DIMENSION
        return Dimension.createSuggested(value)
    }
}
