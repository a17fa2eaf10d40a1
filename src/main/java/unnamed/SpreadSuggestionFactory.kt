package unnamed

import androidx.constraintlayout.core.state.Dimension as DimensionSpec
import androidx.constraintlayout.core.state.State as MeasureState

object SpreadSuggestionFactory : (MeasureState) -> DimensionSpec {
    /**
     * The measured state is ignored; each call returns a new suggested spread dimension.
     */
    override fun invoke(summary: MeasureState): DimensionSpec {
        // Suggested dimension holding the spread value
        val value = DimensionSpec.SPREAD_DIMENSION
        return DimensionSpec.createSuggested(value)
    }
}
